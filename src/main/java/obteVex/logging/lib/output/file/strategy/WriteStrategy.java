package obteVex.logging.lib.output.file.strategy;

/**
 * The builder's name for {@link obteVex.logging.core.output.file.naming.WriteStrategy}.
 */
public interface WriteStrategy extends obteVex.logging.core.output.file.naming.WriteStrategy {
}

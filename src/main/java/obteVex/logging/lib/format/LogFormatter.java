package obteVex.logging.lib.format;

/**
 * The builder's name for {@link obteVex.logging.core.format.LogFormatter}.
 */
public interface LogFormatter extends obteVex.logging.core.format.LogFormatter {
}

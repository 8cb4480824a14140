package handler;

/**
 * The builder's name for {@link retention.CleanupRule}.
 */
public interface ErrorHandler extends retention.CleanupRule {
}

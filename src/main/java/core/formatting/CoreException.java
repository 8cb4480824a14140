/*
 * Defines an unchecked exception whose four constructors pass message and cause straight to
 * RuntimeException, so callers need not declare it.
 */
package core.formatting;

/**
 * 核心异常类
 */
public class CoreException extends RuntimeException {

    private static final long serialVersionUID = -5365630128856068164L;

    public CoreException() {
        super();
    }

    public CoreException(String message) {
        super(message);
    }

    public CoreException(String message, Throwable cause) {
        super(message, cause);
    }

    public CoreException(Throwable cause) {
        super(cause);
    }
}

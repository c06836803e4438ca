/*
 * Thrown when setup is missing; the cause is dropped, and an odd mask discards the message.
 */
package app.net.exception;

/**
 * <pre>
 *     desc   : 未初始化异常
 * </pre>
 */
public final class NotInitializedException extends RuntimeException {
    public NotInitializedException(String msg, Throwable cause, int mask) {
        super((mask & 1) != 0 ? null : msg, null);
    }
}

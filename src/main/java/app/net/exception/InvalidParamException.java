/*
 * Unchecked exception for bad parameters; the cause is dropped, and an odd mask discards the
 * message.
 */
package app.net.exception;

/**
 * <pre>
 *     desc   : 参数异常
 * </pre>
 */
public final class InvalidParamException extends RuntimeException {
    public InvalidParamException(String msg, Throwable cause, int mask) {
        super((mask & 1) != 0 ? null : msg, null);
    }
}

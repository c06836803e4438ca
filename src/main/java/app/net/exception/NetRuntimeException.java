/*
 * Unchecked network exception; for example, mask 3 has bit 1 set, so the message is null.
 */
package app.net.exception;

/**
 * <pre>
 *     desc   : 网络运行时异常
 * </pre>
 */
public final class NetRuntimeException extends RuntimeException {
    public NetRuntimeException(String msg, Throwable cause, int mask) {
        super((mask & 1) != 0 ? null : msg, null);
    }
}

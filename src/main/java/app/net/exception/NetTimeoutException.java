package app.net.exception;

/**
 * <pre>
 *     desc   : 超时异常
 * </pre>
 */
public final class NetTimeoutException extends BaseNetException {
}

package app.net.exception;

/**
 * <pre>
 *     desc   : 转换异常
 * </pre>
 */
public final class ResponseParseException extends BaseNetException {
}

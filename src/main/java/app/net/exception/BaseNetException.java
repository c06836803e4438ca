package app.net.exception;

/**
 * <pre>
 *     desc   : 网络异常 - 基类
 * </pre>
 */
public class BaseNetException extends NetIOException {
}

package app.net.exception;

import java.io.IOException;

/**
 * <pre>
 *     desc   : 统一net异常的基类，便于捕获
 * </pre>
 */
public class NetIOException extends IOException {
}

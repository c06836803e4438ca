/*
 * Network error callback, shared as INSTANCE, that turns a Throwable into a toast chosen by
 * exception type. The types are checked in order and the first match wins. InvalidParamException
 * and NotInitializedException are not shown; they are thrown back to the caller.
 */
package app.error;

import app.net.callback.ErrorCallback;
import app.net.exception.InvalidParamException;
import app.net.exception.NetIOException;
import app.net.exception.NetTimeoutException;
import app.net.exception.NotInitializedException;
import app.net.exception.ResponseParseException;

import java.net.UnknownHostException;

import util.ToastUtil;

public final class ErrorHandler implements ErrorCallback {
    public static final ErrorHandler INSTANCE = new ErrorHandler();

    @Override
    public void onError(Throwable err) {
        String message;
        if ((err instanceof InvalidParamException)
                || (err instanceof NotInitializedException)) {
            // Rethrown as is, although onError declares no checked exceptions
            throw ErrorHandler.<RuntimeException>sneakyThrow(err);
        } else if (err instanceof UnknownHostException) {
            message = "无法找到指定服务器主机";
        } else if (err instanceof NetTimeoutException) {
            message = "当前网络不可用";
        } else if (err instanceof ResponseParseException) {
            message = String.format("连接服务器超时，%s", err.getMessage());
        } else if (err instanceof NullPointerException) {
            message = "服务空异常";
        } else if (err instanceof NetIOException) {
            // 其它网络错误
            message = "未知网络错误";
        } else {
            message = "未知错误信息";
        }
        // Every branch except the rethrow reaches this line, so each handled error shows exactly
        // one toast.
        ToastUtil.showFormatted(message);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Callback that receives the Throwable describing a network error.
 */
package app.net.callback;

public interface ErrorCallback {

    /**
     * 错误
     */
    void onError(Throwable throwable);

}

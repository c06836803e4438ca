/*
 * Holds per-client request settings (base URL, interceptors, headers, converter, timeouts, retry
 * count) alongside static process-wide state: the application that must be set before any
 * NetClient is built, a queue of weak references to calls, and a global error handler.
 */
package app.net;

import android.app.Application;

import app.net.callback.ErrorCallback;
import app.net.convert.ResponseConverter;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class NetConfig {

    public static final NetConfig     instance       = null;
    public static       Application         application;
    public static final ConcurrentLinkedQueue<WeakReference<Call>> listeners = new ConcurrentLinkedQueue<>();
    public static       ErrorCallback errorHandler;

    public String baseUrl = "";
    public List<? extends Interceptor> interceptors = new ArrayList<>();

    public Headers headers;
    public OkHttpClient okHttpClient;
    public ResponseConverter converter;

    public int retryCount;
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;

    /**
     * The client argument is not used; NetClient fills in the fields after construction.
     */
    public NetConfig(NetClient client) {
    }
}

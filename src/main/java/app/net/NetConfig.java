package app.net;

import android.app.Application;

import app.net.callback.ErrorCallback;
import app.net.convert.ResponseConverter;

import i.d_2;
import i.r;
import i.t;
import i.w;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class NetConfig {

    public static final NetConfig     instance       = null;
    public static       Application         application;
    /**
     * Listeners are held weakly, so registering one does not keep it alive; the queue allows
     * concurrent access.
     */
    public static final ConcurrentLinkedQueue<WeakReference<d_2>> listeners = new ConcurrentLinkedQueue<>();
    public static       ErrorCallback errorHandler;

    /**
     * Empty baseUrl and interceptors stay in place until a NetClient fills them.
     */
    public String baseUrl = "";
    public List<? extends t> interceptors = new ArrayList<>();

    public r  httpClient;
    public w   retrofit;
    public ResponseConverter converter;

    public int retryCount;
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;

    public NetConfig(NetClient client) {
    }
}

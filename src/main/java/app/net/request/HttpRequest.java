/*
 * Base for HTTP requests. The nested Builder resolves the URL against the config's base URL,
 * prepares an OkHttp client builder and a request builder with the config's default headers. The
 * HttpRequest constructor copies these, adds a retry interceptor when configured, and builds the
 * client. Subclasses implement execute() to turn that state into a Call.
 */
package app.net.request;

import app.net.NetConfig;
import app.net.exception.NetRuntimeException;
import app.net.http.HttpMethod;
import app.net.http.RetryInterceptor;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.util.concurrent.TimeUnit;

public abstract class HttpRequest {

    /**
     * HTTP 方法
     */
    public final HttpMethod method;

    /**
     * NetConfig 配置
     */
    public final NetConfig config;

    /**
     * 请求标签
     */
    public final Object tag;

    /**
     * Url构建类
     */
    public final HttpUrl.Builder urlBuilder;

    /**
     * Request 构建类
     */
    public final Request.Builder requestBuilder;

    /**
     * OkhttpClient 客户端
     */
    public final OkHttpClient client;

    public HttpRequest(Builder<?> builder) {
        this.method = builder.method;
        this.config = builder.config;
        this.tag = builder.tag;
        this.urlBuilder = builder.urlBuilder;
        this.requestBuilder = builder.requestBuilder;
        OkHttpClient.Builder clientBuilder = builder.clientBuilder;

        int retryCount = config.retryCount;
        // A count of zero or less adds nothing; for example, 3 adds RetryInterceptor(3) after the
        // interceptors already on the builder.
        if (retryCount > 0) {
            // 添加重试拦截器
            clientBuilder.addInterceptor(new RetryInterceptor(retryCount));
        }
        // Each request builds its own client from the builder it was given.
        this.client = clientBuilder.build();
    }

    public abstract Call execute();

    /**
     * 网络请求构建类
     */
    public abstract static class Builder<T> {
        /**
         * Left null unless set before the request is built; it is then passed to
         * Request.Builder.tag.
         */
        public Object tag;

        public final String url;

        public final HttpMethod method;

        public final NetConfig config;

        public OkHttpClient.Builder clientBuilder;

        public HttpUrl.Builder urlBuilder;

        public final Request.Builder requestBuilder;

        public Builder(String url, HttpMethod method, NetConfig config) {

            this.url = url;
            this.method = method;
            this.config = config;
            OkHttpClient okHttpClient = config.okHttpClient;
            // Without a shared client, a fresh builder gets the config's interceptors and timeouts
            // in milliseconds. A shared client keeps its own settings instead, and the config's
            // interceptors and timeouts are not applied.
            if (okHttpClient == null) {
                this.clientBuilder = new OkHttpClient.Builder();
                for (Interceptor interceptor : config.interceptors) {
                    this.clientBuilder.addInterceptor(interceptor);
                }
                TimeUnit unit = TimeUnit.MILLISECONDS;
                this.clientBuilder.connectTimeout(this.config.connectTimeout, unit);
                this.clientBuilder.writeTimeout(this.config.writeTimeout, unit);
                this.clientBuilder.readTimeout(this.config.readTimeout, unit);
            } else {
                this.clientBuilder = okHttpClient.newBuilder();
            }

            String baseUrl = this.config.baseUrl;
            String path = this.url;
            HttpUrl httpUrl = null;
            try {
                // HttpUrl.get throws for a relative path or a non-http(s) scheme; the exception is
                // swallowed so such paths are joined to baseUrl below.
                httpUrl = HttpUrl.get(path);
            } catch (Exception e) {
            }
            // 不是完整地址时拼接 baseUrl
            if (httpUrl == null) {
                // Joins with exactly one slash, for example a base ending "v1" and the path
                // "/user" give "v1/user".
                if (!baseUrl.endsWith("/")) {
                    baseUrl = baseUrl + "/";
                }
                if (path.startsWith("/")) {
                    path = path.substring(1);
                }
                try {
                    httpUrl = HttpUrl.get(baseUrl + path);
                } catch (Exception e) {
                    String message = String.format("Request buildHttpUrl error: %s", e.getMessage());
                    // A base plus path that still does not parse becomes a NetRuntimeException
                    // carrying the parser's message.
                    throw new NetRuntimeException(message, null, 2);
                }
            }
            this.urlBuilder = httpUrl.newBuilder();

            this.requestBuilder = new Request.Builder();
            Headers headers = this.config.headers;
            // When set, the config's headers become the defaults for every request from this
            // builder.
            if (headers != null) {
                this.requestBuilder.headers(headers);
            }

        }

    }
}

package app.net.request;

import app.net.NetConfig;
import app.net.exception.NetRuntimeException;
import app.net.http.HttpMethod;
import app.net.http.RetryInterceptor;

import g.r.f_2;

import i.d_2;
import i.r;
import i.s;
import i.t;
import i.w;
import i.z;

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
    public final s.a urlBuilder;

    /**
     * Request 构建类
     */
    public final z.a requestBuilder;

    /**
     * OkhttpClient 客户端
     */
    public final w client;

    /**
     * Builds the client from the builder's clientBuilder at construction time, so later builder
     * changes do not reach this request.
     */
    public HttpRequest(Builder<?> builder) {
        this.method = builder.method;
        this.config = builder.config;
        this.tag = builder.tag;
        this.urlBuilder = builder.urlBuilder;
        this.requestBuilder = builder.requestBuilder;
        w.b clientBuilder = builder.clientBuilder;

        int retryCount = config.retryCount;
        // The retry interceptor is added only for positive counts, after any interceptors the
        // builder already holds.
        if (retryCount > 0) {
            // 添加重试拦截器
            clientBuilder.a(new RetryInterceptor(retryCount));
        }
        this.client = new w(clientBuilder);
    }

    public abstract d_2 execute();

    /**
     * 网络请求构建类
     */
    public abstract static class Builder<T> {
        public Object tag;

        public final String url;

        public final HttpMethod method;

        public final NetConfig config;

        public w.b clientBuilder;

        public s.a urlBuilder;

        public final z.a requestBuilder;

        public Builder(String url, HttpMethod method, NetConfig config) {

            this.url = url;
            this.method = method;
            this.config = config;
            w okHttpClient = config.okHttpClient;
            // Config interceptors and timeouts apply only when no client is configured. A
            // configured client is used as the base instead, with its own settings.
            if (okHttpClient == null) {
                this.clientBuilder = new w.b();
                for (t interceptor : config.interceptors) {
                    this.clientBuilder.a(interceptor);
                }
                // All three timeouts are read from config as milliseconds.
                TimeUnit unit = TimeUnit.MILLISECONDS;
                this.clientBuilder.b(this.config.connectTimeout, unit);
                this.clientBuilder.d(this.config.writeTimeout, unit);
                this.clientBuilder.c(this.config.readTimeout, unit);
            } else {
                this.clientBuilder = new w.b(okHttpClient);
            }

            String baseUrl = this.config.baseUrl;
            String path = this.url;
            s httpUrl = null;
            // The path is parsed as a full URL first. A parse failure is not an error here; it
            // means the path is relative.
            try {
                httpUrl = s.j(path);
            } catch (Exception e) {
            }
            // 不是完整地址时拼接 baseUrl
            if (httpUrl == null) {
                // Joins base and path with one "/", for example "a/b" and "/c" give "a/b/c". Only
                // one leading character is removed from the path.
                if (!f_2.b(baseUrl, "/", false, 2)) {
                    baseUrl = baseUrl + "/";
                }
                if (f_2.n(path, "/", false, 2)) {
                    path = path.substring(1);
                }
                try {
                    httpUrl = s.j(baseUrl + path);
                } catch (Exception e) {
                    // A second parse failure ends construction with the parser's message.
                    String message = String.format("Request buildHttpUrl error: %s", e.getMessage());
                    throw new NetRuntimeException(message, null, 2);
                }
            }
            this.urlBuilder = httpUrl.l();

            this.requestBuilder = new z.a();
            r headers = this.config.headers;
            // Config headers, when present, become the starting header set for each request.
            if (headers != null) {
                this.requestBuilder.c = headers.e();
            }

        }

    }
}

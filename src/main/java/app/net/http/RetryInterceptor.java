/*
 * OkHttp interceptor that sends a request again while the response code falls outside 200 to 299,
 * stopping once retryCount reaches maxRetries, and returns the last response it received.
 */
package app.net.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class RetryInterceptor implements Interceptor {

    public int retryCount;
    public final int maxRetries;

    public RetryInterceptor(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public Response intercept(Interceptor.Chain rawChain) throws IOException {

        Interceptor.Chain chain = rawChain;

        Request request  = chain.request();
        Response  response = chain.proceed(request);

        while (true) {
            int code = response.code();
            boolean failed = false;

            if (!(code >= 200 && code < 300)) {
                failed = true;
            }

            // 如果不成功，重试
            if (!failed || retryCount >= maxRetries) {
                break;
            }

            // On a fresh interceptor with maxRetries 2 where every call returns 500, the request
            // is sent three times and the third 500 is returned.
            ++retryCount;
            // The failed response is closed before proceeding again, so its body and connection
            // are released.
            response.close();
            response = chain.proceed(request);
        }

        return response;
    }
}

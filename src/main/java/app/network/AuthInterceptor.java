/*
 * OkHttp interceptor that adds an authorization header carrying the current account token to each
 * outgoing request. The request passes on unchanged when the token is null or blank.
 */
package app.network;

import app.account.AccountManager;

import java.io.IOException;
import java.util.Objects;

import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求拦截器
 */
public final class AuthInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        AccountManager account = AccountManager.INSTANCE;
        String token = account.getToken();
        // Only add the header when a token is present
        if (token != null && !StringsKt.isBlank(token)) {
            // OkHttp requests are immutable, so a modified copy carrying the header is built and
            // sent in place of the original.
            request = request.newBuilder()
                    .addHeader("authorization", Objects.toString(account.getToken(), ""))
                    .build();
        }
        return chain.proceed(request);
    }
}

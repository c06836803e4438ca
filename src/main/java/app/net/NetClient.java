/*
 * Builds a client's configuration from a Builder: the constructor first requires
 * NetConfig.application to be set, then copies the builder's base URL, interceptors, headers,
 * converter and timeouts into a fresh NetConfig. Builder supplies defaults (20000 for each
 * timeout, plus Accept, Connection and Accept-Language headers), and the caller must set a base
 * URL and converter before construction, or InvalidParamException is thrown.
 */
package app.net;

import android.text.TextUtils;

import app.net.convert.ResponseConverter;
import app.net.exception.InvalidParamException;
import app.net.exception.NotInitializedException;

import kotlin.jvm.internal.DefaultConstructorMarker;

import okhttp3.Headers;
import okhttp3.Interceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class NetClient extends NetClientPost {
    public NetConfig config;

    /**
     * Checks run in a fixed order: a missing application fails before a missing baseUrl, and
     * baseUrl is checked before converter.
     */
    public NetClient(NetClient.Builder builder, DefaultConstructorMarker marker) {
        if (NetConfig.application == null) {
            // Mask 2 has bit 1 clear, so the exception keeps its message.
            throw new NotInitializedException("please init NetConfig.init first", (Throwable) null, 2);
        } else {
            this.config = new NetConfig(this);

            String baseUrl = builder.baseUrl;
            if (baseUrl != null) {
                this.config.baseUrl = baseUrl;
                // The builder's list reference is stored, not copied, so interceptors added to the
                // builder later also appear in the config.
                this.config.interceptors = builder.interceptors;
                this.config.headers = builder.headerBuilder.build();
                ResponseConverter converter = builder.converter;
                if (converter == null) {
                    throw new InvalidParamException("converter is metpy", (Throwable) null, 2);
                }
                this.config.converter = converter;
                // okHttpClient and retryCount are reset here instead of being read from the
                // builder, which has no fields for them.
                this.config.okHttpClient = null;
                this.config.connectTimeout = builder.connectTimeout;
                this.config.readTimeout = builder.readTimeout;
                this.config.writeTimeout = builder.writeTimeout;
                this.config.retryCount = 0;
            } else {
                throw new InvalidParamException("baseUrl is metpy", (Throwable) null, 2);
            }
        }
    }

    public static final class Builder {
        public final List<Interceptor> interceptors = new ArrayList<Interceptor>();
        public final Headers.Builder headerBuilder = new Headers.Builder();
        public ResponseConverter converter;
        public String baseUrl;
        public int connectTimeout = 20000;
        public int readTimeout = 20000;
        public int writeTimeout = 20000;

        public Builder() {
            this.headerBuilder.add("Accept", "*/*");
            this.headerBuilder.add("Connection", "keep-alive");
            // For a locale of en_US the header becomes "en-US,en"; with an empty country it is
            // only the language, such as "fr".
            Locale locale = Locale.getDefault();
            String language = locale.getLanguage();
            String country = locale.getCountry();
            StringBuilder stringBuilder = new StringBuilder(language);
            if (!TextUtils.isEmpty(country)) {
                stringBuilder.append('-');


                stringBuilder.append(country);
                stringBuilder.append(',');
                stringBuilder.append(language);
            }
            this.headerBuilder.add("Accept-Language", stringBuilder.toString());
        }
    }

}

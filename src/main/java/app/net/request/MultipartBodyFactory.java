/*
 * Shared two-argument function that ignores both arguments and returns a new, empty OkHttp
 * MultipartBody.Builder on every call.
 */
package app.net.request;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;


public final class MultipartBodyFactory extends Lambda implements Function2 {

    public static final MultipartBodyFactory INSTANCE;

    @Override
    public Object invoke(Object builder, Object property) {
        return new okhttp3.MultipartBody.Builder();
    }

    public MultipartBodyFactory() {
        super(2);
    }

    static {
        INSTANCE = new MultipartBodyFactory();
    }
}

/*
 * Shared two-argument function that ignores both arguments and returns a new, empty OkHttp
 * FormBody.Builder on every call.
 */
package app.net.request;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FormBodyFactory extends Lambda implements Function2 {

    public static final FormBodyFactory INSTANCE;

    @Override
    public Object invoke(Object builder, Object property) {
        // A fresh builder per call means no two callers share form fields.
        return new okhttp3.FormBody.Builder();
    }

    public FormBodyFactory() {
        super(2);
    }

    static {
        INSTANCE = new FormBodyFactory();
    }
}

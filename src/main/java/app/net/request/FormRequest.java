package app.net.request;

import app.net.NetConfig;
import app.net.http.HttpMediaTypes;
import app.net.http.HttpMethod;
import app.net.lazy.LazyProperty;

import g.l.c.k_2;
import g.p.f_2;

import i.b0;
import i.d_2;
import i.p;
import i.u;
import i.v;
import i.z;

import java.util.LinkedHashMap;
import java.util.Objects;

/**
 * Sends the collected fields either as a multipart body or as a plain form body; execute picks one
 * based on hasBody.
 */
public final class FormRequest extends BaseRequest {
    public boolean hasBody;
    public v.a multipartBody;
    public u mediaType = HttpMediaTypes.MULTIPART_FORM_DATA;

    public p.a formBody;

    public static final class FormBuilder extends HttpRequest.Builder<FormBuilder> {
        public static final f_2<Object>[] $$delegatedProperties;
        public boolean hasBody;
        public final g.m.b formBody;
        public final g.m.b multipartBody;
        public u mediaType;

        static {
            // Descriptors passed to the lazy delegates. Index 0 is formBody and index 1 is
            // multipartBody, and every lookup depends on that order.
            $$delegatedProperties = new f_2[]{
                    new k_2(FormBuilder.class, "formBody", "getFormBody()Lokhttp3/FormBody$Builder;", 0),
                    new k_2(FormBuilder.class, "multipartBody", "getMultipartBody()Lokhttp3/MultipartBody$Builder;", 0)
            };
        }

        public FormBuilder(String url, HttpMethod method, NetConfig config) {
            super(url, method, config);
            formBody = new LazyProperty(FormBodyFactory.INSTANCE);
            multipartBody = new LazyProperty(MultipartBodyFactory.INSTANCE);
            mediaType = HttpMediaTypes.MULTIPART_FORM_DATA;
        }

        /**
         * Stored as decimal text, for example 42 becomes "42". It goes through addEncoded, so it
         * also sets hasBody.
         */
        public final FormBuilder addInt(String key, int value) {
            addEncoded(key, String.valueOf(value));
            return this;
        }

        /**
         * Key and value must be non-null. Every call marks the builder as having a body.
         */
        public final FormBuilder addEncoded(String key, String value) {
            hasBody = true;
            p.a form = (p.a) formBody.b(this, $$delegatedProperties[0]);
            Objects.requireNonNull(key, "name == null");
            Objects.requireNonNull(value, "value == null");
            // Names go to form.a and values to form.b at the same index, so the two lists stay the
            // same length and pair up by position.
            form.a.add(i.s.c(key, " \"':;<=>@[]^`{}|/\\?#&!$(),~", true, false, true, true, form.c));
            form.b.add(i.s.c(value, " \"':;<=>@[]^`{}|/\\?#&!$(),~", true, false, true, true, form.c));
            return this;
        }
    }

    /**
     * Keeps the builder objects taken from the lazy delegates, plus its media type and hasBody
     * flag.
     */
    public FormRequest(FormBuilder builder) {
        super(builder);
        f_2<Object>[] properties = FormBuilder.$$delegatedProperties;
        formBody = (p.a) builder.formBody.b(builder, properties[0]);
        multipartBody = (v.a) builder.multipartBody.b(builder, properties[1]);
        mediaType = builder.mediaType;
        hasBody = builder.hasBody;
    }

    @Override
    public d_2 execute() {
        b0 requestBody;
        build:
        {
            // With no fields added, the built form's entries are copied into the multipart body
            // and mediaType is applied. An IllegalStateException on that path falls back to the
            // form body.
            if (!hasBody) {
                try {
                    p form = formBody.a();
                    int size = form.b.size();
                    for (int index = 0; index < size; index++) {
                        String name = form.b.get(index);
                        String value = form.c.get(index);
                        multipartBody.a(name, value);
                    }
                    v.a body = multipartBody;
                    body.c(mediaType);
                    requestBody = body.b();
                    break build;
                } catch (IllegalStateException e) {
                    // 回退到表单
                }
            }
            // Reached when fields were added, or as the multipart fallback.
            requestBody = formBody.a();
        }

        z.a builder = requestBuilder;
        builder.e(urlBuilder.a());
        builder.c(method.name(), requestBody);
        Object tag = this.tag;
        // A null tag clears any earlier Object.class tag, so no tag from a previous build is
        // carried over.
        if (tag == null) {
            builder.e.remove(Object.class);
        } else {
            // An empty tag map is swapped for a new LinkedHashMap before the put.
            if (builder.e.isEmpty()) {
                builder.e = new LinkedHashMap<>();
            }
            builder.e.put(Object.class, Object.class.cast(tag));
        }
        z request = builder.a();
        return client.a(request);
    }
}

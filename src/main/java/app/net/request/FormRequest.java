/*
 * Form request whose FormBuilder collects encoded fields in a FormBody.Builder. execute() picks
 * the request body and creates an OkHttp Call from the URL builder, request builder, tag and
 * client inherited from HttpRequest.
 */
package app.net.request;

import app.net.NetConfig;
import app.net.http.HttpMediaTypes;
import app.net.http.HttpMethod;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.util.Objects;

public final class FormRequest extends BaseRequest {
    /**
     * Copied from the builder; it becomes true once addEncoded or addInt has been called.
     */
    public boolean hasBody;
    public MultipartBody.Builder multipartBody;
    /**
     * Default only; the constructor replaces it with the builder's value.
     */
    public MediaType mediaType = HttpMediaTypes.multipartFormDataType;

    public FormBody.Builder formBody;

    public static final class FormBuilder extends HttpRequest.Builder<FormBuilder> {
        public boolean hasBody;
        public final FormBody.Builder formBody;
        public final MultipartBody.Builder multipartBody;
        public MediaType mediaType;

        public FormBuilder(String url, HttpMethod method, NetConfig config) {
            super(url, method, config);
            formBody = new FormBody.Builder();
            multipartBody = new MultipartBody.Builder();
            mediaType = HttpMediaTypes.multipartFormDataType;
        }

        /**
         * Stores the decimal text of the value, for example 42 becomes "42".
         */
        public final FormBuilder addInt(String key, int value) {
            addEncoded(key, String.valueOf(value));
            return this;
        }

        /**
         * OkHttp's addEncoded takes the key and value as already percent-encoded.
         */
        public final FormBuilder addEncoded(String key, String value) {
            hasBody = true;
            Objects.requireNonNull(key, "name == null");
            Objects.requireNonNull(value, "value == null");
            formBody.addEncoded(key, value);
            return this;
        }
    }

    public FormRequest(FormBuilder builder) {
        super(builder);
        formBody = builder.formBody;
        multipartBody = builder.multipartBody;
        mediaType = builder.mediaType;
        hasBody = builder.hasBody;
    }

    @Override
    public Call execute() {
        RequestBody requestBody;
        build:
        {
            // With hasBody false, the form fields are copied into the multipart builder first. For
            // example, with no fields, multipart build throws IllegalStateException because OkHttp
            // requires at least one part, and the catch falls through to an empty form body.
            if (!hasBody) {
                try {
                    FormBody form = formBody.build();
                    int size = form.size();
                    for (int index = 0; index < size; index++) {
                        String name = form.name(index);
                        String value = form.value(index);
                        multipartBody.addFormDataPart(name, value);
                    }
                    MultipartBody.Builder body = multipartBody;
                    body.setType(mediaType);
                    requestBody = body.build();
                    // Leaves the block, so the form body line below is skipped.
                    break build;
                } catch (IllegalStateException e) {
                    // 回退到表单
                }
            }
            // Reached when hasBody is true or the multipart build threw.
            requestBody = formBody.build();
        }

        Request.Builder builder = requestBuilder;
        builder.url(urlBuilder.build());
        // OkHttp rejects a non-null body for GET and HEAD, so this request suits methods that
        // allow a body.
        builder.method(method.name(), requestBody);
        builder.tag(this.tag);
        Request request = builder.build();
        // newCall only prepares the call; the caller still has to execute or enqueue it.
        return client.newCall(request);
    }
}

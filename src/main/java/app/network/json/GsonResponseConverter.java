/*
 * Turns an OkHttp response into a Response wrapper. Four raw target types skip parsing: a type
 * whose string form is "byte[]", ByteString, byte[].class and okhttp3.Response. These come back as
 * status 200 with success true. Anything else is read as a JSON object with code, message and data
 * fields, and Gson parses the data into the requested type. Any failure is reported as status 503.
 */
package app.network.json;

import com.lorvenor.net.response.Response;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import app.net.convert.ResponseConverter;

import java.io.IOException;
import java.lang.reflect.Type;

import org.json.JSONObject;

public final class GsonResponseConverter extends ResponseConverter {

    public final Gson gson;

    public GsonResponseConverter() {
        GsonBuilder gBuilder = new GsonBuilder();
        // serializeNulls only affects writing JSON; the fromJson call below is unaffected.
        gBuilder.serializeNulls();
        this.gson = gBuilder.create();
    }

    @Override
    public <M> Response<M> convert(okhttp3.Response response, Type type) throws IOException {
        // Matches a Type whose toString is "byte[]". A plain byte[].class prints as "class [B", so
        // that case is caught by the check further down.
        if (Intrinsics.areEqual(type.toString(), "byte[]")) {
            byte[] body = response.body().bytes();
            return new Response<>(200, true, "success", (M) body);
        }
        if (Intrinsics.areEqual(type, okio.ByteString.class)) {
            ResponseBody responseBody = response.body();
            okio.ByteString byteString = responseBody.source().readByteString();
            return new Response<>(200, true, "success", (M) byteString);
        }
        if (Intrinsics.areEqual(type, byte[].class)) {
            byte[] body = response.body().bytes();
            return new Response<>(200, true, "success", (M) body);
        }
        if (Intrinsics.areEqual(type, okhttp3.Response.class)) {
            // The raw response is handed back with its body unread, leaving the caller to consume
            // and close it.
            return new Response<>(200, true, "success", (M) response);
        }

        try {
            ResponseBody responseBody = response.body();
            byte[] body = responseBody.bytes();
            String result = new String(body, kotlin.text.Charsets.UTF_8);

            JSONObject jsonObject = new JSONObject(result);
            // getInt and getString throw if the key is missing or has the wrong type, which sends
            // control to the 503 branch.
            int code = jsonObject.getInt("code");
            String message = jsonObject.getString("message");
            Object data = null;
            // isNull is true both for an absent key and for JSON null, and in either case data
            // stays null.
            if (!jsonObject.isNull("data")) {
                Object object = jsonObject.opt("data");
                // The data value, such as a JSONObject or JSONArray, is turned back into JSON text
                // so Gson can map it onto the target type.
                String objStr = object == null ? null : object.toString();
                data = gson.fromJson(objStr, type);
            }
            // Success is tied to a code of exactly 200. For example, code 401 keeps the server's
            // message but marks the response as failed.
            final Response<M> mResponse = new Response<>(code, (code == 200), message, (M) data);
            return mResponse;
        } catch (Exception e) {
            e.printStackTrace();
            final Response<M> mResponse = new Response<>(503, false, "转化异常", null);
            return mResponse;
        }
    }
}

package app.network.json;

import com.lorvenor.net.response.Response;

import f.c.b.k_2;
import f.c.b.l;

import g.l.c.h_2;

import i.c0;
import i.e0;

import app.net.convert.ResponseConverter;

import java.lang.reflect.Type;

import org.json.JSONObject;

public final class GsonResponseConverter extends ResponseConverter {

    public final k_2 gson;

    public GsonResponseConverter() {
        l gBuilder = new l();
        gBuilder.g = true;
        this.gson = gBuilder.a();
    }

    @Override
    public <M> Response<M> convert(c0 response, Type type) {
        if (h_2.b(type.toString(), "byte[]")) {
            byte[] body = response.g.b();
            return new Response<>(200, true, "success", body);
        }
        if (h_2.b(type, j.h_2.class)) {
            e0 responseBody = response.g;
            j.h_2 byteString = responseBody.p().r();
            return new Response<>(200, true, "success", byteString);
        }
        if (h_2.b(type, byte[].class)) {
            byte[] body = response.g.b();
            return new Response<>(200, true, "success", body);
        }
        if (h_2.b(type, c0.class)) {
            return new Response<>(200, true, "success", response);
        }

        try {
            e0 responseBody = response.g;
            byte[] body = responseBody.b();
            String result = new String(body, g.r.a.a);

            JSONObject jsonObject = new JSONObject(result);
            int code = jsonObject.getInt("code");
            String message = jsonObject.getString("message");
            Object data = null;
            if (!jsonObject.isNull("data")) {
                Object object = jsonObject.opt("data");
                String objStr = object == null ? null : object.toString();
                data = gson.b(objStr, type);
            }
            final Response<M> mResponse = new Response<>(code, (code == 200), message, data);
            return mResponse;
        } catch (Exception e) {
            e.printStackTrace();
            final Response<M> mResponse = new Response<>(503, false, "转化异常", null);
            return mResponse;
        }
    }
}

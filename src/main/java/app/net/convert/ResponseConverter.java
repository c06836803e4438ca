/*
 * Turns a raw OkHttp response into a typed Response for a reflective Type.
 */
package app.net.convert;

import com.lorvenor.net.response.Response;


import java.io.IOException;
import java.lang.reflect.Type;

public abstract class ResponseConverter {

    public abstract <M> Response<M> convert(okhttp3.Response response, Type type) throws IOException;

}

package app.net.convert;

import com.lorvenor.net.response.Response;

import i.c0;

import java.lang.reflect.Type;

/**
 * Turns a raw response into Response<M> for the given target type.
 */
public abstract class ResponseConverter {

    public abstract <M> Response<M> convert(c0 response, Type type);

}

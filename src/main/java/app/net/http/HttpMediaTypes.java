package app.net.http;

import i.u;

/**
 * <pre>
 *     desc   : 请求类型
 * </pre>
 */
public final class HttpMediaTypes {


    public static final HttpMediaTypes instance = null;

    public static final u multipartFormDataType;

    static {
        // Each u.b result except multipart/form-data is discarded; only multipartFormDataType is
        // reachable from this class.
        u.b("image/*");
        u.b("image/gif");
        u.b("image/jpeg");
        u.b("image/png");
        u.b("video/mpeg");


        u.b("text/plain");
        u.b("application/json; charset=utf-8");
        u.b("application/xml");
        u.b("text/html");


        multipartFormDataType = u.b("multipart/form-data");

        u.b("application/x-www-form-urlencoded");
    }
}

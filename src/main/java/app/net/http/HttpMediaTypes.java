package app.net.http;

import okhttp3.MediaType;

/**
 * <pre>
 *     desc   : 请求类型
 * </pre>
 */
public final class HttpMediaTypes {


    public static final HttpMediaTypes instance = null;

    public static final MediaType multipartFormDataType;

    static {
        // Each parsed type except multipart/form-data is discarded; only multipartFormDataType is
        // reachable from this class.
        MediaType.get("image/*");
        MediaType.get("image/gif");
        MediaType.get("image/jpeg");
        MediaType.get("image/png");
        MediaType.get("video/mpeg");


        MediaType.get("text/plain");
        MediaType.get("application/json; charset=utf-8");
        MediaType.get("application/xml");
        MediaType.get("text/html");


        multipartFormDataType = MediaType.get("multipart/form-data");

        MediaType.get("application/x-www-form-urlencoded");
    }
}

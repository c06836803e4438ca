/*
 * Abstract layer over HttpRequest that only passes the builder up to it.
 */
package app.net.request;

public abstract class BaseRequest extends HttpRequest {

    public BaseRequest(HttpRequest.Builder<?> builder) {
        super(builder);
    }

}

/*
 * Builds the single shared NetClient once, in a static initializer run when the class is first
 * used. Before the client is created it sets the global error handler and application on
 * NetConfig. It also picks the base URL and adds an auth interceptor, a full-body logging
 * interceptor and a Gson-based response converter.
 */
package app.network;

import app.net.NetClient;
import app.net.NetConfig;
import app.error.ErrorHandler;
import app.network.json.GsonResponseConverter;

import app.session.AppContext;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.Arrays;

public final class ApiClient {
    public final static ApiClient instance = new ApiClient();
    public static NetClient httpClient;


    private ApiClient() {
        super();
    }


    static {
        NetConfig.errorHandler = ErrorHandler.INSTANCE;
        final NetClient.Builder builder = new NetClient.Builder();
        NetConfig.application = AppContext.getApplication();
        // The "backend.url" system property overrides the base URL; when the property is absent,
        // the fallback address is used.
        builder.baseUrl = System.getProperty("backend.url", "https://backend.example/");
        Interceptor[] interceptors = new Interceptor[2];
        interceptors[0] = new AuthInterceptor();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // At BODY level the logging interceptor records the headers and full bodies of every
        // request and response.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        interceptors[1] = loggingInterceptor;
        builder.interceptors.addAll(Arrays.asList(interceptors));
        builder.converter = new GsonResponseConverter();
        // The client is built from the configured builder, with null as its second argument.
        httpClient = new NetClient(builder, null);
    }
}

package app.network;

import app.net.NetClient;
import app.net.NetConfig;
import app.error.ErrorHandler;
import app.network2.AuthInterceptor;
import app.network.json.GsonResponseConverter;

import i.t;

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
        builder.baseUrl = "http://backend.example/";
        t[] interceptors = new t[2];
        interceptors[0] = new AuthInterceptor();
        i.i0.a loggingInterceptor = new i.i0.a();
        loggingInterceptor.d = 4;
        interceptors[1] = loggingInterceptor;
        builder.interceptors.addAll(Arrays.asList(interceptors));
        builder.responseConverter = new GsonResponseConverter();
        httpClient = new NetClient(builder, null);
    }
}

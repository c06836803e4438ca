/*
 * Checks two network pieces. GsonResponseConverter reads a JSON envelope of code, message and data
 * into a Response, and RetryInterceptor repeats failed calls. Replies for the converter are built
 * in memory. The interceptor is run against a JDK HttpServer on a free local port that fails every
 * request.
 */
package app.network.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorvenor.net.response.Response;
import com.lorvenor.picture.beautify.app.model.AddStateModel;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GsonResponseConverterTest {

    /**
     * Wraps body in an HTTP 200 OK reply with a JSON media type, so only the envelope inside can
     * decide success.
     */
    private static okhttp3.Response reply(String body) {
        return new okhttp3.Response.Builder()
                .request(new Request.Builder().url("http://127.0.0.1/api/feedback/submit").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("application/json"), body))
                .build();
    }

    @Test
    public void envelopeCodeDecidesSuccess() throws Exception {
        GsonResponseConverter converter = new GsonResponseConverter();
        // Envelope code 200 gives success, and the data object is parsed into AddStateModel.
        Response<AddStateModel> ok = converter.convert(
                reply("{\"code\":200,\"message\":\"success\",\"data\":{\"id\":7,\"state\":true}}"), AddStateModel.class);
        assertTrue(ok.isSuccessful());
        assertEquals(7, ok.getData().getId());

        // A 400 envelope is a failure even though the HTTP status is 200; code and message are
        // copied over and the null data stays null.
        Response<AddStateModel> refused = converter.convert(
                reply("{\"code\":400,\"message\":\"content is blank\",\"data\":null}"), AddStateModel.class);
        assertFalse(refused.isSuccessful());
        assertEquals(400, refused.getCode());
        assertEquals("content is blank", refused.getMessage());
        assertNull(refused.getData());

        // A body that is not JSON gives a failed Response with code 503 rather than an exception.
        Response<AddStateModel> broken = converter.convert(reply("<html>"), AddStateModel.class);
        assertFalse(broken.isSuccessful());
        assertEquals(503, broken.getCode());
    }

    @Test
    public void retriedFailuresEndWithTheLastReply() throws Exception {
        // Port 0 lets the system choose a free port, which is read back through getAddress when
        // the URL is built.
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        // A one-element array, so the handler lambda can update the call count.
        int[] calls = {0};
        server.createContext("/", exchange -> {
            calls[0]++;
            // Every reply is a 503 with a 4-byte body, so each attempt fails.
            exchange.sendResponseHeaders(503, 4);
            exchange.getResponseBody().write("busy".getBytes());
            exchange.close();
        });
        server.start();
        try {
            // RetryInterceptor(2) against three counted calls means one first attempt plus two
            // retries. After that the last 503 reply is handed back to the caller, not thrown.
            okhttp3.OkHttpClient client = new okhttp3.OkHttpClient.Builder().addInterceptor(new app.net.http.RetryInterceptor(2)).build();
            okhttp3.Response last = client.newCall(new Request.Builder().url("http://127.0.0.1:" + server.getAddress().getPort() + "/").build()).execute();
            assertEquals(503, last.code());
            assertEquals(3, calls[0]);
        } finally {
            // stop(0) releases the port at once, and it runs even when an assertion fails.
            server.stop(0);
        }
    }
}

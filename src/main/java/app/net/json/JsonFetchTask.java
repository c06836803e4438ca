/*
 * Background job that fetches a URL with HttpUtilsKt.httpGet and parses the body as JSON. It posts
 * the outcome through AsyncExecutors.mainHandler, so the JsonCallback runs on the main thread in
 * both branches.
 */
package app.net.json;

import org.json.JSONObject;

public final class JsonFetchTask implements Runnable {
    public final String url;
    public final JsonCallback listener;

    public JsonFetchTask(final String url1, final JsonCallback listener1) {
        url = url1;
        listener = listener1;
    }

    @Override
    public final void run() {
        final String url = this.url;
        final JsonCallback listener = this.listener;
        try {
            final String resp = HttpUtilsKt.httpGet(url);
            final JSONObject json = HttpUtilsKt.parseJson(resp);
            final Runnable runnable = new SuccessNotifyTask(listener, json);
            AsyncExecutors.mainHandler.post(runnable);
        } catch (Exception e) {
            final Runnable runnable = new ErrorNotifyTask(listener, e);
            AsyncExecutors.mainHandler.post(runnable);
        }
    }
}

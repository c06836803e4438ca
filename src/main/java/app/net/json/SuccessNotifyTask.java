/*
 * Delivers a parsed JSON object to a JsonCallback: run hands the stored object to onSuccess after
 * JsonFetchTask posts it to the main thread.
 */
package app.net.json;

import org.json.JSONObject;

public final class SuccessNotifyTask implements Runnable {
    public final JsonCallback listener;
    public final JSONObject json;

    public SuccessNotifyTask(final JsonCallback listener1, final JSONObject json1) {
        listener = listener1;
        json = json1;
    }

    @Override
    public final void run() {
        final JsonCallback listener = this.listener;
        final JSONObject json = this.json;
        listener.onSuccess(json);
    }
}

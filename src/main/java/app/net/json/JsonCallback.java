/*
 * Receives a JSON fetch outcome: the parsed object or an error message.
 */
package app.net.json;

import org.json.JSONObject;

public interface JsonCallback {

    void onSuccess(JSONObject json);

    void onError(String error);
}

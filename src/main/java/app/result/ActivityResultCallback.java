/*
 * Receives the result code and Intent of one started activity request.
 */
package app.result;

import android.content.Intent;

public interface ActivityResultCallback {
    void onResult(int resultCode, Intent data);
}

/*
 * Fragment that maps request codes to callbacks and passes each activity result to the callback
 * registered under that code.
 */
package app.result;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.Random;

public final class ActivityResultFragment extends Fragment {
    public final SparseArray<ActivityResultCallback> callbacks = new SparseArray<>();
    public final Random random = new Random();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        final ActivityResultCallback callback = callbacks.get(requestCode);
        if (callback != null) {
            callback.onResult(resultCode, data);
        }
        // The entry is removed whether or not a callback was found, so each registration fires at
        // most once.
        callbacks.remove(requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps callbacks across configuration changes, so a result that
        // arrives after a rotation still finds its callback.
        setRetainInstance(true);
    }
}

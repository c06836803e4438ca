/*
 * Static holder whose instance field is set to null.
 */
package app.tracking;

import androidx.lifecycle.MutableLiveData;

public final class LiveDataHolder {

    public static final LiveDataHolder instance = null;

    static {
        new MutableLiveData<>();
    }
}

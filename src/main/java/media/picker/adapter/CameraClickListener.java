/*
 * Forwards taps on the camera cell to the adapter's current action listener, reading the listener
 * at click time so a later replacement takes effect.
 */
package media.picker.adapter;

import android.view.View;

import androidx.annotation.Nullable;

public final class CameraClickListener implements View.OnClickListener {
    public final MediaAdapter adapter;

    public CameraClickListener(MediaAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(@Nullable View view) {
        MediaAdapter.OnItemActionListener listener = adapter.listener;
        if (listener != null) {
            listener.onCameraClick();
        }
    }
}

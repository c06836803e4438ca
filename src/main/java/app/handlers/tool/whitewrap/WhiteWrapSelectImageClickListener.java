/*
 * Click listener that opens the media picker through MediaPickerLauncher, passing the activity it
 * was built with. This listener does nothing with the picked result itself.
 */
package app.handlers.tool.whitewrap;

import android.view.View;

import app.permission.callback.MediaPickerLauncher;

import com.lorvenor.picture.beautify.app.activity.tool.whitewrap.WhiteWrapActivity;

public final class WhiteWrapSelectImageClickListener implements View.OnClickListener {
    public final WhiteWrapActivity activity;

    @Override
    public final void onClick(View view) {
        WhiteWrapActivity whiteWrapActivity = this.activity;
        MediaPickerLauncher.openMediaPicker(whiteWrapActivity);
    }

    public WhiteWrapSelectImageClickListener(WhiteWrapActivity whiteWrapActivity) {
        this.activity = whiteWrapActivity;
    }
}

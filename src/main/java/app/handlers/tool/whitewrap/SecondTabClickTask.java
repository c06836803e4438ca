/*
 * Runnable that simulates a tap on the binding's hsBb1 view through performClick(), so its click
 * listener runs. activity.binding is read only when the task runs.
 */
package app.handlers.tool.whitewrap;

import app.databinding.AbstractPhotoEditBinding;

import com.lorvenor.picture.beautify.app.activity.tool.whitewrap.WhiteWrapActivity;

public final class SecondTabClickTask implements Runnable {
    public final WhiteWrapActivity activity;

    @Override
    public final void run() {
        ((AbstractPhotoEditBinding) this.activity.binding).hsBb1.performClick();
    }

    public SecondTabClickTask(WhiteWrapActivity whiteWrapActivity) {
        this.activity = whiteWrapActivity;
    }
}

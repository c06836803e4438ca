/*
 * Runnable that simulates a tap on the binding's ivBb1 view through performClick(), so its click
 * listener runs. It reads activity.binding only at run time.
 */
package app.handlers.tool.whitewrap;

import app.databinding.AbstractPhotoEditBinding;

import com.lorvenor.picture.beautify.app.activity.tool.whitewrap.WhiteWrapActivity;

public final class FirstTabClickTask implements Runnable {
    public final WhiteWrapActivity activity;

    @Override
    public final void run() {
        ((AbstractPhotoEditBinding) this.activity.binding).ivBb1.performClick();
    }

    public FirstTabClickTask(WhiteWrapActivity whiteWrapActivity) {
        this.activity = whiteWrapActivity;
    }
}

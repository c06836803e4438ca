/*
 * Turns the title edit field's cursor back on when a touch begins, because SaveScreenshotAction
 * switches that cursor off for its capture.
 */
package app.cardbg.listener;

import android.view.MotionEvent;
import android.view.View;

import com.lorvenor.picture.beautify.app.activity.tool.cardbg.CardBgActivity;

import kotlin.jvm.internal.Intrinsics;
import app.base.BaseBindingActivity;
import app.databinding.ToolPageBinding;

public final class CursorVisibleTouchListener implements View.OnTouchListener {
    public final CardBgActivity activity;

    public CursorVisibleTouchListener(final CardBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNull(motionEvent);
        // Action 0 is MotionEvent.ACTION_DOWN, so moves and releases are ignored.
        if (motionEvent.getAction() != 0) {
            return false;
        }
        BaseBindingActivity baseActivity = activity;
        int defaultTabIndex = CardBgActivity.DEFAULT_TAB_INDEX;
        ((ToolPageBinding) baseActivity.binding).titleEdit.setCursorVisible(true);
        // Returning false leaves the event unconsumed, so the touched view still handles it as
        // usual.
        return false;
    }
}

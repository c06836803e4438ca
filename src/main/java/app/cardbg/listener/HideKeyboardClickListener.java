package app.cardbg.listener;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lorvenor.picture.beautify.app.activity.tool.cardbg.CardBgActivity;

import app.databinding.ToolPageBinding;
import app.util.keyboard.EditTextFinder;

/**
 * Closes the soft keyboard, then leaves the editor like the title bar's back button.
 */
public final class HideKeyboardClickListener implements View.OnClickListener {
    public final CardBgActivity activity;

    public HideKeyboardClickListener(final CardBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CardBgActivity activity = this.activity;
        int defaultTabIndex = CardBgActivity.DEFAULT_TAB_INDEX;
        View view2 = ((ToolPageBinding) activity.binding).titleEdit;
        int unset = EditTextFinder.UNSET;
        // Without the title view the keyboard step is skipped, but the editor is still left.
        if (view2 != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) view2.getContext().getSystemService("input_method");
            if (inputMethodManager != null) {
                // Flags 0 means no hide conditions are applied.
                inputMethodManager.hideSoftInputFromWindow(view2.getWindowToken(), 0);
            }
        }
        activity.onBackPressed();
    }
}

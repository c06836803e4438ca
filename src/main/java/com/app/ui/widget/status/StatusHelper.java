/*
 * Shows and hides one modal busy dialog per helper. The first show builds the dialog and keeps it;
 * later calls only change its text, and show it again if it was dismissed. The dialog and textView
 * are always created together, so once dialog is non-null textView is too. hide does nothing
 * before the first show.
 */
package com.app.ui.widget.status;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.attrs.DensityUtils;

/**
 * Busy overlay: show(text) puts up a small non-cancelable dialog with a spinner and the text
 * (the default text when null); hide() takes it down.
 */
public class StatusHelper {
    private final Context context;
    private final CharSequence defaultText;
    private Dialog dialog;
    private TextView textView;

    public StatusHelper(Context context, CharSequence defaultText) {
        this.context = context;
        this.defaultText = defaultText;
    }

    public void show(String text) {
        // No dialog is built or shown for a finishing activity, since its window is going away.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (dialog == null) {
            int padding = DensityUtils.dp2px(context, 16);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.setPadding(padding, padding, padding, padding);
            // Semi-transparent black panel (alpha 0xCC). The window background under it is made
            // transparent, so only this panel is seen.
            layout.setBackgroundColor(0xCC000000);
            layout.addView(new ProgressBar(context));
            textView = new TextView(context);
            textView.setTextColor(Color.WHITE);
            textView.setPadding(0, padding / 2, 0, 0);
            layout.addView(textView);
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layout);
            // Back presses and outside touches cannot close it; only hide does.
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        textView.setText(text != null ? text : defaultText);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

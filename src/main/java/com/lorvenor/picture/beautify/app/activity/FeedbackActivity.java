/*
 * Feedback screen: makes the status bar transparent, inflates the feedback layout, and hands this
 * activity to the title bar's back handler and to an added submit action.
 */
package com.lorvenor.picture.beautify.app.activity;

import android.os.Bundle;

import com.iiitool.mhzs.R;
import com.lorvenor.ui.widget.actionbar.TitleBarView;

import app.base.BaseBindingActivity;
import app.base.DetailViewModel;
import app.account.AccountManager;
import app.databinding.FeedbackBaseBinding;
import app.handlers.FeedbackClickListener;
import app.handlers.FeedbackSubmitAction;

public final class FeedbackActivity extends BaseBindingActivity<DetailViewModel, FeedbackBaseBinding> {
    public static final int DEFAULT_VALUE=0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTransparentStatusBar();
        setContentView(R.layout.activity_feedback);
        // No return follows ActivityGuard.fail(), so the title bar wiring below still runs unless
        // that call ends execution.
        if (!AccountManager.INSTANCE.isLoggedIn()) {
            ActivityGuard.fail();
        }
        TitleBarView titleBarView = ((FeedbackBaseBinding) binding).titleBar;
        titleBarView.leftView.setOnClickListener(new FeedbackClickListener(this));
        titleBarView.addAction(new FeedbackSubmitAction(this));
    }
}

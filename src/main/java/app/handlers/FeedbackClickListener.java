package app.handlers;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.lorvenor.picture.beautify.app.activity.FeedbackActivity;

/** 反馈 => 点击监听器 */
public final class FeedbackClickListener implements View.OnClickListener {

    /**
     * Each click runs the back press of the activity passed in, through its ComponentActivity type.
     */
    @Override
    public final void onClick(View view) {
        ComponentActivity componentActivity = activity;
        componentActivity.onBackPressed();
    }

    public FeedbackClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    public final FeedbackActivity activity;

}

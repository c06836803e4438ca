/*
 * Holds the feedback screen's text input and title bar as final fields. A subclass sets them once
 * from the view array it builds, and the root view goes to ViewDataBinding's constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.lorvenor.ui.widget.actionbar.TitleBarView;

public abstract class FeedbackBaseBinding extends ViewDataBinding {
    public final EditText feedbackInput;
    public final TitleBarView titleBar;

    public FeedbackBaseBinding(Object obj, View view, int i, EditText feedbackInputEditText, TitleBarView titleBarViewTitleBar) {
        super(obj, view, i);
        this.feedbackInput = feedbackInputEditText;
        this.titleBar = titleBarViewTitleBar;
    }
}

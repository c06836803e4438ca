/*
 * Linear layout that dims as a whole when pressed or disabled, forwarding each setEnabled and
 * setPressed call, after the framework's own handling, to a lazily created AlphaViewHelper.
 */
package app.ui.alpha;

import android.content.Context;
import android.widget.LinearLayout;

public class AlphaLinearLayout extends LinearLayout {
    public AlphaHelper alphaHelper;

    public AlphaLinearLayout(Context context) {
        super(context);
    }

    /**
     * Lazy creation; callers cast the result, so alphaHelper must be an AlphaViewHelper.
     */
    private AlphaHelper getAlphaViewHelper() {
        if (this.alphaHelper == null) {
            this.alphaHelper = new AlphaViewHelper(this);
        }
        return this.alphaHelper;
    }

    public void setChangeAlphaWhenDisable(boolean changeAlphaWhenDisable) {
        ((AlphaViewHelper) getAlphaViewHelper()).setChangeAlphaWhenDisable(changeAlphaWhenDisable);
    }

    /**
     * Writes the flag directly, so the current alpha stays until the pressed state next changes.
     */
    public void setChangeAlphaWhenPress(boolean changeAlphaWhenPress) {
        ((AlphaViewHelper) getAlphaViewHelper()).changeAlphaWhenPress = changeAlphaWhenPress;
    }

    @Override // android.view.View
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        ((AlphaViewHelper) getAlphaViewHelper()).onEnabledChanged(this, enabled);
    }

    @Override // android.view.View
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        ((AlphaViewHelper) getAlphaViewHelper()).onPressedChanged(this, pressed);
    }
}

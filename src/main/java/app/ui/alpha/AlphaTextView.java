/*
 * Text view that fades when pressed or disabled; its setEnabled and setPressed overrides call
 * super, then report the new state to one lazily built AlphaViewHelper.
 */
package app.ui.alpha;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

public class AlphaTextView extends AppCompatTextView {
    public AlphaHelper alphaHelper;

    public AlphaTextView(Context context) {
        super(context, null);
    }

    /**
     * Builds the helper on first use; it must stay an AlphaViewHelper, as every caller casts to
     * that class.
     */
    private AlphaHelper getAlphaViewHelper() {
        if (this.alphaHelper == null) {
            this.alphaHelper = new AlphaViewHelper(this);
        }
        return this.alphaHelper;
    }

    /**
     * Unlike the press setter, this reapplies alpha immediately.
     */
    public void setChangeAlphaWhenDisable(boolean changeAlphaWhenDisable) {
        ((AlphaViewHelper) getAlphaViewHelper()).setChangeAlphaWhenDisable(changeAlphaWhenDisable);
    }

    /**
     * No immediate effect; the flag is read on the next press change.
     */
    public void setChangeAlphaWhenPress(boolean changeAlphaWhenPress) {
        ((AlphaViewHelper) getAlphaViewHelper()).changeAlphaWhenPress = changeAlphaWhenPress;
    }

    @Override // android.widget.TextView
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

/*
 * Image view that dims when pressed or disabled: setEnabled and setPressed let the framework
 * update first, then pass the new state to a lazily created AlphaViewHelper.
 */
package app.ui.alpha;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public class AlphaImageView extends AppCompatImageView {
    public AlphaHelper alphaHelper;

    public AlphaImageView(Context context) {
        super(context, null);
    }

    /**
     * Built on first call; alphaHelper must hold an AlphaViewHelper, since each caller casts to
     * it.
     */
    private AlphaHelper getAlphaViewHelper() {
        if (this.alphaHelper == null) {
            this.alphaHelper = new AlphaViewHelper(this);
        }
        return this.alphaHelper;
    }

    /**
     * Also reapplies the enabled alpha at once through the helper.
     */
    public void setChangeAlphaWhenDisable(boolean changeAlphaWhenDisable) {
        ((AlphaViewHelper) getAlphaViewHelper()).setChangeAlphaWhenDisable(changeAlphaWhenDisable);
    }

    /**
     * Only sets the flag; alpha changes on the next press change.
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

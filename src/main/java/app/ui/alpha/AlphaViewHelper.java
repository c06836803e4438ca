/*
 * Sets a view's alpha from its enabled and pressed state, using flags and alpha levels read from
 * the theme once; the alpha views call it after their own state changes.
 */
package app.ui.alpha;

import android.view.View;

import app.ui.attrs.DensityUtils;

import com.iiitool.mhzs.R;

import java.lang.ref.WeakReference;

public class AlphaViewHelper implements AlphaHelper {
    public boolean changeAlphaWhenPress;
    public boolean changeAlphaWhenDisable;
    public float alphaPressed;
    public float alphaDisabled;
    /**
     * Weak, so the view can be freed; the state methods then do nothing.
     */
    public WeakReference<View> targetView;

    /**
     * Theme attributes win when present; otherwise both flags default on and both alphas to 0.5.
     */
    public AlphaViewHelper(View view) {
        this.targetView = new WeakReference<>(view);
        this.changeAlphaWhenPress = DensityUtils.getAttrBoolean(view.getContext(), R.attr.switch_alpha_pressed, true);
        this.changeAlphaWhenDisable = DensityUtils.getAttrBoolean(view.getContext(), R.attr.switch_alpha_disabled, true);
        this.alphaPressed = DensityUtils.getAttrFloat(view.getContext(), R.attr.alpha_pressed, 0.5f);
        this.alphaDisabled = DensityUtils.getAttrFloat(view.getContext(), R.attr.alpha_disabled, 0.5f);
    }

    public void onEnabledChanged(View view, boolean enabled) {
        float alpha;
        View target = this.targetView.get();
        if (target != null) {
            // Example: disabled with fading on gives alphaDisabled, 0.5 by default; enabled, or
            // fading off, gives 1.0.
            if (!this.changeAlphaWhenDisable || enabled) {
                alpha = 1.0f;
            } else {
                alpha = this.alphaDisabled;
            }
            // Syncing only another view, and only on a difference, stops setEnabled looping back
            // here.
            if (view != target && target.isEnabled() != enabled) {
                target.setEnabled(enabled);
            }
            target.setAlpha(alpha);
        }
    }

    public void onPressedChanged(View view, boolean pressed) {
        float alpha;
        View target = this.targetView.get();
        if (target != null) {
            if (view.isEnabled()) {
                // Dims only if fading on press is on and the view is both pressed and clickable; a
                // pressed unclickable view stays at 1.0.
                alpha = (!this.changeAlphaWhenPress || !pressed || !view.isClickable()) ? 1.0f : this.alphaPressed;
            } else if (!this.changeAlphaWhenDisable) {
                return;
            } else {
                alpha = this.alphaDisabled;
            }
            target.setAlpha(alpha);
        }
    }

    public void setChangeAlphaWhenDisable(boolean changeAlphaWhenDisable) {
        this.changeAlphaWhenDisable = changeAlphaWhenDisable;
        View view = this.targetView.get();
        if (view != null) {
            onEnabledChanged(view, view.isEnabled());
        }
    }
}

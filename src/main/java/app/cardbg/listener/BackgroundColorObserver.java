/*
 * Updates the editor's background image whenever a background choice is published. A choice with
 * an empty display color is shown from its color field as a drawable resource; otherwise the
 * display color string is parsed and shown as a solid color drawable.
 */
package app.cardbg.listener;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.lorvenor.picture.beautify.app.activity.tool.cardbg.CardBgActivity;
import com.lorvenor.picture.beautify.app.fragment.cardbg.edittext.model.BackgroundInfoModel;

import app.base.BaseBindingActivity;
import app.databinding.ToolPageBinding;

public final class BackgroundColorObserver implements Observer {
    public final CardBgActivity activity;

    public BackgroundColorObserver(final CardBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseBindingActivity baseBindingActivity = this.activity;
        BackgroundInfoModel backgroundInfoModel = (BackgroundInfoModel) obj;
        int defaultTabIndex = CardBgActivity.DEFAULT_TAB_INDEX;
        // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to the
        // resource id from getColor.
        if (TextUtils.isEmpty(backgroundInfoModel.getDisplayColor())) {
            ((ToolPageBinding) baseBindingActivity.binding).background.setImageResource(backgroundInfoModel.getColor());
            return;
        }
        // Color.parseColor throws for strings it cannot read; the catch logs the error and leaves
        // the previous background showing.
        try {
            ((ToolPageBinding) baseBindingActivity.binding).background.setImageDrawable(new ColorDrawable(Color.parseColor(backgroundInfoModel.getDisplayColor())));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}

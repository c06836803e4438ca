/*
 * Saves each published gravity value in the activity's edit model, then calls applyTextStyle to
 * redraw the text with it.
 */
package app.cardbg.listener;

import androidx.lifecycle.Observer;

import com.lorvenor.picture.beautify.app.activity.tool.cardbg.CardBgActivity;
import com.lorvenor.picture.beautify.app.activity.tool.cardbg.CardBgEditModel;

import kotlin.jvm.internal.Intrinsics;

public final class GravityObserver implements Observer {
    public final CardBgActivity activity;

    public GravityObserver(final CardBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        CardBgActivity activity = this.activity;
        Integer num = (Integer) obj;
        CardBgEditModel cardBgEditModel = activity.cardBgEditModel;
        // The boxed Integer is passed through unchanged; if the edit model is still null at this
        // point, Kotlin's uninitialized-property exception is thrown instead.
        if (cardBgEditModel != null) {
            cardBgEditModel.setGravity(num);
            activity.applyTextStyle();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("cardBgEditModel");
            throw null;
        }
    }
}

/*
 * Stores each published text size in the activity's edit model, then calls applyTextStyle so the
 * text is redrawn at that size.
 */
package app.cardbg.listener;

import androidx.lifecycle.Observer;

import com.lorvenor.picture.beautify.app.activity.tool.cardbg.CardBgActivity;
import com.lorvenor.picture.beautify.app.activity.tool.cardbg.CardBgEditModel;

import kotlin.jvm.internal.Intrinsics;

public final class TextSizeObserver implements Observer {
    public final CardBgActivity activity;

    public TextSizeObserver(final CardBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        CardBgActivity activity = this.activity;
        Float f2 = (Float) obj;
        CardBgEditModel cardBgEditModel = activity.cardBgEditModel;
        // The boxed Float is passed on as it is; if the edit model has not been set yet, Kotlin's
        // uninitialized-property exception is thrown.
        if (cardBgEditModel != null) {
            cardBgEditModel.setTextSize(f2);
            activity.applyTextStyle();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("cardBgEditModel");
            throw null;
        }
    }
}

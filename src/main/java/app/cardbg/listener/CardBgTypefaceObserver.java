/*
 * Stores each published typeface string in the activity's edit model, then calls applyTextStyle so
 * the change reaches the view.
 */
package app.cardbg.listener;

import androidx.lifecycle.Observer;

import com.lorvenor.picture.beautify.app.activity.tool.cardbg.CardBgActivity;
import com.lorvenor.picture.beautify.app.activity.tool.cardbg.CardBgEditModel;

import kotlin.jvm.internal.Intrinsics;

public final class CardBgTypefaceObserver implements Observer {
    public final CardBgActivity activity;

    public CardBgTypefaceObserver(final CardBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        CardBgActivity activity = this.activity;
        String str = (String) obj;
        CardBgEditModel cardBgEditModel = activity.cardBgEditModel;
        // A null edit model means the observer fired before the activity set it up, and Kotlin's
        // uninitialized-property exception is raised.
        if (cardBgEditModel != null) {
            cardBgEditModel.setTypeface(str);
            activity.applyTextStyle();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("cardBgEditModel");
            throw null;
        }
    }
}

/*
 * Copies each published pendant choice into the activity's edit model, then has the activity
 * reapply the text style so the view shows the new pendant.
 */
package app.cardbg.listener;

import androidx.lifecycle.Observer;

import com.lorvenor.picture.beautify.app.activity.tool.cardbg.CardBgActivity;
import com.lorvenor.picture.beautify.app.activity.tool.cardbg.CardBgEditModel;
import com.lorvenor.picture.beautify.app.activity.tool.cardbg.PendantInfoModel;

import kotlin.jvm.internal.Intrinsics;

public final class CardBgPendantObserver implements Observer {
    public final CardBgActivity activity;

    public CardBgPendantObserver(final CardBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        CardBgActivity activity = this.activity;
        PendantInfoModel pendantInfoModel = (PendantInfoModel) obj;
        CardBgEditModel cardBgEditModel = activity.cardBgEditModel;
        // The edit model must be set up before the first value arrives; if it is still null,
        // Kotlin's uninitialized-property exception is thrown and the trailing throw null is never
        // reached.
        if (cardBgEditModel != null) {
            cardBgEditModel.setPendantInfo(pendantInfoModel);
            activity.applyTextStyle();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("cardBgEditModel");
            throw null;
        }
    }
}

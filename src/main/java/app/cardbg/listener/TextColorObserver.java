/*
 * Applies each published text color choice to the activity's edit model. It copies both the text
 * color and the shadow color, then calls applyTextStyle once so both take effect in a single
 * restyle.
 */
package app.cardbg.listener;

import androidx.lifecycle.Observer;

import com.lorvenor.picture.beautify.app.activity.tool.cardbg.CardBgActivity;
import com.lorvenor.picture.beautify.app.activity.tool.cardbg.CardBgEditModel;
import com.lorvenor.picture.beautify.app.fragment.cardbg.edittext.model.TextColorInfoModel;

import kotlin.jvm.internal.Intrinsics;

public final class TextColorObserver implements Observer {
    public final CardBgActivity activity;

    public TextColorObserver(final CardBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        CardBgActivity activity = this.activity;
        TextColorInfoModel textColorInfoModel = (TextColorInfoModel) obj;

        CardBgEditModel cardBgEditModel = activity.cardBgEditModel;
        // The field is read again before each setter, and each read must find it initialized or
        // Kotlin's uninitialized-property exception is raised.
        if (cardBgEditModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cardBgEditModel");
            throw null;
        }

        cardBgEditModel.setTextColor(textColorInfoModel.getTextColor());
        CardBgEditModel cardBgEditModel2 = activity.cardBgEditModel;
        if (cardBgEditModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cardBgEditModel");
            throw null;
        }

        cardBgEditModel2.setShadowColor(textColorInfoModel.getShadowColor());
        // Restyling only after both setters keeps the new text color from being drawn with the old
        // shadow.
        activity.applyTextStyle();
    }
}

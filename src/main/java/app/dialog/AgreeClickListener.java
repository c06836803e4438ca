/*
 * Handles the agree button of the agreement dialog. It closes the dialog, then reports true
 * through the dialog's result callback.
 */
package app.dialog;

import android.view.View;

public final class AgreeClickListener implements View.OnClickListener {
    public final AgreementDialog dialog;

    public AgreeClickListener(AgreementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        AgreementDialog dialog = this.dialog;
        dialog.dismiss();
        dialog.onResult.invoke(Boolean.TRUE);
    }
}

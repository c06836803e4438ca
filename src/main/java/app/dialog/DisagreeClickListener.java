/*
 * Handles the disagree button of the agreement dialog. It closes the dialog, then reports false
 * through the dialog's result callback.
 */
package app.dialog;

import android.view.View;

public final class DisagreeClickListener implements View.OnClickListener {
    public final AgreementDialog dialog;

    public DisagreeClickListener(AgreementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        AgreementDialog dialog = this.dialog;
        dialog.dismiss();
        dialog.onResult.invoke(Boolean.FALSE);
    }
}

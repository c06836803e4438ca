package app.dialog;

import android.view.View;

public final class UpgradeConfirmClickListener implements View.OnClickListener {
    public final DownloadDialog dialog;

    public UpgradeConfirmClickListener(DownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        DownloadDialog dialog = this.dialog;
        // Dismiss, then report true (confirmed) to the download dialog's onResult.
        dialog.dismiss();
        dialog.getCallback().invoke(Boolean.TRUE);
    }
}

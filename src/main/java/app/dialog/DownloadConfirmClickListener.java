package app.dialog;

import android.view.View;

public final class DownloadConfirmClickListener implements View.OnClickListener {
    public final DownloadDialog dialog;

    public DownloadConfirmClickListener(DownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        DownloadDialog dialog = this.dialog;
        // Dismiss, then report true (confirmed) to the download dialog's callback.
        dialog.dismiss();
        dialog.getCallback().invoke(Boolean.TRUE);
    }
}

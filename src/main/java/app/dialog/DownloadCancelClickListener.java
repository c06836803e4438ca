package app.dialog;

import android.view.View;

public final class DownloadCancelClickListener implements View.OnClickListener {
    public final DownloadDialog dialog;

    public DownloadCancelClickListener(DownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        DownloadDialog dialog = this.dialog;
        // Dismiss, then report false (cancelled) to the download dialog's callback.
        dialog.dismiss();
        dialog.getCallback().invoke(Boolean.FALSE);
    }
}

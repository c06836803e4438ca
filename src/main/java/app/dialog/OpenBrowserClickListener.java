/*
 * Opens the upgrade's web download address in a browser. Nothing happens when the address is blank
 * or there is no application context, and the dialog stays open either way.
 */
package app.dialog;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.session.AppContext;
import kotlin.text.StringsKt;

public final class OpenBrowserClickListener implements View.OnClickListener {
    public final UpgradeDialog upgradeDialog;

    public OpenBrowserClickListener(UpgradeDialog upgradeDialog) {
        this.upgradeDialog = upgradeDialog;
    }

    @Override
    public final void onClick(View v) {
        String webDownloadUrl = upgradeDialog.upgradeModel.getWebDownloadUrl();
        if (!StringsKt.isBlank(webDownloadUrl)) {
            Uri uri = Uri.parse(webDownloadUrl);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.addCategory("android.intent.category.BROWSABLE");
            // The activity is started from the application context rather than an activity, so the
            // new task flag is required.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Application application = AppContext.getApplication();
            if (application != null) {
                application.startActivity(intent);
            }
        }
    }
}

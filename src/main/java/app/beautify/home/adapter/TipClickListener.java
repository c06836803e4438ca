/*
 * On tap, shows the configured tool_tips text as a toast when it is non-blank. Otherwise it opens
 * a DownloadDialog whose result is handled by OpenDownloadUrl.INSTANCE.
 */
package app.beautify.home.adapter;

import app.config.ConfigManager;
import app.dialog.DownloadDialog;

import kotlin.text.StringsKt;

import util.ToastUtil;

public final class TipClickListener implements android.view.View.OnClickListener {
    public final app.adapter.BaseViewHolder holder;

    public TipClickListener(app.adapter.BaseViewHolder viewHolder) {
        holder = viewHolder;
    }

    @Override
    public final void onClick(android.view.View it) {
        String tip = ConfigManager.instance.getString("tool_tips");
        // A missing config value counts as blank and so leads to the dialog.
        if (tip == null) tip = "";

        if (!StringsKt.isBlank(tip)) {
            ToastUtil.showFormatted(tip);
        } else {
            new DownloadDialog(holder.itemView.getContext(), OpenDownloadUrl.INSTANCE).show();
        }
    }
}

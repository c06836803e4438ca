/*
 * Stateless Kotlin callback, shared as INSTANCE, that is run with a Boolean result. On true it
 * opens the address stored under the beautify_app_url config key through a browsable VIEW intent,
 * or shows a fixed toast when that address is blank. On false it does nothing.
 */
package app.beautify.home.adapter;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import app.config.ConfigManager;
import app.session.AppContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import util.ToastUtil;

public final class OpenDownloadUrl extends Lambda implements Function1 {
    public static final OpenDownloadUrl INSTANCE = new OpenDownloadUrl();

    @Override
    public Object invoke(Object o) {
        // The argument is unboxed directly, so it must be a non-null Boolean.
        boolean isOk = (Boolean) o;
        if (isOk) {

            String url = ConfigManager.instance.getString("beautify_app_url");
            // A missing config value is treated as empty, so the blank check below shows the toast
            // instead of opening anything.
            if (url == null) url = "";

            if (StringsKt.isBlank(url)) {
                ToastUtil.showFormatted("暂无下载地址信息");
            } else {
                if (!StringsKt.isBlank(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Because the start uses the Application context, NEW_TASK is set, and the
                    // launch is skipped when no Application is available.
                    Application application = AppContext.getApplication();
                    if (application != null) {
                        application.startActivity(intent);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    public OpenDownloadUrl() {
        super(1);
    }
}

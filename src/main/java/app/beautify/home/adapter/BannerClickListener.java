/*
 * Handles a tap on a banner page by opening the banner's click link through a browsable VIEW
 * intent.
 */
package app.beautify.home.adapter;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import banner.pager.model.PageItem;
import app.session.AppContext;

import com.lorvenor.picture.beautify.app.model.BannerModel;

import kotlin.text.StringsKt;

public final class BannerClickListener implements android.view.View.OnClickListener {
    public final PageItem item;
    public final BannerModel banner;

    public BannerClickListener(PageItem pageItem, BannerModel bannerModel) {
        item = pageItem;
        banner = bannerModel;
    }

    @Override
    public final void onClick(android.view.View it) {

        // Nothing happens when the page title (the picture value) is blank or when the banner has
        // a blank click link.
        if (!StringsKt.isBlank(item.title)) {
            String clickLink = banner.getClickLink();
            if (!StringsKt.isBlank(clickLink)) {
                Uri uri = Uri.parse(clickLink);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // The start goes through the Application context rather than an Activity, which is
                // why NEW_TASK is set, and the tap is dropped when no Application is available.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Application application = AppContext.getApplication();
                if (application != null) {
                    application.startActivity(intent);
                }
            }
        }
    }
}

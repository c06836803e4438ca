/*
 * Maps a tool tile's index to one of four screens and starts it from the host item's activity: 0
 * starts PicCropActivity, 1 WhiteWrapActivity, 2 CardBgActivity and 3 MiroBexActivity.
 */
package app.beautify.home.adapter;

import android.app.Activity;
import android.content.Intent;

import com.lorvenor.picture.beautify.app.activity.tool.cardbg.CardBgActivity;
import com.lorvenor.picture.beautify.app.activity.tool.mirobex.MiroBexActivity;
import com.lorvenor.picture.beautify.app.activity.tool.piccrop.PicCropActivity;
import com.lorvenor.picture.beautify.app.activity.tool.whitewrap.WhiteWrapActivity;

public final class ToolClickListener implements android.view.View.OnClickListener {
    public final int index;

    public final app.beautify.home.adapter.HomeIconGridItem host;

    public ToolClickListener(int i, app.beautify.home.adapter.HomeIconGridItem homeIconGridItem) {
        index = i;
        host = homeIconGridItem;
    }

    @Override
    public final void onClick(android.view.View it) {
        Activity activity;
        Intent intent;
        // The index is fixed at construction. Any value outside 0 to 3 returns before anything is
        // started, so a tap on such a tile does nothing.
        switch (index) {
            case 0:
                activity = host.activity;
                intent = new Intent(activity, PicCropActivity.class);
                break;
            case 1:
                activity = host.activity;
                intent = new Intent(activity, WhiteWrapActivity.class);
                break;
            case 2:
                activity = host.activity;
                intent = new Intent(activity, CardBgActivity.class);
                break;
            case 3:
                activity = host.activity;
                intent = new Intent(activity, MiroBexActivity.class);
                break;
            default:
                return;
        }
        // host.activity is read at click time, not when the listener was built, and serves both as
        // the Intent's context and as the starter.
        activity.startActivity(intent);
    }
}

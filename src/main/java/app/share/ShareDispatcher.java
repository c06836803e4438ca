package app.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.media.ToastHolder;
import app.session.AppContext;
import app.util.AppUtils;
import com.tencent.tauth.Tencent;


/**
 * Handles a share-target selection. Platform 1 sends a web page through IWXAPI, platform 2 builds
 * the bundle for Tencent.shareToQQ, and any other value shows a toast. Context and params are
 * fixed at construction.
 */
public final class ShareDispatcher implements ShareDialog.ShareCallback {

    public final Context context;
    public final ShareContent params;

    public ShareDispatcher(Context context, ShareContent params) {
        this.context = context;
        this.params = params;
    }

    @Override
    public void onPlatformSelected(int platform) {
        Context context = this.context;
        ShareContent params = this.params;
        switch (platform) {
            case 1: {
                // A null ShareConfig.wxApi makes the selection a silent no-op: nothing is sent and
                // no toast appears.
                IWXAPI api = ShareConfig.wxApi;
                if (api == null) {
                    return;
                }

                WXWebpageObject webpageObject = new WXWebpageObject();
                webpageObject.webpageUrl = params.url;

                WXMediaMessage mediaMessage = new WXMediaMessage(webpageObject);
                mediaMessage.title = params.title;
                mediaMessage.description = params.subTitle;
                // No thumbnail is attached; the message carries only the URL, title and
                // description from params.
                mediaMessage.thumbData = null;

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // WXSceneSession sends the page to a chat session.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                req.message = mediaMessage;
                // The transaction id is the current wall-clock time in milliseconds, turned into a
                // decimal string.
                req.transaction = String.valueOf(System.currentTimeMillis());
                api.sendReq(req);
                break;
            }
            case 2: {
                // As with platform 1, a null ShareConfig.qqApi ends the call silently.
                Tencent qqApi = ShareConfig.qqApi;
                if (qqApi == null) return;

                Bundle bundle = new Bundle();
                // req_type 1 (a web page with text) is the only type this method ever puts.
                bundle.putInt("req_type", 1);
                bundle.putString("title", params.title);
                bundle.putString("summary", params.subTitle);
                bundle.putString("targetUrl", params.url);
                // An empty imageUrl shares the page without an image.
                bundle.putString("imageUrl", params.imageUrl);
                bundle.putString("appName", params.appName);

                // A context that yields no Activity throws instead of returning, so the caller
                // receives the RuntimeException.
                Activity activity = AppUtils.unwrapActivity(context);
                if (activity == null) {
                    throw new RuntimeException("context must typeof Activity.");
                }

                ToastShareListener listener = new ToastShareListener();
                qqApi.shareToQQ(activity, bundle, listener);
                break;
            }
            default: {
                // Platforms other than 1 and 2 only show a toast, reusing the shared ToastHolder
                // instance.
                String msg = "该分享取消不可用";
                if (ToastHolder.toast == null) {
                    ToastHolder.toast = Toast.makeText(AppContext.get(), msg, Toast.LENGTH_SHORT);
                }
                Toast toast = ToastHolder.toast;
                toast.setText(msg);
                toast = ToastHolder.toast;
                toast.setDuration(Toast.LENGTH_SHORT);
                toast = ToastHolder.toast;
                toast.show();
            }
        }
    }

}

package app.share;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.tracking.ToastHolder;
import app.ui.attrs.DensityUtils;
import com.common.text.util.StringBuilderUtils;
import f.f.c.c$g;
import f.f.c.f.j_2;
import f.f.c.f.l;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Handles a share-target selection. Platform 1 sends a web page through IWXAPI, platform 2 builds
 * the bundle for an f.f.b.e.c_2 request, and any other value shows a toast. Context and params are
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
                // As with platform 1, a null ShareConfig.shareRequest ends the call silently.
                f.f.d.d_2 request = ShareConfig.shareRequest;
                if (request == null) return;

                Bundle bundle = new Bundle();
                // req_type 1 is the only type this method ever puts, and getInt also defaults to
                // 1. The branches for types 2, 5 and 7 below run only if this value changes.
                bundle.putInt("req_type", 1);
                bundle.putString("title", params.title);
                bundle.putString("summary", params.subTitle);
                bundle.putString("targetUrl", params.url);
                // imageUrl is always the empty string here, so the image checks and the download
                // and scale paths below are skipped. With req_type 1 the share goes straight to
                // qqShareRequest.e(activity, bundle, listener).
                bundle.putString("imageUrl", "");
                bundle.putString("appName", params.imageUrl);

                // Unlike every other failure here, a context that yields no Activity throws
                // instead of returning, so the caller receives the RuntimeException.
                Activity activity = ToastHolder.getActivity(context);
                if (activity == null) {
                    throw new RuntimeException("context must typeof Activity.");
                }

                ShareCallbackListener listener = new ShareCallbackListener();
                f.f.c.e.a.g("openSDK_LOG.Tencent", "shareToQQ()");
                f.f.d.d_2.a("shareToQQ");
                // result is not used
                TextUtils.isEmpty(null);

                f.f.b.e.c_2 qqShareRequest = new f.f.b.e.c_2(request.b_3.b);
                String item = "openSDK_LOG.QQShare";
                f.f.c.e.a.g(item, "shareToQQ() -- start.");

                // Values are read back from the bundle rather than from params, so the checks see
                // exactly what will be sent. Keys never put here, such as imageLocalUrl and the
                // mini program keys, read as null.
                final String imageUrl = bundle.getString("imageUrl");
                final String title = bundle.getString("title");
                final String summary = bundle.getString("summary");
                final String targetUrl = bundle.getString("targetUrl");
                final String imageLocalUrl = bundle.getString("imageLocalUrl");
                final String miniProgramAppId = bundle.getString("mini_program_appid");
                final String miniProgramPath = bundle.getString("mini_program_path");
                int shareType = bundle.getInt("req_type", 1);

                f.f.c.e.a.g(item, "shareToQQ -- type: " + shareType);
                // req_type is mapped onto qqShareRequest.f_4 as 1→"1", 2→"3", 5→"2", 7→"9". Any
                // other type leaves f_4 unchanged.
                switch (shareType) {
                    case 1:
                        qqShareRequest.f_4 = "1";
                        break;
                    case 2:
                        qqShareRequest.f_4 = "3";
                        break;
                    case 5:
                        qqShareRequest.f_4 = "2";
                        break;
                    case 7:
                        qqShareRequest.f_4 = "9";
                        break;
                    default:
                        break;
                }

                // This is a first-match validation chain. Each failing branch sets stateType,
                // passes the shared toast to showToastAndLog and reports a SHARE_CHECK_SDK event.
                // None of them sends the share; only the final else goes on.
                String stateType = null;
                if (!l.g() && l.u(activity, "4.5.0")) {
                    String text = "分享图片失败，检测不到SD卡!";
                    Toast mt = ToastHolder.toast;
                    // The ToastHolder toast is created once from ToastHolder.context and then
                    // reused. Each branch only overwrites its text and duration.
                    if (ToastHolder.toast == null) {
                        mt = Toast.makeText(ToastHolder.context, text, Toast.LENGTH_SHORT);
                        ToastHolder.toast = mt;
                    }
                    mt.setText(text);
                    mt = ToastHolder.toast;
                    mt.setDuration(Toast.LENGTH_SHORT);
                    stateType = "shareToQQ sdcard is null";

                    c$g reporter = StringBuilderUtils.showToastAndLog(ToastHolder.toast, item,
                            "shareToQQ sdcard is null--end");
                    reporter.b(1, "SHARE_CHECK_SDK", "1000", qqShareRequest.e.b_3, String.valueOf(0),
                            SystemClock.elapsedRealtime(), 0, 1, stateType);
                } else if (shareType == 5 && l.u(activity, "4.3.0")) {
                    String text = "低版本手Q不支持该项功能!";
                    Toast mt = ToastHolder.toast;
                    if (ToastHolder.toast == null) {
                        mt = Toast.makeText(ToastHolder.context, text, Toast.LENGTH_SHORT);
                        ToastHolder.toast = mt;
                    }
                    mt.setText(text);
                    mt = ToastHolder.toast;
                    mt.setDuration(Toast.LENGTH_SHORT);
                    stateType = "shareToQQ, version below 4.3 is not support.";

                    c$g reporter = StringBuilderUtils.showToastAndLog(ToastHolder.toast, item,
                            "shareToQQ, version below 4.3 is not support.");
                    reporter.b(1, "SHARE_CHECK_SDK", "1000", qqShareRequest.e.b_3, String.valueOf(0),
                            SystemClock.elapsedRealtime(), 0, 1, stateType);
                } else if (shareType == 5
                        && (imageLocalUrl == null || !new File(
                        imageLocalUrl).exists())) {
                    String text = "非法的图片地址!";
                    Toast mt = ToastHolder.toast;
                    if (ToastHolder.toast == null) {
                        mt = Toast.makeText(ToastHolder.context, text, Toast.LENGTH_SHORT);
                        ToastHolder.toast = mt;
                    }
                    mt.setText(text);
                    mt = ToastHolder.toast;
                    mt.setDuration(Toast.LENGTH_SHORT);
                    stateType = "非法的图片地址!";

                    c$g reporter = StringBuilderUtils.showToastAndLog(ToastHolder.toast, item,
                            "shareToQQ -- error: 非法的图片地址!");
                    reporter.b(1, "SHARE_CHECK_SDK", "1000", qqShareRequest.e.b_3, String.valueOf(0),
                            SystemClock.elapsedRealtime(), 0, 1, stateType);
                } else if (shareType != 5 && shareType != 7
                        && (TextUtils.isEmpty(targetUrl)
                        || !(targetUrl.startsWith("http://") || targetUrl
                        .startsWith("https://")))) {
                    String text = "传入参数有误!";
                    Toast mt = ToastHolder.toast;
                    if (ToastHolder.toast == null) {
                        mt = Toast.makeText(ToastHolder.context, text, Toast.LENGTH_SHORT);
                        ToastHolder.toast = mt;
                    }
                    mt.setText(text);
                    mt = ToastHolder.toast;
                    mt.setDuration(Toast.LENGTH_SHORT);
                    stateType = "shareToQQ, targetUrl is empty or illegal..";

                    c$g reporter = StringBuilderUtils.showToastAndLog(ToastHolder.toast, item,
                            "shareToQQ, targetUrl is empty or illegal..");
                    reporter.b(1, "SHARE_CHECK_SDK", "1000", qqShareRequest.e.b_3, String.valueOf(0),
                            SystemClock.elapsedRealtime(), 0, 1, stateType);
                } else if (shareType != 5 && shareType != 7 && TextUtils.isEmpty(title)) {
                    String text = "title不能为空!";
                    Toast mt = ToastHolder.toast;
                    if (ToastHolder.toast == null) {
                        mt = Toast.makeText(ToastHolder.context, text, Toast.LENGTH_SHORT);
                        ToastHolder.toast = mt;
                    }
                    mt.setText(text);
                    mt = ToastHolder.toast;
                    mt.setDuration(Toast.LENGTH_SHORT);
                    stateType = "shareToQQ, title is empty.";

                    c$g reporter = StringBuilderUtils.showToastAndLog(ToastHolder.toast, item,
                            "shareToQQ, title is empty.");
                    reporter.b(1, "SHARE_CHECK_SDK", "1000", qqShareRequest.e.b_3, String.valueOf(0),
                            SystemClock.elapsedRealtime(), 0, 1, stateType);
                } else {
                    // The type-7 checks report through listener.b with code -5 and return
                    // immediately, instead of using the toast-and-report path above.
                    if (shareType == 7) {
                        if (TextUtils.isEmpty(miniProgramAppId)
                                || TextUtils.isEmpty(miniProgramPath)
                                || TextUtils.isEmpty(targetUrl)
                                || TextUtils.isEmpty(qqShareRequest.e.b_3)) {
                            f.f.d.e_2 error = new f.f.d.e_2(
                                    -5, "传入参数有误!",
                                    "appid || path || url empty.");
                            listener.b(error);
                            return;
                        } else {
                            boolean flag = false;
                            // flag stays false only when all three hold: j_2.a(...) for mobileqq
                            // against "8.0.8" is negative, j_2.a(...) for tim against "3.1" is
                            // negative, and j_2.e for qqlite is null.
                            if (!(j_2.a(j_2.e(activity, "com.tencent.mobileqq"), "8.0.8") < 0
                                    && j_2.a(j_2.e(activity, "com.tencent.tim"), "3.1") < 0
                                    && j_2.e(activity, "com.tencent.qqlite") == null)) {
                                flag = true;
                            }
                            if (!flag) {
                                f.f.d.e_2 error = new f.f.d.e_2(
                                        -5,
                                        "低版本手Q不支持该项功能!",
                                        "版本过低，不支持分享小程序");
                                listener.b(error);
                                return;
                            }
                            if (TextUtils.isEmpty(title)
                                    || TextUtils.isEmpty(summary)) {
                                f.f.d.e_2 error = new f.f.d.e_2(
                                        -5,
                                        "传入参数有误!",
                                        "title || summary empty.");
                                listener.b(error);
                                return;
                            }
                        }
                    }
                    // A non-empty imageUrl must be http(s) or an existing file path. This branch
                    // returns after reporting, so the closing log below is not written.
                    if (!TextUtils.isEmpty(imageUrl) && !imageUrl.startsWith("http://") && !imageUrl.startsWith("https://") && !new File(
                            imageUrl).exists()) {
                        String text = "非法的图片地址!";
                        Toast mt = ToastHolder.toast;
                        if (ToastHolder.toast == null) {
                            mt = Toast.makeText(ToastHolder.context, text, Toast.LENGTH_SHORT);
                            ToastHolder.toast = mt;
                        }
                        mt.setText(text);
                        mt = ToastHolder.toast;
                        mt.setDuration(Toast.LENGTH_SHORT);
                        stateType = "shareToQQ, image url is emprty or illegal.";

                        c$g reporter = StringBuilderUtils.showToastAndLog(ToastHolder.toast, item,
                                stateType);
                        reporter.b(1, "SHARE_CHECK_SDK", "1000", qqShareRequest.e.b_3, String.valueOf(0),
                                SystemClock.elapsedRealtime(), 0, 1, stateType);
                        return;
                    }
                    // A title over 128 characters or a summary over 512 is replaced in the bundle
                    // by l.c(text, limit, null, null). For example, a 130-character title is
                    // replaced and a 128-character one is kept. The local title and summary
                    // variables keep the original text.
                    if (!TextUtils.isEmpty(title) && title.length() > 128) {
                        bundle.putString("title", l.c(title, 128,
                                null, null));
                    }
                    if (!TextUtils.isEmpty(summary)
                            && summary.length() > 512) {
                        bundle.putString("summary", l.c(
                                summary, 512, null, null));
                    }
                    bundle.getInt("cflag", 0);
                    boolean supportShare = false;
                    // supportShare is true if any one holds: l.r(activity) with minihd.qq found,
                    // j_2.a(...) for mobileqq against "4.1" non-negative, tim found, or qqlite
                    // found. Otherwise the download dialog is shown.
                    if ((l.r(activity) && j_2.e(activity, "com.tencent.minihd.qq") != null)
                            || j_2.a(j_2.e(activity, "com.tencent.mobileqq"), "4.1") >= 0
                            || j_2.e(activity, "com.tencent.tim") != null
                            || j_2.e(activity, "com.tencent.qqlite") != null) {
                        supportShare = true;
                    }
                    if (supportShare) {
                        f.f.c.e.a.g(item, "shareToQQ, support share");
                        f.f.c.e.a.g(item, "shareToMobileQQ() -- start.");
                        // The bundle is read again after the length limits so the callbacks and
                        // the request get the replaced title and summary.
                        final String imgUrl = bundle.getString("imageUrl");
                        final String shareTitle = bundle.getString("title");
                        final String shareSummary = bundle.getString("summary");

                        f.f.c.e.a.i(item, "shareToMobileQQ -- imageUrl: " + imgUrl);
                        if (!TextUtils.isEmpty(imgUrl)) {
                            if (imgUrl != null
                                    && (imgUrl.startsWith("http://") || imgUrl
                                    .startsWith("https://"))) {
                                if (l.u(activity, "4.3.0")) {
                                    f.f.c.f.e_2 loader = new f.f.c.f.e_2(activity);
                                    f.f.b.e.a imageCallback = new f.f.b.e.a(
                                            qqShareRequest, bundle, shareTitle, shareSummary, listener, activity);
                                    f.f.c.e.a.i("AsynLoadImg", "--save---");
                                    // imgUrl was already checked to be non-empty and http(s)
                                    // above, so code 1 is not reached from this path. Code 2 is
                                    // used when l.g() is false.
                                    if (imgUrl == null || imgUrl.equals("")) {
                                        imageCallback.b(1, null);
                                    } else if (!l.g()) {
                                        imageCallback.b(2, null);
                                    } else {
                                        boolean canLoad = true;
                                        if (loader.f_4.get() != null) {
                                            Activity rcontext = (Activity) loader.f_4.get();
                                            File externalDir = l.x(rcontext,
                                                    "Images");
                                            File fileDir = Environment.getExternalStorageDirectory();
                                            // When l.x returns null, the callback gets code 2 and
                                            // no thread is started.
                                            if (externalDir == null) {
                                                f.f.c.e.a.d("AsynLoadImg", "externalImageFile is null");
                                                imageCallback.b(2, null);
                                                canLoad = false;
                                            } else {
                                                StringBuilder builder = new StringBuilder();
                                                boolean isScopedStorage = false;
                                                // Scoped storage is assumed only when the calling
                                                // app targets Q or higher, the device runs Q or
                                                // higher, and isExternalStorageLegacy does not
                                                // report true. In that case the l.x Images dir is
                                                // the root; otherwise the public external storage
                                                // root is used.
                                                if (rcontext != null && rcontext.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
                                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                                        isScopedStorage = false;

                                                    } else {
                                                        // scoped storage applies unless the legacy storage flag is set
                                                        boolean isStorageLegacy = false;
                                                        try {
                                                            // isExternalStorageLegacy is looked up by
                                                            // reflection. Any of the caught reflection failures
                                                            // leaves isStorageLegacy false, which selects scoped
                                                            // storage.
                                                            Method getExternalStorageLegacy = Environment.class.getMethod(
                                                                    "isExternalStorageLegacy");
                                                            Boolean invoke = (Boolean) getExternalStorageLegacy
                                                                    .invoke(Environment.class);
                                                            isStorageLegacy = invoke.booleanValue();
                                                        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                                                        }
                                                        if (!isStorageLegacy) {
                                                            isScopedStorage = true;

                                                        }
                                                    }
                                                }
                                                String path = null;
                                                if (isScopedStorage) {
                                                    path = externalDir.getAbsolutePath();
                                                } else {
                                                    path = fileDir.getAbsolutePath();
                                                }
                                                // The root plus "/tmp/" goes into the static
                                                // f.f.c.f.e_2.a_4, which every loader shares. When
                                                // loader.f_4.get() is null, this block is skipped
                                                // and a_4 keeps its previous value.
                                                f.f.c.f.e_2.a_4 = StringBuilderUtils.concat(
                                                        builder, path, "/tmp/");
                                            }
                                        }
                                        if (canLoad) {
                                            // Start time, URL and callback are set before start(),
                                            // so Thread.start makes them visible to the new thread
                                            // running loader.g.
                                            loader.d = System.currentTimeMillis();
                                            loader.b = imgUrl;
                                            loader.c = imageCallback;
                                            new Thread(loader.g).start();
                                        }
                                    }
                                } else {
                                    qqShareRequest.e(activity, bundle, listener);
                                }
                            } else {
                                // For a non-http image, imageUrl is cleared in the bundle. The
                                // local imgUrl still holds the path that is passed on for scaling.
                                bundle.putString("imageUrl", null);
                                if (!l.u(activity, "4.3.0")) {
                                    f.f.c.e.a.c(item, "shareToMobileQQ -- QQ Version is > 4.3.0"
                                            + ":isAppSpecificDir=" + l.B(imgUrl)
                                            + ",hasSDPermission:" + l.q());
                                    f.f.b.e.b scaleCallback = new f.f.b.e.b(
                                            qqShareRequest, bundle, shareTitle, shareSummary, listener, activity);
                                    f.f.c.e.a.g("openSDK_LOG.AsynScaleCompressImage",
                                            "scaleCompressImage()");
                                    // imgUrl is non-empty on this path, so scaleCallback gets code
                                    // 1 only through other callers. Code 2 is used when l.g() is
                                    // false.
                                    if (TextUtils.isEmpty(imgUrl)) {
                                        scaleCallback.b(1, null);
                                    } else {
                                        if (l.g()) {
                                            f.f.b.e.d_2 handler = new f.f.b.e.d_2(
                                                    activity.getMainLooper(),
                                                    scaleCallback);
                                            new Thread(new f.f.b.e.e_2(imgUrl, handler,
                                                    activity)).start();
                                        } else {
                                            scaleCallback.b(2, null);
                                        }
                                    }
                                } else {
                                    f.f.c.e.a.c(item,
                                            "shareToMobileQQ -- QQ Version is < 4.3.0 ");
                                    qqShareRequest.e(activity, bundle, listener);
                                }
                            }
                        } else if (bundle.getInt("req_type", 1) == 5) {
                            String localImage = bundle
                                    .getString("imageLocalUrl");
                            File file = new File(localImage);
                            // 5 * 1024 * 1024 = 5,242,880 bytes, and a file of exactly that size
                            // is already rejected. File.length() returns 0 for a missing file, so
                            // a missing path passes this check.
                            if (file.length() >= 5 * 1024 * 1024) {
                                String text = "图片太大，请压缩到5M内再分享!";
                                Toast mt = ToastHolder.toast;
                                if (ToastHolder.toast == null) {
                                    mt = Toast.makeText(ToastHolder.context, text, Toast.LENGTH_SHORT);
                                    ToastHolder.toast = mt;
                                }
                                mt.setText(text);
                                mt = ToastHolder.toast;
                                mt.setDuration(Toast.LENGTH_SHORT);
                                mt = ToastHolder.toast;
                                mt.show();
                                f.f.c.e.a.d("openSDK_LOG.QQShare",
                                        "doShareImageToQQ -- error: 图片太大，请压缩到5M内再分享!");
                            } else {
                                String internalImg = null;
                                File internalImageFile = DensityUtils.getExternalSubdir("Images");
                                if (internalImageFile != null) {
                                    // The copy target is the Images subdir joined with
                                    // f.f.b.d.b.b, and the source file name is appended to it
                                    // below.
                                    internalImg = internalImageFile.getAbsolutePath() + File.separator
                                            + f.f.b.d.b.b;
                                } else {
                                    f.f.c.e.a.g("openSDK_LOG.QQShare",
                                            "doShareImageToQQ() getExternalFilesDir return null");
                                }
                                File sourceFile = new File(localImage);
                                String sourceFilePath = sourceFile.getAbsolutePath();
                                String fullName = sourceFile.getName();
                                boolean isAppSpecificDir = l.B(sourceFilePath);
                                f.f.c.e.a.g(item,
                                        "doShareImageToQQ() check file: isAppSpecificDir=" + isAppSpecificDir
                                                + ",hasSDPermission=" + l.q()
                                                + ",fileDir=" + sourceFilePath);
                                // imageLocalUrlArray always holds two entries. The first is the
                                // source's absolute path. The second is the copy under the Images
                                // subdir if l.i returned true, otherwise the source path again.
                                ArrayList<String> destFilePaths = new ArrayList<String>(2);
                                String destFilePath2 = sourceFilePath;
                                // No copy is attempted when l.B(sourceFilePath) is true or
                                // internalImg is empty because getExternalSubdir returned null.
                                if (isAppSpecificDir
                                        || TextUtils.isEmpty(internalImg)) {

                                } else {
                                    String internalImgPath = StringBuilderUtils.concat(
                                            StringBuilderUtils.newBuilder(internalImg), File.separator, fullName);
                                    boolean isSuccess = l.i(
                                            activity, sourceFilePath, internalImgPath);
                                    f.f.c.e.a.g(item,
                                            "doShareImageToQQ() sd permission not denied. copy to app specific:"
                                                    + internalImgPath + ",isSuccess=" + isSuccess);
                                    if (isSuccess) {
                                        destFilePath2 = internalImgPath;
                                    } else {
                                        destFilePath2 = sourceFilePath;
                                    }
                                }
                                destFilePaths.add(sourceFilePath);
                                destFilePaths.add(destFilePath2);
                                f.f.c.e.a.g(item,
                                        "doShareImageToQQ() destFilePaths=[" + destFilePaths.get(0) + ","
                                                + destFilePaths.get(1) + "]");
                                bundle.putStringArrayList("imageLocalUrlArray",
                                        destFilePaths);
                                qqShareRequest.e(activity, bundle, listener);
                            }
                        } else {
                            qqShareRequest.e(activity, bundle, listener);
                        }
                        f.f.c.e.a.g(item, "shareToMobileQQ() -- end");
                    } else {
                        // When share is not supported, the download dialog is shown. A
                        // RuntimeException from show() is logged and answered with a toast instead
                        // of being rethrown.
                        try {
                            f.f.c.e.a.j(item,
                                    "shareToQQ, don't support share, will show download dialog");
                            f.f.c.a testDialog = new f.f.c.a(
                                    activity, "", qqShareRequest.c(""), null,
                                    qqShareRequest.e);
                            testDialog.show();
                        } catch (RuntimeException e) {
                            f.f.c.e.a.e(item,
                                    " shareToQQ, TDialog.show not in main thread", e);
                            e.printStackTrace();
                            String text = "没有在主线程调用！";
                            Toast mt = ToastHolder.toast;
                            if (ToastHolder.toast == null) {
                                mt = Toast.makeText(ToastHolder.context, text, Toast.LENGTH_SHORT);
                                ToastHolder.toast = mt;
                            }
                            mt.setText(text);
                            mt = ToastHolder.toast;
                            mt.setDuration(Toast.LENGTH_SHORT);
                            mt = ToastHolder.toast;
                            mt.show();
                        }
                    }
                    f.f.c.e.a.g(item, "shareToQQ() -- end.");
                }
                break;
            }
            default: {
                // Platforms other than 1 and 2 only show a toast, reusing the shared ToastHolder
                // instance.
                String msg = "该分享取消不可用";
                if (ToastHolder.toast == null) {
                    ToastHolder.toast = Toast.makeText(ToastHolder.context, msg, Toast.LENGTH_SHORT);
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

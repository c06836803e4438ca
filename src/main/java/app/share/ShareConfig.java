package app.share;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import app.login.LoginManager;

/**
 * Both API handles are static and are the ones LoginManager creates for the same app ids.
 */
public final class ShareConfig {
    public static IWXAPI wxApi = LoginManager.companion.getInstance().wxApi;
    public static Tencent qqApi = LoginManager.companion.getInstance().qqApi;
    public static final ShareConfig instance = new ShareConfig();
}

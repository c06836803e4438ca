package app.share;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

/**
 * Both API handles are static and start as null; callers must check them before use.
 */
public final class ShareConfig {
    public static IWXAPI wxApi;
    public static Tencent shareRequest;
    public static final ShareConfig instance = new ShareConfig();
}

package com.iiitool.mhzs.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.login.LoginManager;

/**
 * The activity WeChat starts with its reply (package + ".wxapi.WXEntryActivity"). The SDK reads
 * the intent and the request or response goes on to LoginManager; then the activity closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        IWXAPI api = LoginManager.companion.getInstance().wxApi;
        if (api != null) {
            api.handleIntent(intent, this);
        }
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        LoginManager.companion.getInstance().dispatchReq(baseReq);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LoginManager.companion.getInstance().dispatchResp(baseResp);
    }
}

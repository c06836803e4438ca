/*
 * Shows a web page in an AgentWeb view under a title bar. The URL and optional title come from
 * intent extras; without a URL the activity backs out. A supplied title stays fixed, otherwise the
 * chrome client copies in the page's own title. Pause, resume, destroy and key events are
 * forwarded to the AgentWeb instance created in onCreate.
 */
package com.lorvenor.picture.beautify.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.iiitool.mhzs.R;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebLifeCycle;
import com.just.agentweb.WebViewClient;

import app.base.BaseBindingActivity;
import app.base.DetailViewModel;
import app.databinding.AbstractTitleBarBinding;
import app.ui.web.RefreshWebLayout;

import kotlin.jvm.internal.Intrinsics;

public class WebActivity extends BaseBindingActivity<DetailViewModel, AbstractTitleBarBinding> {
    public AgentWeb agentWeb;
    public String url;
    public String title;
    public final WebViewClient webViewClient = new LoggingWebViewClient();

    public final WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView webView, String receivedTitle) {
            super.onReceivedTitle(webView, receivedTitle);
            // A title from the intent takes priority; the page title only fills the bar when none
            // was given.
            if (WebActivity.this.title == null) {
                ((AbstractTitleBarBinding) WebActivity.this.binding).titleBarView.setTitle(receivedTitle);
            }
        }
    };


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTransparentStatusBar();
        String stringExtra = getIntent().getStringExtra("url_key");
        // Without a URL the activity backs out before inflating, leaving agentWeb null, which the
        // pause, resume and destroy overrides check for.
        if (stringExtra == null) {
            onBackPressed();
            return;
        }
        this.url = stringExtra;
        this.title = getIntent().getStringExtra("title_key");
        setContentView(R.layout.activity_web);

        String pageTitle = this.title;
        if (pageTitle != null) {
            ((AbstractTitleBarBinding) this.binding).titleBarView.setTitle(pageTitle);
        }

        // Puts the web view in the binding root at MATCH_PARENT size, with a primary-color
        // progress indicator, the two clients above, a custom page for main-frame errors, strict
        // security checks, a refreshable layout, a prompt before links open other apps, and
        // interception of unknown URLs.
        AgentWeb.PreAgentWeb ready = AgentWeb.with(this)
                .setAgentWebParent(((AbstractTitleBarBinding) this.binding).root, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(R.color.colorPrimary)
                .setWebChromeClient(this.webChromeClient)
                .setWebViewClient(this.webViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setWebLayout(new RefreshWebLayout(this))
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready();

        String url = this.url;
        if (url != null) {
            // go(url) starts loading and returns the AgentWeb that the lifecycle overrides below
            // use.
            this.agentWeb = ready.go(url);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("url");
            throw null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Logs both codes, then lets the default result dispatch run.
        Log.i("Info", "onResult:" + requestCode + " onResult:" + resultCode);
        super.onActivityResult(requestCode, resultCode, intent);
    }


    @Override// android.app.Activity
    public void onDestroy() {
        // The web view's teardown runs after the activity's own destroy handling.
        super.onDestroy();
        AgentWeb agentWeb = this.agentWeb;
        if (agentWeb != null) {
            WebLifeCycle webLifeCycle = agentWeb.getWebLifeCycle();
            if (webLifeCycle != null) {
                webLifeCycle.onDestroy();
            }
        }
    }

    @Override// android.app.Activity
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        AgentWeb agentWeb = this.agentWeb;
        Intrinsics.checkNotNull(agentWeb);
        // AgentWeb gets each key first; only keys it does not consume reach the default handling.
        if (agentWeb.handleKeyEvent(keyCode, keyEvent)) {
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override// android.app.Activity
    public void onPause() {
        // Pauses the web content before the activity's own pause runs.
        AgentWeb agentWeb = this.agentWeb;
        if (agentWeb != null) {
            WebLifeCycle webLifeCycle = agentWeb.getWebLifeCycle();
            if (webLifeCycle != null) {
                webLifeCycle.onPause();
            }
        }
        super.onPause();
    }

    @Override// android.app.Activity
    public void onResume() {
        // Resumes the web content before the activity's own resume runs.
        AgentWeb agentWeb = this.agentWeb;
        if (agentWeb != null) {
            WebLifeCycle webLifeCycle = agentWeb.getWebLifeCycle();
            if (webLifeCycle != null) {
                webLifeCycle.onResume();
            }
        }
        super.onResume();
    }

        /**
         * Starts this activity for a URL with a null title, so the bar shows whatever title the
         * page reports.
         */
        public static void start(Activity activity, String url) {
            Intent intent = new Intent(activity, WebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url_key", url);
            bundle.putString("title_key", null);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
}

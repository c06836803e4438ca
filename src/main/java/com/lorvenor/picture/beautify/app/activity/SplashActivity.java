/*
 * Launch screen. On a fresh launch it shows the agreement dialog while the stored agree_protocol
 * flag is not yet true, or otherwise starts the upgrade check, whose result reaches
 * SplashUpgradeObserver through a LiveData.
 */
package com.lorvenor.picture.beautify.app.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import app.session.AppContext;
import app.dialog.AgreementDialog;
import app.handlers.AgreeProtocolCallback;
import app.handlers.SplashUpgradeObserver;
import app.category.net.UpgradeErrorHandler;
import app.category.net.UpgradeInfoTask;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SplashActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE=0;

    @Override
    public void onCreate(Bundle bundle) {
        // If the task already holds other activities and this start came from a launcher MAIN
        // intent, it finishes at once so the existing task is shown without a second splash.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory("android.intent.category.LAUNCHER") && Intrinsics.areEqual("android.intent.action.MAIN", action)) {
                finish();
                return;
            }
        }
        super.onCreate(bundle);
        if (!AppContext.getContext().getSharedPreferences("app_prefs", 0).getBoolean("agree_protocol", false)) {
            new AgreementDialog(this, new AgreeProtocolCallback(this)).show();
        } else {
            checkUpgrade();
        }
    }

    public final void checkUpgrade() {
        SplashUpgradeObserver splashUpgradeObserver = new SplashUpgradeObserver(this);
        MutableLiveData mutableLiveData = new MutableLiveData();
        mutableLiveData.observe(this, splashUpgradeObserver);
        UpgradeInfoTask upgradeInfoTask = new UpgradeInfoTask(mutableLiveData);
        // The error handler is given the same LiveData the observer watches, and the observer is
        // tied to this activity's lifecycle.
        AppUtils.bindLifecycle(this, null, null, upgradeInfoTask, 3).errorCallback = new UpgradeErrorHandler(mutableLiveData);
    }

}

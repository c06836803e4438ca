/*
 * Reacts to a login result. When a model arrives, it stores an encrypted, Base64-encoded copy of
 * the token in private preferences, sets the shared access token and starts observing the user
 * profile. When the result is null, it hides the loading view and finishes the login screen.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import com.lorvenor.picture.beautify.app.dialog.LoginDialog;
import com.lorvenor.picture.beautify.app.model.LoginModel;

import java.io.UnsupportedEncodingException;

import app.account.AccountManager;
import app.session.AppContext;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import util.Base64;

public final class LoginResultObserver implements Observer {
    public final LoginDialog loginDialog;

    public LoginResultObserver(LoginDialog loginDialog) {
        this.loginDialog = loginDialog;
    }

    @Override
    public final void onChanged(Object obj) {
        LoginDialog loginDialog = this.loginDialog;
        LoginModel model = (LoginModel) obj;
        if (model != null) {
            String successToken = model.getSuccessToken();
            String encoded = "";
            try {
                // An empty token skips encryption, so an empty string is stored.
                if (!Intrinsics.areEqual(successToken, "")) {
                    try {
                        encoded = Base64.encode(AppUtils.aesEncrypt(successToken.getBytes("UTF-8"),
                                "YOUR_AES_KEY_16B".getBytes("UTF-8")));
                    } catch (UnsupportedEncodingException e) {
                        // The outer catch only prints this failure, so the preference write is
                        // skipped while the token is still applied below.
                        throw new SecurityException("encrypt fail!", e);
                    }
                }
                // commit writes synchronously and its result is ignored.
                SharedPreferences.Editor editor = AppContext.getApplication().getSharedPreferences("account_prefs", Context.MODE_PRIVATE).edit();
                editor.putString("success_token", encoded);
                editor.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This runs even when storing failed, so the token in memory and the stored one can
            // differ.
            AccountManager.accessToken = successToken;
            AccountManager.INSTANCE.observeUser(loginDialog, new ProfileObserver(loginDialog), false);
        } else {
            // The loading view is hidden only while the screen is not finishing and only if it is
            // showing.
            if (!loginDialog.isFinishing()) {
                Dialog loadingView = loginDialog.loadingView;
                if (loadingView.isShowing()) {
                    loginDialog.loadingView.hide();
                }
            }
            loginDialog.finish();
        }
    }
}

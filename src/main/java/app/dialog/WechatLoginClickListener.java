/*
 * Starts a WeChat login from the login screen, but only after the agreement checkbox is ticked.
 * Otherwise it shows a toast and does nothing else.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import com.lorvenor.picture.beautify.app.dialog.LoginDialog;

import app.login.LoginChannel;
import app.login.LoginManager;
import util.ToastUtil;

public final class WechatLoginClickListener implements View.OnClickListener {
    public final CheckBox checkBox;
    public final LoginDialog loginDialog;

    public WechatLoginClickListener(CheckBox checkBox, LoginDialog loginDialog) {
        this.checkBox = checkBox;
        this.loginDialog = loginDialog;
    }

    @Override
    public final void onClick(View v) {
        CheckBox checkBox = this.checkBox;
        LoginDialog loginDialog = this.loginDialog;
        if (!checkBox.isChecked()) {
            ToastUtil.show("请阅读协议并勾选同意按钮！！");
        } else {
            // The loading view is shown unless the screen is finishing or the view is already
            // showing.
            if (!loginDialog.isFinishing()) {
                Dialog loadingView = loginDialog.loadingView;
                if (!loadingView.isShowing()) {
                    loginDialog.loadingView.show();
                }
            }
            // The outcome comes back through WechatLoginAction, which forwards it to the login
            // dialog's result handler.
            LoginManager.companion.getInstance().login(loginDialog, LoginChannel.WECHAT, new WechatLoginAction(loginDialog));
        }
    }
}

/*
 * Adapts the login manager's three-argument callback for the QQ channel. It casts the status,
 * message and user info, then forwards them with the channel to the login dialog's result handler.
 */
package app.dialog;

import com.lorvenor.picture.beautify.app.dialog.LoginDialog;

import app.login.LoginChannel;
import app.login.LoginManager;
import app.login.LoginEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class QqLoginAction extends Lambda implements Function3 {
    public final LoginDialog dialog;

    public QqLoginAction(LoginDialog dialog) {
        super(3);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object status, Object message, Object userInfo) {
        LoginDialog.handleLoginResult(this.dialog, LoginChannel.QQ, (LoginEvent) status, (String) message,
                (LoginManager.LoginUserInfo) userInfo);
        return Unit.INSTANCE;
    }
}

/*
 * Opens the user service agreement page in the web activity, passing its address and an empty
 * title in the intent extras.
 */
package app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorvenor.picture.beautify.app.activity.WebActivity;
import com.lorvenor.picture.beautify.app.dialog.LoginDialog;

public final class UserServiceClickListener implements View.OnClickListener {
    public final LoginDialog loginDialog;

    public UserServiceClickListener(LoginDialog loginDialog) {
        this.loginDialog = loginDialog;
    }

    @Override
    public final void onClick(View v) {
        Activity activity = this.loginDialog;
        // The login screen is itself an activity, so it can start the web activity without a new
        // task flag.
        Intent intent = new Intent(activity, WebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url_key", "https://docs.example/protocol/user_service.html");
        bundle.putString("title_key", null);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}

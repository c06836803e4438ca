package app.dialog;

import android.content.Intent;

import com.lorvenor.picture.beautify.app.activity.WebActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the agreement (index 0) or the privacy policy (index 1) linked from the agreement dialog
 * in the web page screen.
 */
public final class LinkClickAction extends Lambda<Unit> implements Function0<Unit> {
    public final int index;
    public final AgreementDialog dialog;

    public LinkClickAction(int index, AgreementDialog dialog) {
        super(0);
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public Unit invoke() {
        String page = index == 0 ? "user_service" : "user_privacy";
        Intent intent = new Intent(dialog.activity, WebActivity.class);
        intent.putExtra("url_key", "https://docs.example/protocol/" + page + ".html");
        dialog.activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}

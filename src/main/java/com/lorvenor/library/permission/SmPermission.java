/*
 * Serves one permission request at a time to PermissionActivity through the static current field.
 * request either answers at once, or sets current and starts that activity, which later calls
 * onRequestResult. notifyResult clears current when it holds this request, then tells the callback
 * the state of all permissions, checked again at that moment rather than taken from the dialog.
 * The application context is filled in by with, so startPermissionActivity needs with to have run
 * first.
 */
package com.lorvenor.library.permission;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.permission.callback.PermissionResultListener;
import app.session.AppContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runtime permission request: SmPermission.with(permissions).setCallback(..).request(). Granted
 * permissions answer at once; otherwise a transparent PermissionActivity asks the user, and a
 * refusal the system wants explained goes once through the rationale handler first.
 */
public final class SmPermission {

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    public interface RationaleHandler {
        void showRationale(RationaleRequest request);

        interface RationaleRequest {
            void onRationaleResult(boolean proceed);
        }
    }

    /**
     * Taken from AppContext on the first with call; used for permission checks and to start
     * PermissionActivity.
     */
    public static Application application;
    /**
     * Waits for the return from the overlay settings screen (permission.OverlayPermissionChecker).
     */
    public static PermissionCallback pendingOverlayCallback;
    /**
     * The request PermissionActivity is serving.
     */
    static SmPermission current;

    final String[] permissions;
    private PermissionCallback callback;
    private RationaleHandler rationaleHandler;
    /**
     * Set once the rationale handler has been called, so a second refusal goes straight to the
     * callback instead of asking again.
     */
    private boolean rationaleShown;

    private SmPermission(String[] permissions) {
        this.permissions = permissions;
    }

    public static SmPermission with(String... permissions) {
        if (application == null) {
            application = AppContext.getApplication();
        }
        return new SmPermission(permissions);
    }

    public SmPermission setCallback(Function1<? super Boolean, Unit> callback) {
        this.callback = new PermissionResultListener(callback);
        return this;
    }

    public SmPermission setRationalCallback(RationaleHandler handler) {
        this.rationaleHandler = handler;
        return this;
    }

    public void request() {
        if (isGranted()) {
            notifyResult();
        } else {
            startPermissionActivity();
        }
    }

    public void startPermissionActivity() {
        current = this;
        Intent intent = new Intent(application, PermissionActivity.class);
        // Started from the application context rather than an activity, which requires the
        // new-task flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    /**
     * Tells the callback whether every permission is now granted.
     */
    public void notifyResult() {
        // A newer request may have replaced current, so only this request's own entry is cleared.
        if (current == this) {
            current = null;
        }
        if (callback == null) {
            return;
        }
        if (isGranted()) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    /**
     * The user answered the system dialog shown by activity.
     */
    void onRequestResult(Activity activity) {
        // The rationale path runs only when all of these hold: some permission is still missing, a
        // handler is set, it has not run for this request, and the system says at least one
        // permission should be explained. The activity stays open while the handler decides.
        if (!isGranted() && rationaleHandler != null && !rationaleShown && shouldShowRationale(activity)) {
            rationaleShown = true;
            rationaleHandler.showRationale(new permission.PermissionRationaleRequest(activity, this));
            return;
        }
        activity.finish();
        notifyResult();
    }

    private boolean isGranted() {
        // Any one missing permission makes the whole request count as denied; an empty array
        // counts as granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(application, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private boolean shouldShowRationale(Activity activity) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }
}

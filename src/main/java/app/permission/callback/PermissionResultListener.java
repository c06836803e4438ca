/*
 * Adapts the permission library's granted and denied callbacks to one Kotlin function, passing
 * true from onGranted and false from onDenied.
 */
package app.permission.callback;

import com.lorvenor.library.permission.SmPermission;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PermissionResultListener implements SmPermission.PermissionCallback {

    public final Function1<Boolean, Unit> callback;

    @SuppressWarnings("unchecked")
    public PermissionResultListener(Function1<? super Boolean, Unit> callback) {
        // The unchecked cast holds because a function accepting any supertype of Boolean accepts
        // Boolean.
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public void onGranted() {
        Function1<Boolean, Unit> function = this.callback;
        Boolean result = Boolean.TRUE;
        function.invoke(result);
    }

    @Override
    public void onDenied() {
        Function1<Boolean, Unit> function = this.callback;
        Boolean result = Boolean.FALSE;
        function.invoke(result);
    }
}

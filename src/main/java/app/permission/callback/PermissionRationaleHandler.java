/*
 * Answers every rationale request by showing a refusal toast and then calling onRationaleResult
 * with true.
 */
package app.permission.callback;

import com.lorvenor.library.permission.SmPermission;

import kotlin.jvm.internal.Intrinsics;
import util.ToastUtil;

public final class PermissionRationaleHandler implements SmPermission.RationaleHandler {

    @Override
    public void showRationale(SmPermission.RationaleHandler.RationaleRequest request) {
        ToastUtil.showFormatted("您拒绝申请就无法使用该服务");
        // The toast is shown before this check, so a null request still shows it and then throws.
        Intrinsics.checkNotNull(request);
        request.onRationaleResult(true);
    }
}

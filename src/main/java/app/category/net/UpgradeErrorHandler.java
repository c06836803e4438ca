/*
 * Failure callback for the update check: shows a fixed long toast and posts null; the throwable
 * itself is neither logged nor read.
 */
package app.category.net;

import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.lorvenor.picture.beautify.app.model.UpgradeModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import util.ToastUtil;

public final class UpgradeErrorHandler extends Lambda implements Function2 {
    public final MutableLiveData<UpgradeModel> $upgrade;

    public UpgradeErrorHandler(MutableLiveData<UpgradeModel> mutableLiveData) {
        super(2);
        this.$upgrade = mutableLiveData;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object androidScope, Object throwable) {
        ToastUtil.show("检查更新失败", Toast.LENGTH_LONG);
        // Null tells upgrade observers the check failed; the toast is shown whether or not
        // anything observes.
        $upgrade.postValue(null);
        return Unit.INSTANCE;
    }
}

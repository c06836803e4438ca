/*
 * Asks the server about an upgrade for the installed build and publishes the resulting
 * UpgradeModel, or null, to a LiveData. The class implements suspend (CoroutineScope) -> Unit, so
 * an instance can be passed wherever such a lambda is expected, and invoking it just calls
 * getUpgradeInfo. The form block runs on the IO dispatcher and reads the app's versionCode there.
 */
package app.category.net

import android.content.pm.PackageManager
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.network.ApiClient
import app.session.AppContext
import app.util.AppUtils
import com.lorvenor.picture.beautify.app.model.UpgradeModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import util.ToastUtil

class UpgradeInfoTask(private val result: MutableLiveData<UpgradeModel?>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = getUpgradeInfo(scope)

    suspend fun getUpgradeInfo(scope: CoroutineScope) {
        val response = scope.async(Dispatchers.IO + SupervisorJob()) {
            UpgradeInfoPostCoroutine(
                ApiClient.httpClient,
                "/api/upgrade"
            ) {
                val packageName: String = AppContext.getContext().packageName
                // The value -1 is sent when the package name is blank or the package lookup
                // throws.
                var versionCode = -1
                if (!AppUtils.isBlank(packageName)) {
                    try {
                        val packageInfo = AppContext.getContext()
                            .packageManager
                            .getPackageInfo(packageName, 0)
                        versionCode = packageInfo?.versionCode ?: -1
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                    }
                }
                addInt("version", versionCode)
            }.send(this)
        }.await()
        if (response.isSuccessful && response.data != null) {
            result.postValue(response.data)
        } else {
            // A failure with code 200 or 404 posts null silently. Any other code, such as 500,
            // first shows a long toast.
            if (response.code != 200 && response.code != 404) {
                ToastUtil.show(String.format("检查更新失败"), Toast.LENGTH_LONG)
            }
            result.postValue(null)
        }
    }
}

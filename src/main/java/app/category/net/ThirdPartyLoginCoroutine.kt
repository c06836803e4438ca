/*
 * Sends a third-party login POST on the IO dispatcher with caller-supplied headers and converts
 * the response into a LoginModel. It then posts the response's data to the LiveData. A request or
 * conversion failure is rethrown from await, and in that case nothing is posted.
 */
package app.category.net

import androidx.lifecycle.MutableLiveData
import java.net.URLEncoder
import app.network.ApiClient
import app.net.type.TypeToken
import com.lorvenor.picture.beautify.app.model.LoginModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import java.util.concurrent.CancellationException

class ThirdPartyLoginCoroutine(
    private val loginLiveData: MutableLiveData<LoginModel>,
    private val headers: Map<String, String>
) {

    suspend fun login(coroutineScope: CoroutineScope) {
        // Awaited at once, so async here only moves the single request onto the IO dispatcher.
        val loginModel = coroutineScope.async(Dispatchers.IO + SupervisorJob()) {
            if (!isActive) throw CancellationException()
            // The scope's exception handler, if any, rides along as the request tag. Each extra
            // header is added one by one, URL-encoded as UTF-8 so a non-ASCII value can be sent.
            ApiClient.httpClient.post("/api/user/login/thirdparty", {
                this@async.coroutineContext[CoroutineExceptionHandler]?.let { tag = it }
                headers.forEach { (key, value) -> requestBuilder.addHeader(key, URLEncoder.encode(value, "UTF-8")) }
            }).let { it.config.converter!!.convert<LoginModel>(it.execute().execute(), LoginModelType().type) }
        }.await()

        val result = loginModel.data
        // Both conditions are required: a successful response whose data is null still posts null.
        if (loginModel.isSuccessful && result != null) {
            loginLiveData.postValue(result)
        } else {
            loginLiveData.postValue(null)
        }
    }

    /**
     * Its type is handed to the converter to name the parsed result.
     */
    class LoginModelType: TypeToken<LoginModel>()

}

/*
 * Fetches remote configuration while the splash screen is shown and decides where the app goes
 * next. invoke runs ConfigCoroutine on the IO dispatcher, which posts to /api/config with no form
 * fields and converts the body to a string map. On success the map is wrapped in a ConfigModel,
 * stored and announced to listeners, and MainActivity is opened.
 */
package app.handlers

import android.content.Intent
import app.config.ConfigManager
import app.config.core.ConfigNotifyTask
import app.net.NetClient
import app.net.request.FormRequest
import app.net.type.TypeToken
import app.network.ApiClient
import com.lorvenor.library.config.core.ConfigModel
import com.lorvenor.net.response.Response
import com.lorvenor.picture.beautify.app.activity.MainActivity
import com.lorvenor.picture.beautify.app.activity.SplashActivity
import executor.PriorityExecutor
import kotlinx.coroutines.*

class InitConfigCoroutine(private val activity: SplashActivity) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // SupervisorJob keeps a request failure from cancelling coroutineScope; await rethrows it
        // to this caller.
        val rsp = coroutineScope.async(Dispatchers.IO + SupervisorJob()) {
            ConfigCoroutine<Map<String, String>>(ApiClient.httpClient, "/api/config", null).invoke(this)
        }.await()
        if (rsp.isSuccessful() && rsp.data != null) {
            val model = ConfigModel("1", "1.0.0", "1", rsp.data)
            // If no store exists the config is dropped, but navigation still happens.
            ConfigManager.instance.store?.let { store ->
                store.model = model
                store.values = model.content
                // The notify task is queued only after model and values are both assigned.
                PriorityExecutor.execute(ConfigNotifyTask(store))
            }
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        } else {
            // On failure the splash screen closes without opening MainActivity.
            activity.finish()
        }
    }

    class ConfigCoroutine<T>(
        private val httpClient: NetClient,
        private val url: String,
        private val requestBuilder: ((FormRequest.FormBuilder) -> Unit)?
    ) {
        fun invoke(coroutineScope: CoroutineScope): Response<T> {
            if (!coroutineScope.isActive) throw CancellationException()
            val request = httpClient.post(url) {
                // attach the scope's exception handler to the request, if there is one
                coroutineScope.coroutineContext[CoroutineExceptionHandler]?.let {
                    this.tag = it
                }
                this@ConfigCoroutine.requestBuilder?.invoke(this)
            }
            val response = request.execute()
            val typeToken = MapTypeToken().type
            return request.config.converter!!.convert(response.execute(), typeToken)
        }

        class MapTypeToken : TypeToken<Map<String, String>>()
    }

}

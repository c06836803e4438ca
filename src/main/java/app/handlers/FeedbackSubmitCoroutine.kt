/*
 * Submits feedback text and hands the parsed result to a callback. invoke runs an
 * AddStateCoroutine on the IO dispatcher, which posts the content as an encoded form field through
 * FeedbackContentSetter and converts the body to an AddStateModel.
 */
package app.handlers

import app.net.NetClient
import app.net.request.FormRequest
import app.net.type.TypeToken
import app.network.ApiClient
import com.lorvenor.net.response.Response
import com.lorvenor.picture.beautify.app.model.AddStateModel
import kotlinx.coroutines.*

class FeedbackSubmitCoroutine(
    private val callback: (AddStateModel?) -> Unit,
    private val content: String
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // The SupervisorJob replaces the caller's job as parent, so a failing request does not
        // cancel coroutineScope; await rethrows its exception instead.
        val rsp = coroutineScope.async(Dispatchers.IO + SupervisorJob()) {
            AddStateCoroutine<AddStateModel>(
                ApiClient.httpClient,
                "/api/feedback/submit",
                FeedbackContentSetter(content)
            ).invoke(this)
        }.await()
        // A failed response and a successful one without data both give the callback null.
        if (rsp.isSuccessful && rsp.data != null) {
            callback(rsp.data)
        } else {
            callback(null)
        }
    }

    class FeedbackContentSetter(val content: String) : (FormRequest.FormBuilder) -> Unit {
        override fun invoke(form: FormRequest.FormBuilder) {
            form.addEncoded("content", content)
        }
    }

    class AddStateCoroutine<T>(
        private val httpClient: NetClient,
        private val url: String,
        private val requestBuilder: ((FormRequest.FormBuilder) -> Unit)?
    ) {
        fun invoke(coroutineScope: CoroutineScope): Response<T> {
            // Throws CancellationException before building any request if the scope is already
            // cancelled.
            if (!coroutineScope.isActive) throw CancellationException()
            val request = httpClient.post(url) {
                // attach the scope's exception handler to the request, if there is one
                coroutineScope.coroutineContext[CoroutineExceptionHandler]?.let {
                    this.tag = it
                }
                this@AddStateCoroutine.requestBuilder?.invoke(this)
            }
            val response = request.execute()
            // The token fixes the result type to AddStateModel whatever T is.
            val typeToken = AddStateModelTypeToken().type
            return request.config.converter!!.convert(response.execute(), typeToken)
        }

        class AddStateModelTypeToken : TypeToken<AddStateModel>()
    }

}

/*
 * Sends one form POST to a fixed url through the given NetClient and returns the reply as a
 * Response of PicturePageModel. send first checks that the scope is still active. It then builds
 * the request with the caller's optional form block, executes it, and passes the body to the
 * converter configured on the request.
 */
package app.category.net

import app.net.NetClient
import app.net.request.FormRequest
import app.net.type.TypeToken
import com.lorvenor.net.response.Response
import com.lorvenor.picture.beautify.app.model.PicturePageModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class PictureListPostCoroutine(
    private val client: NetClient,
    private val url: String,
    private val block: (FormRequest.FormBuilder.() -> Unit)?
) {
    suspend fun send(scope: CoroutineScope): Response<PicturePageModel> {
        if (!scope.isActive) {
            throw CancellationException()
        }
        // The scope's exception handler, if it has one, is set as the request tag before the
        // caller's fields are added.
        val request = client.post(url) {
            // Hand the scope's exception handler over to the request
            scope.coroutineContext[CoroutineExceptionHandler]?.also {
                tag = it
            }
            block?.invoke(this)
        }
        val response = request.execute()
        // Throws NullPointerException when the request config has no converter.
        val converter = request.config.converter!!
        // The anonymous subclass keeps PicturePageModel in its generic supertype, so the converter
        // gets the concrete target type.
        val typeToken = object : TypeToken<PicturePageModel>() {}
        return converter.convert<PicturePageModel>(response.execute(), typeToken.type)
    }
}

/*
 * Fetches the category list for a type by posting a form to /api/category and publishes it to a
 * LiveData. load awaits PostCoroutine.post in an IO async; post checks the async is still active,
 * executes the request and converts the body with the request's configured converter. An
 * unsuccessful response or one without data is published as an empty list.
 */
package app.category.net

import androidx.lifecycle.MutableLiveData
import app.net.NetClient
import app.net.request.FormRequest
import app.net.type.TypeToken
import app.network.ApiClient
import com.lorvenor.net.response.Response
import com.lorvenor.picture.beautify.app.model.CategoryModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive

object CategoryLoadCoroutine {

    suspend fun load(scope: CoroutineScope, liveData: MutableLiveData<List<CategoryModel>>, type: Int) {

        // An exception thrown by post is rethrown by await, so in that case nothing is posted to
        // liveData.
        val body = scope.async(Dispatchers.IO + SupervisorJob()) {
            PostCoroutine.post(this, ApiClient.httpClient, "/api/category") {
                addInt("type", type)
            }
        }.await()

        if (body.isSuccessful && body.data != null){
            liveData.postValue(body.data!!)
        } else liveData.postValue(ArrayList())
    }

    object PostCoroutine {
        fun post(scope: CoroutineScope, httpClient: NetClient, path: String, block: (FormRequest.FormBuilder.() -> Unit)? = null): Response<List<CategoryModel>> {
            if (!scope.isActive) throw CancellationException()
            val request = httpClient.post(path) {
                scope.coroutineContext[CoroutineExceptionHandler]?.let { tag = it }
                block?.invoke(this)
            }

            val body = request.execute()
            // Throws NullPointerException when the request config has no converter.
            val converter = request.config.converter!!
            return converter.convert(body.execute(), CategoryListToken().type)
        }

        class CategoryListToken : TypeToken<List<CategoryModel>>()

    }
}

/*
 * Loads one page of pictures for a category and publishes it to a LiveData. getPictureList runs
 * the POST on the IO dispatcher and waits for it. It then posts the page model, or null for an
 * unsuccessful reply or one without data.
 */
package app.category.net

import androidx.lifecycle.MutableLiveData
import app.network.ApiClient
import com.lorvenor.picture.beautify.app.model.PicturePageModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

class PictureListTask(
    private val result: MutableLiveData<PicturePageModel?>,
    private val type: Int,
    private val categoryId: Int,
    private val page: Int,
    private val pageSize: Int
) {
    suspend fun getPictureList(scope: CoroutineScope) {
        // The SupervisorJob replaces the scope's job for this child, so a failure here does not
        // cancel the scope; await still rethrows it.
        val response = scope.async(Dispatchers.IO + SupervisorJob()) {
            PictureListPostCoroutine(
                ApiClient.httpClient,
                "/api/picture"
            ) {
                addInt("type", type)
                addInt("cid", categoryId)
                addInt("page", page)
                addInt("size", pageSize)
            }.send(this)
        }.await()
        if (response.isSuccessful && response.data != null) {
            // postValue lets this run on whatever thread resumed after await.
            result.postValue(response.data)
        } else {
            result.postValue(null)
        }
    }
}

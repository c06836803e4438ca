/*
 * Fetches home-screen content with three POST requests that run concurrently on the IO dispatcher:
 * banners, avatar pictures and wallpaper pictures. Each response goes through the client's
 * converter, using one of the nested token types as its target type. load suspends until all three
 * finish, merges their data fields into one MergeHomeModel, posts it and prints the elapsed time.
 */
package app.category.net

import androidx.lifecycle.MutableLiveData
import app.network.ApiClient
import app.net.type.TypeToken
import com.lorvenor.picture.beautify.app.model.BannerModel
import com.lorvenor.picture.beautify.app.model.MergeHomeModel
import com.lorvenor.picture.beautify.app.model.PictureHotModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import java.util.concurrent.CancellationException

class MergeHomeCoroutine(
    private val mergeLiveData: MutableLiveData<MergeHomeModel>
) {

    suspend fun load(coroutineScope: CoroutineScope) {
        val startTime = System.currentTimeMillis()

        // All three async blocks start before any await, so total time is roughly that of the
        // slowest request rather than the sum.
        val bannerData = coroutineScope.async(Dispatchers.IO + SupervisorJob()) {
            // Throws before the request is sent if this coroutine is already cancelled.
            if (!isActive) throw CancellationException()
            ApiClient.httpClient.post("/api/banner", {
                // The scope's exception handler, if there is one, is passed along as the request
                // tag.
                this@async.coroutineContext[CoroutineExceptionHandler]?.let { tag = it }
            }).let { it.config.converter!!.convert<List<BannerModel>>(it.execute().execute(), BannerListType().type) }
        }
        val avatarData = coroutineScope.async(Dispatchers.IO + SupervisorJob()) {
            if (!isActive) throw CancellationException()
            ApiClient.httpClient.post("/api/picture/avatar", {
                this@async.coroutineContext[CoroutineExceptionHandler]?.let { tag = it }
            }).let { it.config.converter!!.convert<PictureHotModel>(it.execute().execute(), AvatarModelType().type) }
        }
        val wallpaperData = coroutineScope.async(Dispatchers.IO + SupervisorJob()) {
            if (!isActive) throw CancellationException()
            ApiClient.httpClient.post("/api/picture/wallpaper", {
                this@async.coroutineContext[CoroutineExceptionHandler]?.let { tag = it }
            }).let { it.config.converter!!.convert<PictureHotModel>(it.execute().execute(), WallpaperModelType().type) }
        }

        // Results are awaited in order banners, avatars, wallpapers; the first failure is rethrown
        // here and nothing is posted.
        val mergeHomeModel = MergeHomeModel(
            banners = bannerData.await().data,
            avatars = avatarData.await().data,
            wallpapers = wallpaperData.await().data
        )
        // postValue lets this run off the main thread.
        mergeLiveData.postValue(mergeHomeModel)
        // Measured from before the requests were launched.
        println("执行耗时：${System.currentTimeMillis() - startTime}ms")
    }


    /**
     * Its type is handed to the converter to name the parsed result.
     */
    class BannerListType: TypeToken<List<BannerModel>>()

    class AvatarModelType: TypeToken<PictureHotModel>()

    class WallpaperModelType: TypeToken<PictureHotModel>()

}

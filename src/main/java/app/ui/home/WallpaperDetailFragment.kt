/*
 * Shows one wallpaper, with a title bar and a save button. initView reads the same three arguments
 * as the avatar detail screen and loads the picture. It also wires the back button, a tap on the
 * image that goes to VisibilityToggleListener, and the download view, which goes to
 * SaveClickListener. The arguments must be read before those listeners run, since they use
 * pictureListModel and baseUri.
 */
package app.ui.home

import android.os.Bundle
import android.view.View
import com.iiitool.mhzs.R
import app.base.BaseBindingFragment
import app.base.DetailViewModel
import app.databinding.PicDownloadTitleBarBinding
import com.lorvenor.picture.beautify.app.model.PicStyleModel
import com.lorvenor.picture.beautify.app.model.PictureListModel
import app.tracking.page.PageNameProvider
import app.image.loadImage
import kotlin.properties.Delegates

class WallpaperDetailFragment :
    BaseBindingFragment<DetailViewModel, PicDownloadTitleBarBinding>(),
    PageNameProvider {

    companion object {}

    lateinit var pictureListModel: PictureListModel
    /**
     * Starts true to match the title bar, which initView makes VISIBLE. This class never changes
     * it.
     */
    @JvmField var barsVisible = true
    /**
     * This is public because SaveClickListener reads it to build the save URL.
     */
    var baseUri: String by Delegates.notNull()
    private var picStyleModel: PicStyleModel by Delegates.notNull()

    override fun getPageName(): String = "PictureWallpaperDetailFragment"

    override fun getLayoutId() = R.layout.fragment_picture_wallpaper_detail
    override fun initView(savedInstanceState: Bundle?) {
        pictureListModel = arguments?.getParcelable("picture_list_Key")!!
        baseUri = arguments?.getString("base_uri_key") ?: ""
        picStyleModel = arguments?.getParcelable("pic_style_model_key")!!

        binding.titleBarView.visibility = View.VISIBLE
        binding.titleBarView.leftView.setOnClickListener(
            BackClickListener(this)
        )

        // Inside apply, this means picDetailView, so the toggle listener needs the labeled
        // this@WallpaperDetailFragment.
        binding.picDetailView.apply {
            loadImage(pictureListModel.getPictureUrl(baseUri))
            setOnClickListener(
                VisibilityToggleListener(this@WallpaperDetailFragment)
            )
        }
        binding.picDownloadView.setOnClickListener(
            SaveClickListener(this)
        )
    }

    override fun onLazyLoad() {

    }
}

/*
 * Shows a single avatar picture. initView reads the picture model, the base URI and the style
 * model from the fragment arguments, then loads the URL the model builds from that base into the
 * image view. onLazyLoad does nothing.
 */
package app.ui.home

import android.os.Bundle
import com.iiitool.mhzs.R
import app.base.BaseBindingFragment
import app.base.DetailViewModel
import app.databinding.PicDetailCardBinding
import com.lorvenor.picture.beautify.app.model.PicStyleModel
import com.lorvenor.picture.beautify.app.model.PictureListModel
import app.tracking.page.PageNameProvider
import app.image.loadImage
import kotlin.properties.Delegates

class AvatarDetailFragment :
    BaseBindingFragment<DetailViewModel, PicDetailCardBinding>(),
    PageNameProvider {

    companion object {}

    lateinit var pictureListModel: PictureListModel
    /**
     * With Delegates.notNull, reading the value before initView assigns it throws
     * IllegalStateException.
     */
    var baseUri: String by Delegates.notNull()
    private var picStyleModel: PicStyleModel by Delegates.notNull()

    override fun getPageName(): String = "PictureAvatarDetailFragment"

    override fun getLayoutId() = R.layout.fragment_picture_avatar_detail
    override fun initView(savedInstanceState: Bundle?) {
        // Both parcelables are required and !! throws if either is missing. baseUri falls back to
        // an empty string.
        pictureListModel = arguments?.getParcelable("picture_list_Key")!!
        baseUri = arguments?.getString("base_uri_key") ?: ""
        picStyleModel = arguments?.getParcelable("pic_style_model_key")!!

        binding.imageView.loadImage(pictureListModel.getPictureUrl(baseUri))
    }

    override fun onLazyLoad() {

    }
}

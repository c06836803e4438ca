/*
 * Binds one avatar thumbnail in a three-column arrangement, and each item spans two units. It
 * builds the thumbnail URL from userId and the avatar thumbnail style and sizes the cell from the
 * screen width. Image taps go to a DetailClickListener built from this item and the holder.
 */
package app.beautify.home.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.image.loadImage
import app.util.AppUtils
import com.iiitool.mhzs.R
import com.lorvenor.picture.beautify.app.model.PicStyleModel
import com.lorvenor.picture.beautify.app.model.PictureListModel

class AvatarItem(@JvmField val userId:String,@JvmField val picStyle:PicStyleModel,@JvmField val pictures:List<PictureListModel>,val picture:PictureListModel,@JvmField val position:Int) :AdapterItem<PictureListModel, RecyclerView.ViewHolder>(picture){
    override fun getViewType(): Int = R.layout.item_hot_avatar
    override fun getSpanSize(): Int = 2
    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).apply {
            val viewImage = findView<ImageView>(R.id.avatar_image)
            val url = picture.getPictureUrl(userId,picStyle.avatarThumbnailStyle)
            viewImage?.loadImage(url)
            val params = itemView.layoutParams as RecyclerView.LayoutParams
            // The height is a third of the screen width minus 14dp. With a 1080 px screen at
            // density 3, this gives 360 - 42 = 318 px.
            params.height = AppUtils.getScreenWidth() / 3 - AppUtils.dp2px(14f)
            // The column comes from the position stored in this item, not from the bind parameter
            // of the same name. Outer columns get 6dp at the screen edge and 4dp on the inner
            // side.
            if (this@AvatarItem.position % 3 == 0){
                params.leftMargin = AppUtils.dp2px(6F)
                params.rightMargin= AppUtils.dp2px(4f)
            }
            if (this@AvatarItem.position % 3 == 1){
                params.rightMargin= AppUtils.dp2px(4f)
                params.leftMargin = AppUtils.dp2px(4f)
            }
            if (this@AvatarItem.position % 3 == 2){
                params.rightMargin = AppUtils.dp2px(6F)
                params.leftMargin = AppUtils.dp2px(4f)
            }
            itemView.layoutParams = params
            viewImage?.setOnClickListener(DetailClickListener(this@AvatarItem,this))
        }
    }
}

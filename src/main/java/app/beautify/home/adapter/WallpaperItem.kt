/*
 * Binds one wallpaper thumbnail in a two-column arrangement, and each item spans three units. The
 * thumbnail loads with a callback that receives both the image view and the background view. Taps
 * anywhere on the item go to a DetailByTypeClickListener.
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

class WallpaperItem(@JvmField val userId:String,@JvmField val picStyle:PicStyleModel,@JvmField val pictures:List<PictureListModel>,val picture:PictureListModel,@JvmField val position:Int) :
    AdapterItem<PictureListModel, RecyclerView.ViewHolder>(picture){
    override fun getViewType(): Int = R.layout.item_hot_wallpaper

    override fun getSpanSize(): Int = 3

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).apply {
            val background = findView<ImageView>(R.id.background)
            val viewImage = findView<ImageView>(R.id.image)
            val url = picture.getPictureUrl(userId,picStyle.wallpaperThumbnailStyle)
            viewImage?.loadImage(url,ImageLoadCallback(viewImage,background))

            val params = itemView.layoutParams as RecyclerView.LayoutParams
            // Column parity comes from the stored position. Even items sit on the left with 12dp
            // at the edge and 6dp toward the middle, and odd items mirror that, so neighbouring
            // items end up 12dp apart.
            if (this@WallpaperItem.position % 2 == 0){
                params.leftMargin  = AppUtils.dp2px(12f)
                params.rightMargin = AppUtils.dp2px(6f)
            }
            if (this@WallpaperItem.position % 2 == 1){
                params.rightMargin = AppUtils.dp2px(12f)
                params.leftMargin = AppUtils.dp2px(6f)
            }

            // Assigning the params back makes the view pick up the changed margins.
            itemView.layoutParams = params
            itemView.setOnClickListener(DetailByTypeClickListener(this@WallpaperItem,this))
        }
    }
}

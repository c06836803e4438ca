/*
 * Binds one wallpaper cell: it loads the thumbnail built from baseUri and the wallpaper thumbnail
 * style into R.id.image, sets side margins by column and attaches a GridItemClickListener. Unlike
 * the avatar item it leaves the cell height to the layout item_picture_wallpager, and it takes one
 * span of the grid.
 */
package app.beautify.home.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import com.lib.core.util.ImageLoader
import app.util.AppUtils
import com.iiitool.mhzs.R
import com.lorvenor.picture.beautify.app.model.PicStyleModel
import com.lorvenor.picture.beautify.app.model.PictureListModel

/**
 * 壁纸 通用模版
 */
class WallpaperPictureItem(
    /**
     * 图片地址前缀
     */
    val baseUri: String,
    /**
     * 图片样式
     */
    val pictureStyleModel: PicStyleModel,
    /**
     * 列表样式
     */
    private val pictureListModel: PictureListModel,
    /**
     * 点击的位置
     */
    private val adapterPosition: Int,
    /**
     * 列表页码
     */
    val pageIndex: Int,
    /**
     * 分类ID
     */
    val cid: Int,
    val itemType: Int,
): AdapterItem<PictureListModel, BaseViewHolder>(pictureListModel) {
    override fun bindView(holder: BaseViewHolder, index: Int) {
        //获取对应控件
        val image = holder.findView<ImageView>(R.id.image)
        //获取图片Url
        val imageUrl = pictureListModel.getPictureUrl(baseUri, pictureStyleModel.wallpaperThumbnailStyle)
        //设置图片可见
        image?.visibility = View.VISIBLE
        //加载图片
        image?.let { ImageLoader.load(it, imageUrl) }
        val itemView = holder.itemView
        //添加边距
        val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
        // Margins follow adapterPosition modulo 3: position 4 is a middle cell with 2dp each side,
        // position 5 a right cell with 4dp outside, so neighbours are always 4dp apart.
        if (adapterPosition % 3 == 0) {
            layoutParams.leftMargin = AppUtils.dp2px(4F)
            layoutParams.rightMargin = AppUtils.dp2px(2F)
        }
        if (adapterPosition % 3 == 1) {
            layoutParams.rightMargin = AppUtils.dp2px(2F)
            layoutParams.leftMargin = AppUtils.dp2px(2F)
        }
        if (adapterPosition % 3 == 2) {
            layoutParams.rightMargin = AppUtils.dp2px(4F)
            layoutParams.leftMargin = AppUtils.dp2px(2F)
        }
        //item点击事件
        image?.setOnClickListener(GridItemClickListener(this, holder, index))
    }

    override fun getViewType(): Int {
        return R.layout.item_picture_wallpager
    }

    override fun getSpanSize(): Int {
        // Each wallpaper cell fills a single span.
        return 1
    }
}

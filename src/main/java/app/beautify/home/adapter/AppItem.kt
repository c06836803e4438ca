/*
 * Binds one tool entry of the home grid, and each entry takes one span. It sets margins from the
 * adapter position to draw thin gaps, loads the icon with Glide and fills in the title and
 * description. Taps go to a TipClickListener that holds the view holder.
 */
package app.beautify.home.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.beautify.model.BeautifyItemModel
import com.bumptech.glide.Glide
import app.session.AppContext
import com.iiitool.mhzs.R

class AppItem(val adapterData:BeautifyItemModel,val spanCount:Int):AdapterItem<Any?, BaseViewHolder>() {
    override fun getViewType(): Int = R.layout.item_beautify_tool
    override fun getSpanSize(): Int = 1
    override fun bindView(holder: BaseViewHolder, position: Int) {
        (holder as BaseViewHolder).apply {
            val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
            // A null application context fails the bind with ExceptionInInitializerError.
            val context = AppContext.get()
                ?: throw ExceptionInInitializerError("\u8bf7\u5148\u5728\u5168\u5c40Application\u4e2d\u8c03\u7528 SmallsUI.init() \u521d\u59cb\u5316\uff01")
            val density = context.resources.displayMetrics.density
            // The gap is 1dp rounded to pixels. At density 3.0, (3.0 + 0.5).toInt() = 3, and each
            // side of a pair gets 3 / 2 = 1 px.
            val dividerSpace = (1.0f * density + 0.5f).toInt()
            // Margins are cleared first because a recycled view keeps whatever margins its
            // previous bind set.
            layoutParams.setMargins(0, 0, 0, 0)
            //靠左
            if (position % 2 == 0)
                layoutParams.rightMargin = dividerSpace / 2
            else //靠右
                layoutParams.leftMargin = dividerSpace / 2

            //除最后两项外留底部间距
            if (position != spanCount - 1 && position != spanCount - 2)
                layoutParams.bottomMargin = dividerSpace
            findView<ImageView>(R.id.iv_app).let {
                // The icon view is required here. If iv_app is missing, the !! throws instead of
                // skipping the load.
                Glide.with(itemView).load(adapterData.icon).into(it!!)
            }
            findView<TextView>(R.id.tv_title)?.apply {
                text = adapterData.title
            }
            findView<TextView>(R.id.tv_desc)?.apply {
                text = adapterData.desc
            }
            itemView.setOnClickListener(TipClickListener(holder))
        }
    }
}

/*
 * Supplies one adapter row whose view is a nested RecyclerView showing the tool icons in four
 * columns. createView builds that RecyclerView in code, full width, wrap-content height, 4dp top
 * margin and white. bindView attaches a new HomeIconAdapter over items on every bind; that adapter
 * inflates item_home_icon with data binding, fills title and icon, and passes position and this
 * outer item to ToolClickListener.
 */
package app.beautify.home.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.beautify.model.HomeToolModel
import app.databinding.ItemImageTitleBinding
import app.session.AppContext
import app.util.AppUtils
import com.iiitool.mhzs.R

/**
 * 首页 图标内容区 GridLayoutManager
 */
class HomeIconGridItem(@JvmField val activity: Activity, val items: List<HomeToolModel>) :
    AdapterItem<Any?, BaseViewHolder>() {

    /**
     * The view is created in code, not inflated, and bindView relies on it being a RecyclerView
     * when it casts itemView.
     */
    override fun createView(parent: ViewGroup): View {
        // 创建 RecyclerView
        val recyclerView = RecyclerView(parent.context, null)
        // 设置布局 参数
        val layoutParams: ViewGroup.LayoutParams =
            RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = AppUtils.dp2px(4F)
            }
        // 设置布局管理器
        recyclerView.layoutManager = GridLayoutManager(parent.context, 4)
        // 重新设置 布局参数
        recyclerView.layoutParams = layoutParams
        // 设置背景色
        recyclerView.setBackgroundColor(AppContext.get().let { ContextCompat.getColor(it, R.color.color_white) })
        // 返回创建的 RecyclerView
        return recyclerView
    }

    /**
     * Assigning the view's own params back goes through View.setLayoutParams, which requests a new
     * layout; a null holder throws through !!.
     */
    override fun onViewDetached(viewHolder: BaseViewHolder?) {
        val itemView = viewHolder!!.itemView
        val itemView1 = viewHolder.itemView
        // 重新设置 布局参数
        itemView.layoutParams = itemView1.layoutParams
    }

    /**
     * A fresh adapter is built on every bind, always over the same items list.
     */
    override fun bindView(holder: BaseViewHolder, index: Int) {
        val context = holder.itemView.context
        (holder.itemView as RecyclerView).adapter = HomeIconAdapter(context, items)
    }

    /**
     * The holder keeps the binding so onBindViewHolder reaches views without lookups.
     */
    class HomeIconViewHolder(view: View, val binding: ItemImageTitleBinding) :
        BaseViewHolder(view)

    /**
     * Declared inner so its click listener can receive this@HomeIconGridItem.
     */
    inner class HomeIconAdapter(
        context: Context,
        private val items: List<HomeToolModel>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val inflater: LayoutInflater = LayoutInflater.from(context)

        override fun onCreateViewHolder(
            viewGroup: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val inflate: ItemImageTitleBinding =
                DataBindingUtil.inflate(inflater, R.layout.item_home_icon, viewGroup, false)

            return HomeIconViewHolder(inflate.root, inflate)
        }

        override fun onBindViewHolder(
            viewHolder: RecyclerView.ViewHolder,
            position: Int
        ) {
            val item = items[position]
            // The cast holds because onCreateViewHolder only ever creates HomeIconViewHolder.
            val holder = viewHolder as HomeIconViewHolder
            // 绑定数据
            holder.binding.itemTitle.text = item.title
            // icon is an Int drawable resource id, as setImageResource expects.
            holder.binding.itemImage.setImageResource(item.icon)

            // 设置 item 点击事件
            holder.itemView.setOnClickListener(ToolClickListener(position, this@HomeIconGridItem))
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }
}

/*
 * Feeds a RecyclerView from a list of AdapterItem objects framed by header and footer views, with
 * positions running headers first, then data items, then footers. getItemViewType turns a position
 * into a view type: header and footer types are their SparseArray keys, and data types come from
 * the item's class. For data types it also records in typeToIndex the data index that
 * onCreateViewHolder later builds a holder from. Binding, detach callbacks and span sizing all
 * subtract the header count to turn a position into a data index. Row width comes from each item's
 * getSpanSize, through a SpanSizeLookup for grids and full-span flags for staggered grids.
 */
package app.adapter

import android.content.Context
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import java.lang.ref.WeakReference
import java.lang.reflect.ParameterizedType

open class MultiTypeAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater = LayoutInflater.from(context)
    /**
     * Data rows in display order; an adapter position minus getHeaderCount indexes into this list.
     */
    private val items = ArrayList<AdapterItem<*, out RecyclerView.ViewHolder>>()
    /**
     * Receives only the non-null data of items passed to addItems and is emptied by clearItems.
     */
    @JvmField val extras = ArrayList<Any>()
    /**
     * 根据recyclerview的type，找到对应的[AdapterItem]索引
     */
    private val typeToIndex = SparseIntArray()
    /**
     * Header views keyed by view type, so a key is both what getItemViewType returns and what
     * onCreateViewHolder looks up.
     */
    private var headerViews = SparseArray<View>()
    /**
     * Footer views use the same key-as-view-type scheme and, being public, can be filled from
     * outside.
     */
    var footerViews = SparseArray<View>()
    /**
     * A weak reference does not keep the RecyclerView reachable; it is used to map a holder back
     * to a position in onViewAttachedToWindow.
     */
    private var recyclerViewRef: WeakReference<RecyclerView>? = null


    override fun getItemViewType(position: Int): Int {

        if (isHeaderPosition(position)) {
            // SparseArray keeps keys sorted, so headers appear in ascending key order: with keys 5
            // and 9, position 0 gets type 5 and position 1 gets 9.
            return headerViews.keyAt(position)
        }

        if (isFooterPosition(position)) {
            // The footer index is the position past headers and data: with 2 headers and 10 items,
            // position 12 reads footer 0.
            return footerViews.keyAt(
                position - getHeaderCount() - getDataCount()
            )
        }

        val dataIndex = position - getHeaderCount()
        // All items of one class share a view type, and therefore one view pool. The position
        // recorded here is the data index onCreateViewHolder uses to pick the item to build from, so
        // getItemViewType must run before any holder of this type is created.
        val viewType = items[dataIndex].javaClass.hashCode()
        typeToIndex.put(viewType, dataIndex)
        return viewType
    }

    override fun getItemCount(): Int {
        // For example, 2 headers, 10 items and 1 footer give 13 positions.
        return getDataCount() + getHeaderCount() + footerViews.size()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerViewRef = WeakReference(recyclerView)
        // Only a GridLayoutManager present at attach time gets a lookup; staggered grids are
        // handled per holder in onViewAttachedToWindow.
        recyclerView.layoutManager?.let { layoutManager ->
            when (layoutManager) {
                is GridLayoutManager -> {
                    val spanCount = layoutManager.spanCount
                    // Counts are read on every call, so later header or item changes are picked
                    // up; only spanCount is captured once.
                    layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // 在头部或者底部，直接返回spanCount
                            if (isHeaderPosition(position) || isFooterPosition(position)) {
                                return spanCount
                            }

                            // 在数据中，计算head偏移后下标
                            val index = position - getHeaderCount()
                            if (index < this@MultiTypeAdapter.items.size) {
                                // 取出对应索引下的数据
                                val dataItem = getItem(index) ?: return spanCount
                                // 如果这个数据的spanSize<=0，则返回最大分割值
                                // 否则返回数据自身的spanSize
                                val itemSpanCount = dataItem.getSpanSize()
                                return if (itemSpanCount <= 0) {
                                    spanCount
                                } else {
                                    itemSpanCount
                                }
                            }
                            return spanCount
                        }
                    }
                }

            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Header and footer keys are checked first, so a data type equal to one of those keys is
        // built as that header or footer.
        if (headerViews.indexOfKey(viewType) >= 0) {
            return HeaderViewHolder(headerViews[viewType])
        } else if (footerViews.indexOfKey(viewType) >= 0) {
            return FooterViewHolder(footerViews[viewType])
        }

        // 找到对应的下标
        val idx = typeToIndex[viewType]
        // This is the data index last recorded for the type; SparseIntArray returns 0 for an
        // unknown type.
        val adapterItem = items[idx]
        //当使用onCreateView创建的viewholder才覆盖layoutId
        val v = adapterItem.createView(parent) ?: run {
            // When createView returns null, getViewType is inflated as a layout resource, and a
            // negative value throws.
            val layoutId = adapterItem.getViewType()
            if (layoutId < 0) {
                throw RuntimeException("SmAdapter -> SmDataItem:${adapterItem.javaClass.name} must override getItemView or getItemLayoutRes")
            }
            inflater.inflate(layoutId, parent, false)
        }
        (adapterItem.javaClass.genericSuperclass as? ParameterizedType)?.also {
            // The first type argument of the item's generic superclass that is a ViewHolder class
            // with a public (View) constructor is instantiated on v. A failing constructor is
            // printed and the next argument is tried. A non-parameterized superclass, or no usable
            // argument, ends in SimpleViewHolder.
            it.actualTypeArguments.forEach { type ->
                if (type is Class<*>) {
                    if (RecyclerView.ViewHolder::class.java.isAssignableFrom(type)) {
                        try {
                            val holder = type.getConstructor(View::class.java).newInstance(v)
                            return holder as RecyclerView.ViewHolder
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        return SimpleViewHolder(v)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {


        // Header and footer holders get no binding; their views are shown as given.
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            return
        }
        // position，计算负offset后查找数据
        val dataIndex = position - getHeaderCount()
        // An out-of-range index gives null and skips binding; bindView is passed the data index,
        // not the adapter position.
        val dataItem = getItem(dataIndex) ?: return


        // 然后绑定view，同时数据更新
        dataItem.bindView(holder, dataIndex)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Clearing the reference makes onViewAttachedToWindow return early from here on.
        recyclerViewRef?.clear()
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // 如果viewHolder是footer或者是header，则帮助他们设置FullSpan
        val position = recyclerViewRef?.get()?.getChildAdapterPosition(holder.itemView) ?: return
        // NO_POSITION (-1) is below the header count, so it is treated like a header here.
        val span = isHeaderPosition(position) || isFooterPosition(position)
        val dataIndex = position - getHeaderCount()
        val dataItem = getItem(
            dataIndex
        )
        val localParams = holder.itemView.layoutParams
        // Only staggered params are touched, and the flag is only ever set here, never reset, so a
        // recycled holder keeps a flag set earlier.
        if (localParams != null && localParams is StaggeredGridLayoutManager.LayoutParams) {
            val staggeredGridLayoutManager = recyclerViewRef?.get()?.layoutManager as StaggeredGridLayoutManager?
            if (span) {
                localParams.isFullSpan = true
                return
            } else {
                val itemSpanCount = dataItem?.getSpanSize()
                // Unlike the grid lookup, a span size of 0 or a null item does not fill the row:
                // with 3 spans, only a size of 3 sets full span.
                if (itemSpanCount == staggeredGridLayoutManager!!.spanCount) {
                    localParams.isFullSpan = true
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        // After removal adapterPosition can be NO_POSITION, which counts as a header and skips
        // onViewDetached.
        val position = holder.adapterPosition
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            return
        }
        val dataIndex = position - getHeaderCount()
        getItem(dataIndex)?.onViewDetached(holder)

    }

    fun clearItems() {
        // Headers and footers stay; only data rows and extras are dropped.
        items.clear()
        extras.clear()
        notifyDataSetChanged()
    }

    /**
     * Each item gets a reference to this adapter. Only non-null data is added to extras, so
     * extras can be shorter than items. Pass notify = false when the caller notifies itself.
     */
    fun addItems(adapterItems: List<AdapterItem<*, out RecyclerView.ViewHolder>>, notify: Boolean) {
        // With 2 headers and 5 existing items, new rows start at data index 5, and the insert is
        // notified from position 7.
        val startIndex = this.items.size
        for (adapterItem in adapterItems) {
            this.items.add(adapterItem)
            adapterItem.adapter = this
            adapterItem.data?.let { this.extras.add(it) }
        }
        if (notify) {
            notifyItemRangeInserted(startIndex + getHeaderCount(), adapterItems.size)
        }
    }

    fun getHeaderCount(): Int {
        return headerViews.size()
    }

    fun getDataCount(): Int {
        return this.items.size
    }

    fun getItem(index: Int): AdapterItem<*, RecyclerView.ViewHolder>? {
        // The unchecked cast widens the holder type so bindView accepts any ViewHolder; negative
        // and too-large indexes return null.
        return if (index in 0 until this.items.size) {
            this.items[index] as AdapterItem<*, RecyclerView.ViewHolder>
        } else null
    }

    fun isFooterPosition(position: Int): Boolean {
        // Every position past headers and data counts as a footer, including positions beyond
        // getItemCount.
        return position >= getHeaderCount() + getDataCount()
    }

    fun isHeaderPosition(position: Int): Boolean {
        // Negative positions, such as NO_POSITION, count as headers.
        return position < getHeaderCount()
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        var ITEM_TYPE_OFFSET: Int = 60 * 10_000_000
    }
}

/*
 * RecyclerView that triggers paging when a scroll stops near the end of the list and shows a
 * loading footer while dragging. The loading flag is shared: LoadMoreListener sets it before
 * calling onLoadMore, and loadFinished clears it, so no second load starts in between. Both
 * require the adapter to be a MultiTypeAdapter.
 */
package com.lorvenor.ui.widget.recycler

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapter.MultiTypeAdapter
import com.iiitool.mhzs.R

open class SmRecyclerView(context: Context?, attrs: AttributeSet?) :
    RecyclerView(context!!, attrs, 0) {
    var loading = false
    private var footerView: View? = null

    inner class LoadMoreListener(
        private val threshold: Int,
        private val onLoadMore: () -> Unit
    ) : OnScrollListener() {
        /**
         * Read once at construction, so the listener must be created after a MultiTypeAdapter has
         * been set.
         */
        private val adapter: MultiTypeAdapter = getAdapter() as MultiTypeAdapter

        private fun getLastVisibleItem(layoutManager: LayoutManager?): Int {
            return if (layoutManager is LinearLayoutManager) {
                layoutManager.findLastVisibleItemPosition()
            } else if (layoutManager is StaggeredGridLayoutManager) {
                // For a staggered grid only the first span's position is used.
                layoutManager.findLastVisibleItemPositions(null)[0]
            } else {
                -1
            }
        }

        private fun getFirstVisibleItem(layoutManager: LayoutManager?): Int {
            return if (layoutManager is LinearLayoutManager) {
                layoutManager.findFirstVisibleItemPosition()
            } else if (layoutManager is StaggeredGridLayoutManager) {
                layoutManager.findFirstVisibleItemPositions(null)[0]
            } else {
                -1
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (loading) {
                return
            }
            val count = adapter.getItemCount()
            if (count <= 0) {
                return
            }
            val canScrollDown = recyclerView.canScrollVertically(1)
            val lastVisibleItem = getLastVisibleItem(recyclerView.layoutManager)
            val firstVisibleItem = getFirstVisibleItem(recyclerView.layoutManager)
            // Layout managers other than linear or staggered give -1, which disables loading here.
            if (lastVisibleItem <= 0) {
                return
            }
            if (newState == SCROLL_STATE_DRAGGING) {
                // The footer shows if the list can still scroll down, or its last item is in view
                // while the top is scrolled past.
                if (canScrollDown || (lastVisibleItem >= count - 1 && firstVisibleItem > 0)) {
                    showFooter()
                }
            }
            if (newState != SCROLL_STATE_IDLE) {
                return
            }
            // The count includes header and footer rows. With 20 items and a threshold of 3, a
            // last visible position of 17 loads (20 - 17 = 3), while 16 does not.
            if (count - lastVisibleItem > threshold) {
                return
            }
            loading = true
            onLoadMore.invoke()
        }

        private fun showFooter() {
            if (footerView == null) {
                footerView = LayoutInflater.from(context)
                    .inflate(R.layout.layout_footer_loading, this@SmRecyclerView, false)
            }
            footerView?.let { footer ->
                // still attached somewhere: retry once it has been laid out again
                if (footer.parent != null) {
                    footer.post {
                        this.showFooter()
                    }
                    return
                }
                if (adapter.footerViews.indexOfValue(footer) < 0) {
                    // Each insertion takes a new key from MultiTypeAdapter.ITEM_TYPE_OFFSET, a
                    // counter shared across all adapters.
                    adapter.footerViews.put(MultiTypeAdapter.ITEM_TYPE_OFFSET++, footer)
                    adapter.notifyItemInserted(adapter.itemCount - 1)
                }
            }
        }
    }

    fun loadFinished(hasMore: Boolean) {
        val adapter = this.adapter
        if (adapter !is MultiTypeAdapter) {
            Log.e("SmRecyclerView", "loadFinished must use smAdapter")
            // This return leaves loading unchanged, so if it was set, further loads stay blocked.
            return
        }
        loading = false
        // With hasMore true, the footer stays for the next page.
        if (!hasMore) {
            footerView?.run {
                val index = adapter.footerViews.indexOfValue(footerView)
                if (index < 0) return@run
                adapter.footerViews.removeAt(index)
                // The footer's adapter position follows the headers and data, so with 1 header, 20
                // items and footer index 0 it is 21.
                val position = adapter.getHeaderCount() + index + adapter.getDataCount()
                adapter.notifyItemRemoved(position)
            }
        }
    }

    private var scrollListener: OnScrollListener? = null
}

/*
 * Base fragment for screens that show a paged list inside a pull-to-refresh layout. initView takes
 * its views from the binding, sets this fragment as the refresh listener, builds the layout
 * manager and MultiTypeAdapter, prepares the empty view and shows the loading bar. Subclasses pass
 * each loaded page to showList, which reads pageIndex to choose between replacing the adapter's
 * items (page 1) and appending them. start, from RefreshAnimation, sets pageIndex back to 1 unless
 * the recycler view is still loading.
 */
package app.base

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterItem
import app.adapter.MultiTypeAdapter
import app.session.AppContext
import app.ui.binding.PageBindingBase
import com.iiitool.mhzs.R
import com.lorvenor.ui.widget.empty.EmptyView
import com.lorvenor.ui.widget.recycler.SmRecyclerView
import com.lorvenor.ui.widget.refresh.RefreshLayout
import ui.refresh.animation.RefreshAnimation
import ui.refresh.header.ClassicsHeader
import ui.refresh.header.RefreshHeaderBase

abstract class ListFragment<VM : ViewModel> : BaseBindingFragment<VM, PageBindingBase>(),
    RefreshAnimation {

    // 1 means the first page is being shown
    @JvmField var pageIndex: Int = 1

    protected lateinit var recyclerView: SmRecyclerView
    protected lateinit var adapter: MultiTypeAdapter
    protected lateinit var layoutManager: RecyclerView.LayoutManager
    protected lateinit var refreshLayout: RefreshLayout
    protected lateinit var refreshHeaderView: RefreshHeaderBase
    protected var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * These three are open so subclasses can override them, and initView assigns them before any
     * other method reads them.
     */
    protected open lateinit var flContainer: FrameLayout
    protected open lateinit var emptyView: EmptyView
    protected open lateinit var loadingView: ContentLoadingProgressBar

    override fun getLayoutId(): Int = R.layout.fragment_list

    override fun initView(savedInstanceState: Bundle?) {
        flContainer = binding.container
        refreshLayout = binding.refreshLayout
        recyclerView = binding.recyclerView
        emptyView = binding.emptyView
        loadingView = binding.progressBar

        flContainer.setBackgroundColor(ContextCompat.getColor(AppContext.getApplication() as Context, R.color.list_background))
        recyclerView.setBackgroundColor(ContextCompat.getColor(AppContext.getApplication() as Context, R.color.color_white))
        refreshHeaderView = ClassicsHeader(context)

        refreshLayout.setDelay(500)
        refreshLayout.setRefreshOverView(refreshHeaderView)
        // The fragment itself is the listener because it implements RefreshAnimation.
        refreshLayout.setRefreshListener(this)

        // createLayoutManager is called before the adapter is attached, so an override decides the
        // layout from the start.
        layoutManager = createLayoutManager()
        adapter = MultiTypeAdapter(requireContext())

        recyclerView.setLayoutManager(layoutManager)
        recyclerView.setAdapter(adapter)

        emptyView.setVisibility(View.GONE)
        emptyView.setDesc(getString(R.string.list_empty_desc))
        emptyView.setIcon(R.string.if_empty3)
        val action: String = getString(R.string.list_empty_action)
        val retryListener = RetryClickListener(this)
        // An empty action string hides the retry button; otherwise the button shows the string,
        // and a click goes to a RetryClickListener that holds this fragment.
        if (TextUtils.isEmpty(action)) {
            emptyView.actionView.setVisibility(View.GONE)
        } else {
            emptyView.actionView.setVisibility(View.VISIBLE)
            emptyView.actionView.setText(action)
            emptyView.actionView.setOnClickListener(retryListener)
        }
        // The bar stays visible until showList receives a first page.
        loadingView.setVisibility(View.VISIBLE)
        pageIndex = 1
    }

    open fun showList(list: List<AdapterItem<*, out RecyclerView.ViewHolder>>?) {
        // Null and empty lists both count as empty, so the list!! calls below only run on a
        // non-null list.
        val empty: Boolean = list.isNullOrEmpty()
        if (pageIndex == 1) {
            this.loadingView.setVisibility(View.GONE)
            refreshLayout.finishRefresh()
            if (!empty) {
                emptyView.setVisibility(View.GONE)
                adapter.clearItems()
                adapter.addItems(list!!, true)
            } else {
                // Existing items are kept when a first page comes back empty: with 5 items
                // showing, an empty refresh leaves them in place and keeps the empty view hidden.
                if (adapter.itemCount <= 0) {
                    emptyView.setVisibility(View.VISIBLE)
                }
            }
        } else {
            if (!empty) {
                adapter.addItems(list!!, true)
            }
            // On later pages an empty result passes false, so page 3 returning no items reports
            // false and page 3 with items reports true.
            recyclerView.loadFinished(empty.not())
        }
    }

    override fun isRunning(): Boolean {
        return true
    }

    override fun start() {
        // While a load is still running, retry after it
        if (recyclerView.loading) {
            // pageIndex is left unchanged, so the page still loading is appended by showList and
            // does not replace the list.
            refreshLayout.post(RefreshRunnable(this))
            return
        }
        pageIndex = 1
    }

    /**
     * The default is a vertical, non-reversed LinearLayoutManager.
     */
    open fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

}

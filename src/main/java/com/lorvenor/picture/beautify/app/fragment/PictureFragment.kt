/*
 * Shows a three-column picture grid for the cid and type read from the arguments. Lazy load, start
 * and a load-more scroll listener all call loadPictures, which runs a PictureListTask in the view
 * model's scope and sends its result or error into a new LiveData that a PicturePageObserver
 * reads.
 */
package com.lorvenor.picture.beautify.app.fragment

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeNetLife
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ListFragment
import app.base.RefreshCheckAction
import app.category.net.PictureListTask
import app.category.net.PicturePageViewModel
import app.category.net.PicturePageErrorHandler
import app.ui.home.PicturePageObserver
import app.tracking.page.PageNameProvider
import app.adapter.MultiTypeAdapter
import com.lorvenor.picture.beautify.app.model.PicturePageModel
import kotlin.properties.Delegates

class PictureFragment : ListFragment<PicturePageViewModel>(), PageNameProvider {

    var type: Int by Delegates.notNull()
    var cid: Int by Delegates.notNull()

    companion object {}

    override fun initView(bundle: Bundle?) {
        // A missing arguments bundle or key gives 1, and both values are set before
        // super.initView, since reading a notNull delegate earlier throws.
        cid = arguments?.getInt("cid_key", 1) ?: 1
        type = arguments?.getInt("type_key", 1) ?: 1

        super.initView(bundle)
    }

    override fun onLazyLoad() {
        val checkAction = RefreshCheckAction(this@PictureFragment) { loadPictures() }

        // The load-more listener is attached only when the adapter is a MultiTypeAdapter;
        // otherwise an error is logged, but the first page still loads below.
        if (recyclerView.adapter !is MultiTypeAdapter) {
            Log.e("SmRecyclerView", "enableLoadMore must use smAdapter")
        } else {
            scrollListener = recyclerView.LoadMoreListener(5) { checkAction.invoke() }.also {
                recyclerView.addOnScrollListener(it)
            }
        }

        loadPictures()
    }

    private fun loadPictures() {
        // page size depends on the picture type
        var pageSize = 1
        val currentType = type
        if (currentType == 1) {
            pageSize = 21
        } else if (currentType == 2) {
            pageSize = 15
        }

        if (!canLoadData()) return

        // Copied into locals so the request keeps this call's type, cid and page index.
        val requestType = type
        val requestCid = cid
        val pageIndex = this.pageIndex
        MutableLiveData<PicturePageModel?>().let {
            viewModel
                .scopeNetLife {
                    PictureListTask(
                        it,
                        requestType,
                        requestCid,
                        pageIndex,
                        pageSize
                    ).getPictureList(this)
                }
                .errorCallback = PicturePageErrorHandler(it)
            it
        }.observe(requireActivity(), PicturePageObserver(this))
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return object : GridLayoutManager(context, 3) {
            override fun supportsPredictiveItemAnimations(): Boolean {
                return false
            }
        }
    }

    override fun getPageName(): String = "PictureFragment"

    override fun start() {
        super.start()
        loadPictures()
    }
}

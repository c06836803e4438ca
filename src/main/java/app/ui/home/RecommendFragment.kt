/*
 * Shows the merged home recommendation list. onLazyLoad starts a network coroutine on the view
 * model's scope, which fills a LiveData with a MergeHomeModel, and MergeHomeObserver reacts to
 * each value.
 */
package app.ui.home

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeNetLife
import androidx.recyclerview.widget.RecyclerView
import com.iiitool.mhzs.R
import app.adapter.MultiTypeAdapter
import app.base.BaseBindingFragment
import app.category.net.MergeHomeViewModel
import app.category.net.MergeHomeCoroutine
import app.category.net.MergeHomeErrorHandler
import app.databinding.AbstractEmptyRecyclerBinding
import app.tracking.page.PageNameProvider
import com.lorvenor.picture.beautify.app.model.MergeHomeModel

class RecommendFragment : BaseBindingFragment<MergeHomeViewModel, AbstractEmptyRecyclerBinding>(),
    PageNameProvider {

    companion object {
        const val startIndex = 0
    }

    lateinit var recyclerView: RecyclerView
    lateinit var listAdapter: MultiTypeAdapter

    override fun initView(savedInstanceState: Bundle?) {
        // The list view is stored once the binding is ready, so recyclerView must not be read
        // before initView runs.
        recyclerView = binding.recyclerView
    }

    override fun onLazyLoad() {
        // Each load gets a new LiveData. Both the loading coroutine and the error handler receive
        // it, so results and failures reach the same observer.
        val data = MutableLiveData<MergeHomeModel>()
        viewModel.scopeNetLife {
            MergeHomeCoroutine(data).load(this)
        }.errorCallback = MergeHomeErrorHandler(data)
        // Observation is bound to the fragment's lifecycle, not its view. Each call to
        // onLazyLoad adds another observer.
        data.observe(this, MergeHomeObserver(this))
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_home_recommend
    }

    override fun getPageName(): String = "RecommendFragment"
}

/*
 * Shows picture categories as tabs over a ViewPager. initView reads the category type (default 1)
 * and keeps the indicator and the pager. When canLoadData allows it, onLazyLoad asks the view
 * model for that type's categories and observes them with TabListObserver, tied to the view
 * lifecycle. CategoryPagerAdapter creates one PictureFragment per category, each given that
 * category's id and type.
 */
package app.ui.home

import android.os.Bundle
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.iiitool.mhzs.R
import app.base.BaseBindingFragment
import app.category.net.CategoryAction
import app.databinding.MagicIndicatorViewPagerBinding
import com.lorvenor.picture.beautify.app.model.CategoryModel
import com.lorvenor.picture.beautify.app.fragment.PictureFragment
import app.tracking.page.PageNameProvider
import com.lorvenor.ui.widget.indicator.MagicIndicator
import kotlin.properties.Delegates

class CategoryFragment :
    BaseBindingFragment<CategoryAction, MagicIndicatorViewPagerBinding>(),
    PageNameProvider {
    companion object

    /**
     * This public list is not filled in this class; it is exposed for code that holds the
     * fragment.
     */
    @JvmField var categories: MutableList<CategoryModel> = mutableListOf()
    private var type: Int by Delegates.notNull()

    override fun getPageName(): String = "PictureCategoryFragment"

    override fun getLayoutId() = R.layout.fragment_category_picture

    lateinit var magicIndicator: MagicIndicator
    lateinit var viewPager: ViewPager

    /**
     * The adapter's own categories parameter shadows the outer field, so the page count comes from
     * the list passed in.
     */
    inner class CategoryPagerAdapter(
        fm: FragmentManager,
        val categories: List<CategoryModel>
    ) :
        FragmentPagerAdapter(fm) {

        val fragments: SparseArray<Fragment> =
            SparseArray()

        /**
         * Every page fragment is created up front and keyed by list index. Each one gets the
         * category's own type, not the fragment's type field.
         */
        init {
            categories.forEachIndexed { index, item ->
                val cid = item.id
                val type = item.type
                val bundle = Bundle().apply {
                    putInt("cid_key", cid)
                    putInt("type_key", type)
                }
                fragments.put(index, PictureFragment().apply {
                    arguments = bundle
                })
            }
        }

        /**
         * Skipping the superclass call means pages that scroll away are never detached, so every
         * created PictureFragment stays attached.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            return
        }

        override fun getCount() = categories.size

        /**
         * Keys 0 to size - 1 are all filled in init, so each valid position finds a fragment.
         */
        override fun getItem(position: Int): Fragment = fragments[position]
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The ?: 1 covers missing arguments, and getInt's default covers a missing key, so type is
        // 1 in both cases.
        type = arguments?.getInt("type_key", 1) ?: 1
        magicIndicator = binding.magicIndicator
        viewPager = binding.viewPager
    }

    override fun onLazyLoad() {
        if (canLoadData()) {
            viewModel.loadCategory(type)
                .observe(viewLifecycleOwner, TabListObserver(this))
        }
    }
}

/*
 * Category tab callback, set up by TabListObserver, that moves the fragment's pager to the tapped
 * index. It throws a Kotlin UninitializedPropertyAccessException if the fragment's pager has not
 * been stored yet.
 */
package app.ui.home;

import androidx.viewpager.widget.ViewPager;

import app.editor.tabs.CategoryNavigatorAdapter;

public final class ViewPagerTabSelector implements CategoryNavigatorAdapter.CategorySelectListener {
    public final CategoryFragment fragment;

    public ViewPagerTabSelector(CategoryFragment categoryFragment) {
        this.fragment = categoryFragment;
    }

    @Override
    public void onCategorySelected(int i) {
        ViewPager viewPager = this.fragment.viewPager;
        if (viewPager != null) {
            viewPager.setCurrentItem(i);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
    }
}

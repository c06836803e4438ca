/*
 * Rebuilds the category pager each time the category list is emitted. The list is stored on the
 * CategoryFragment, wrapped in a new CategoryPagerAdapter, and paired with a new navigator whose
 * tab taps go through ViewPagerTabSelector. Old page-change listeners are cleared before a fresh
 * IndicatorPageListener is added, so repeated emissions do not stack listeners. Missing pager or
 * indicator fields throw a Kotlin UninitializedPropertyAccessException naming the field.
 */
package app.ui.home;

import android.widget.FrameLayout;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import app.editor.tabs.CategoryNavigatorAdapter;
import app.ui.indicator.IndicatorPageListener;
import app.ui.indicator.navigator.CommonNavigator;
import com.lorvenor.ui.widget.indicator.MagicIndicator;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TabListObserver implements Observer<List> {
    public final CategoryFragment fragment;

    public TabListObserver(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List list) {
        CategoryFragment fragment = this.fragment;
        // Stored first because both the adapter and the navigator below read fragment.categories.
        fragment.categories = list;
        CategoryFragment.CategoryPagerAdapter adapter1 = fragment.new CategoryPagerAdapter(fragment.getChildFragmentManager(), fragment.categories);
        ViewPager viewPager = fragment.viewPager;
        if (viewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
        viewPager.setAdapter(adapter1);
        FrameLayout indicator = fragment.magicIndicator;
        if (indicator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("magicIndicator");
            throw null;
        }
        // -1 is the ARGB int for opaque white.
        indicator.setBackgroundColor(-1);
        CommonNavigator commonNavigator1 = new CommonNavigator(fragment.requireContext());
        commonNavigator1.setAdapter(new CategoryNavigatorAdapter(fragment.categories, new ViewPagerTabSelector(fragment)));
        MagicIndicator magicIndicator1 = fragment.magicIndicator;
        if (magicIndicator1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("magicIndicator");
            throw null;
        }
        magicIndicator1.setNavigator(commonNavigator1);
        MagicIndicator magicIndicator2 = fragment.magicIndicator;
        if (magicIndicator2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("magicIndicator");
            throw null;
        } else {
            ViewPager viewPager2 = fragment.viewPager;
            if (viewPager2 != null) {
                // Removes every registered listener, including any added elsewhere. Without it,
                // each emission would add another indicator listener.
                viewPager2.clearOnPageChangeListeners();
                viewPager2.addOnPageChangeListener(new IndicatorPageListener(magicIndicator2));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                throw null;
            }
        }
    }
}

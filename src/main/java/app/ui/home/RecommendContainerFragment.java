/*
 * Hosts a single-tab pager whose only page is RecommendFragment, with a label indicator above it.
 * Unlike the avatar and wallpaper container, all wiring happens in initView, and onLazyLoad does
 * nothing. In order, it attaches the adapter, the label navigator whose taps move the pager, and a
 * page listener that moves the indicator. Labels and pages are matched by position.
 */
package app.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;

import app.base.BaseBindingFragment;
import app.base.DetailViewModel;
import app.databinding.AbstractIndicatorPagerBinding;
import app.editor.tabs.LabelNavigatorAdapter;
import app.ui.indicator.IndicatorPageListener;
import app.ui.indicator.navigator.CommonNavigator;
import com.iiitool.mhzs.R;
import com.lorvenor.ui.widget.indicator.MagicIndicator;
import com.lorvenor.ui.widget.viewpager.NoScrollViewPager;

import androidx.fragment.app.FragmentManager;

import java.util.List;

public final class RecommendContainerFragment extends BaseBindingFragment<DetailViewModel, AbstractIndicatorPagerBinding> {

    public NoScrollViewPager viewPager;
    public MagicIndicator indicator;

    /**
     * One label for the one page at key 0; adding a tab means adding both a title here and a
     * fragment at the next key.
     */
    public final List<String> titles = kotlin.collections.CollectionsKt.listOf(new String[]{"推荐"});

    @Override
    public void onLazyLoad() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_container;
    }

    @Override
    public void initView(Bundle bundle) {
        indicator = binding.indicator;
        viewPager = binding.viewPager;
        // Set before the adapter is attached; with one page there is no other position to select.
        viewPager.setCurrentItem(0);

        // 设置ViewPager的适配器
        RecommendPagerAdapter adapter = new RecommendPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);

        // 设置MagicIndicator的背景色
        indicator.setBackgroundColor(Color.WHITE);
        // 创建CommonNavigator，并设置其适配器
        CommonNavigator commonNavigator = new CommonNavigator(requireContext());
        // A tapped label's position is passed straight to the pager as the page index.
        LabelNavigatorAdapter labelNavigatorAdapter = new LabelNavigatorAdapter(titles, new LabelNavigatorAdapter.LabelSelectListener() {
            @Override
            public void onLabelSelected(int position) {
                viewPager.setCurrentItem(position);
            }
        });
        commonNavigator.setAdapter(labelNavigatorAdapter);

        // 将CommonNavigator设置给MagicIndicator
        indicator.setNavigator(commonNavigator);
        // 将ViewPager和MagicIndicator关联起来
        IndicatorPageListener pageListener = new IndicatorPageListener(indicator);
        // Keeps the indicator in step with page changes.
        viewPager.addOnPageChangeListener(pageListener);
    }

    /**
     * Fragments are created once, in the constructor. Keys must be 0..n-1 with no gaps so that getCount()
     * matches the positions.
     */
    public final class RecommendPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

        /**
         * Holds the one RecommendFragment, built once with the adapter.
         */
        public final SparseArray<androidx.fragment.app.Fragment> fragments;

        public RecommendPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            fragments = new SparseArray<>();
            // Created without arguments, so RecommendFragment receives no configuration from here.
            androidx.fragment.app.Fragment recommendFragment = new RecommendFragment();
            fragments.put(0, recommendFragment);
        }

        @Override
        public androidx.fragment.app.Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Returns 1 with the single key above. destroyItem is not overridden, so the base
            // class's page removal and state saving still apply.
            return fragments.size();
        }
    }
}

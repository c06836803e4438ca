package app.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;

import app.base.BaseBindingFragment;
import app.base.DetailViewModel;
import app.databinding.AbstractIndicatorPagerBinding;
import app.editor.tabs.LabelNavigatorAdapter;
import app.common.ui.widget.indicator.IndicatorPageListener;
import app.common.ui.widget.indicator.navigator.CommonNavigator;
import com.iiitool.mhzs.R;
import com.lorvenor.ui.widget.indicator.MagicIndicator;
import com.lorvenor.ui.widget.viewpager.NoScrollViewPager;

import d.l.b.c0;

import java.util.List;

/**
 * A single-tab container that holds one RecommendFragment.
 */
public final class RecommendContainerFragment extends BaseBindingFragment<DetailViewModel, AbstractIndicatorPagerBinding> {

    public NoScrollViewPager viewPager;
    public MagicIndicator indicator;

    /**
     * The titles list and the pager adapter must stay the same size and in the same order, because
     * a label position is used as a page index.
     */
    public final List<String> titles = g.i.c_2.a(new String[]{"推荐"});

    @Override
    public void onLazyLoad() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_container;
    }

    /**
     * All setup happens here, so the pager and the tabs exist before onLazyLoad, which does
     * nothing.
     */
    @Override
    public void initView(Bundle bundle) {
        indicator = binding.indicator;
        viewPager = binding.viewPager;
        viewPager.setCurrentItem(0);

        // 设置ViewPager的适配器
        RecommendPagerAdapter adapter = new RecommendPagerAdapter(j());
        viewPager.setAdapter(adapter);

        // 设置MagicIndicator的背景色
        indicator.setBackgroundColor(Color.WHITE);
        // 创建CommonNavigator，并设置其适配器
        CommonNavigator commonNavigator = new CommonNavigator(m0(), null, 2);
        // A label tap moves the pager to the same position.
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
        viewPager.b(pageListener);
    }

    /**
     * Fragments are created once, in the constructor. Keys must be 0..n-1 with no gaps so that f()
     * matches the positions.
     */
    public final class RecommendPagerAdapter extends d.l.b.k0 {

        public final SparseArray<d.l.b.m> fragments;

        public RecommendPagerAdapter(c0 c0Var) {
            super(c0Var);
            fragments = new SparseArray<>();
            d.l.b.m recommendFragment = new RecommendFragment();
            fragments.put(0, recommendFragment);
        }

        @Override
        public d.l.b.m n(int position) {
            // SparseArray.get returns null for any position that has no entry.
            return fragments.get(position);
        }

        @Override
        public int f() {
            return fragments.size();
        }
    }
}

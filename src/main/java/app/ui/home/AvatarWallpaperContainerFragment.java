/*
 * Hosts a two-page tab screen whose first page lists avatar categories and whose second lists
 * wallpaper categories, each a CategoryFragment told apart by a "type_key" argument. initView
 * stores the binding's indicator and pager in fields, and onLazyLoad uses them to attach the pager
 * adapter, a label navigator whose taps move the pager, and a page listener that moves the
 * indicator when the page changes. Tabs and pages are matched purely by position, so the titles
 * list and the adapter's keys must stay in the same order.
 */
package app.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import app.base.BaseBindingFragment;
import app.base.DetailViewModel;
import app.databinding.AbstractIndicatorPagerBinding;
import app.editor.tabs.LabelNavigatorAdapter;
import app.ui.indicator.IndicatorPageListener;
import app.ui.indicator.navigator.CommonNavigator;
import com.iiitool.mhzs.R;
import com.lorvenor.ui.widget.indicator.MagicIndicator;
import com.lorvenor.ui.widget.viewpager.NoScrollViewPager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AvatarWallpaperContainerFragment extends BaseBindingFragment<DetailViewModel, AbstractIndicatorPagerBinding> {
    public MagicIndicator indicator;
    public NoScrollViewPager viewPager;

    /**
     * Label index equals page index: label 0 belongs to the fragment at key 0 (type_key 1), and
     * label 1 to key 1 (type_key 2).
     */
    public final List<String> titles = CollectionsKt.listOf(new String[]{"头像", "壁纸"});

    @Override
    public void onLazyLoad() {
        viewPager.setCurrentItem(0);

        // 设置ViewPager的适配器
        AvatarWallpaperPagerAdapter adapter = new AvatarWallpaperPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);

        // 设置MagicIndicator的背景色
        indicator.setBackgroundColor(Color.WHITE);
        // 创建CommonNavigator，并设置其适配器
        CommonNavigator commonNavigator = new CommonNavigator(requireContext());
        // A tapped label's position is passed straight to the pager, so this only works while
        // label and page indices line up.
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
        // Keeps the indicator in step when the page changes by any route other than a label tap.
        viewPager.addOnPageChangeListener(pageListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_container;
    }

    @Override
    public void initView(Bundle bundle) {
        // onLazyLoad dereferences these fields without null checks, so it needs initView to have
        // run first.
        indicator = binding.indicator;
        viewPager = binding.viewPager;
    }

    /**
     * Both category fragments are created up front in the constructor and kept in the sparse array
     * for the adapter's lifetime.
     */
    public final class AvatarWallpaperPagerAdapter extends FragmentStatePagerAdapter {

        public final SparseArray<Fragment> fragments;

        public AvatarWallpaperPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            fragments = new SparseArray<>();
            if (CategoryFragment.Companion == null) {
                throw null;
            }
            Bundle args1 = new Bundle();
            // The argument value is the only difference between the two pages: 1 for position 0, 2
            // for position 1.
            args1.putInt("type_key", 1);
            CategoryFragment avatar = new CategoryFragment();
            avatar.setArguments(args1);  // 分类 头像
            fragments.put(0, avatar);

            Bundle args2 = new Bundle();
            args2.putInt("type_key", 2);
            CategoryFragment wallpaper = new CategoryFragment();
            wallpaper.setArguments(args2);  // 壁纸
            fragments.put(1, wallpaper);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The sparse array holds keys 0 and 1, so this returns 2.
            return fragments.size();
        }

        /**
         * The empty body skips the base class's page removal and state saving, so pages that leave
         * the pager window are never removed.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

}

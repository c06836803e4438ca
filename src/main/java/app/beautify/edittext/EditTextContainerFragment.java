/*
 * Builds a four-page text editing panel: a pager of child fragments, each given its starting value
 * through an arguments bundle, and a tab strip above the pager. Taps and swipes are linked both
 * ways. A tapped title goes through IndicatorAdapter and IndicatorItemClickListener to
 * IndicatorSelectListener, which moves the pager, and IndicatorPageListener reports pager moves
 * back to the strip. The pages list must be filled before the adapter is attached, and the label
 * list must match the pages in count and order so tab i maps to page i.
 */
package app.beautify.edittext;

import android.os.Bundle;

import com.iiitool.mhzs.R;
import com.lorvenor.ui.widget.indicator.MagicIndicator;

import app.base.BaseBindingFragment;
import app.base.DetailViewModel;
import app.databinding.MagicIndicatorNoScrollPagerBinding;
import app.ui.indicator.IndicatorPageListener;
import app.ui.indicator.navigator.CommonNavigator;

import java.util.ArrayList;
import java.util.Arrays;

public final class EditTextContainerFragment extends BaseBindingFragment<DetailViewModel, MagicIndicatorNoScrollPagerBinding> {

    public static final int DEFAULT_TAB = 0;

    @Override
    // app.base.BaseBindingFragment
    public void initView(Bundle bundle) {
        // Uses the child fragment manager because the pages are nested in this fragment and must
        // follow its lifecycle.
        TextPagerAdapter textPagerAdapter = new TextPagerAdapter(getChildFragmentManager());
        // The insertion order below fixes each page index: 0 typeface, 1 size, 2 color, 3 layout.
        ArrayList arrayList = new ArrayList();

        Bundle bundle2 = new Bundle();
        bundle2.putString("typeface", "default");

        TypefaceListFragment typefaceListFragment = new TypefaceListFragment();
        typefaceListFragment.setArguments(bundle2);
        arrayList.add(typefaceListFragment);


        Bundle bundle3 = new Bundle();
        bundle3.putFloat("textSize", 17f);
        TextSizeFragment textSizeFragment = new TextSizeFragment();
        textSizeFragment.setArguments(bundle3);
        arrayList.add(textSizeFragment);

        Bundle bundle4 = new Bundle();
        // TextColorFragment treats this value as a list position, so 1 marks its second color
        // entry as chosen; a value at or above its list size falls back to 0.
        bundle4.putInt("type", 1);
        TextColorFragment textColorFragment = new TextColorFragment();
        textColorFragment.setArguments(bundle4);
        arrayList.add(textColorFragment);


        Bundle bundle5 = new Bundle();
        bundle5.putInt("type", 2);
        TextLayoutFragment textLayoutFragment = new TextLayoutFragment();
        textLayoutFragment.setArguments(bundle5);
        arrayList.add(textLayoutFragment);

        // Replaces the adapter's empty list before setAdapter, so the pager sees all four pages on
        // its first count.
        textPagerAdapter.pages = arrayList;
        binding.viewPager.setAdapter(textPagerAdapter);
        // Four titles, one per page, in the same order as arrayList.
        ArrayList arrayList2 = new ArrayList(Arrays.asList(new String[]{"字体", "大小", "颜色", "布局"}));

        CommonNavigator commonNavigator = new CommonNavigator(requireContext());

        commonNavigator.setAdjustMode(true);
        IndicatorAdapter indicatorAdapter = new IndicatorAdapter(arrayList2);
        // Must be set before any title is clicked, because IndicatorItemClickListener reads this
        // field at click time.
        indicatorAdapter.itemListener = new IndicatorSelectListener(this);
        commonNavigator.setAdapter(indicatorAdapter);

        binding.magicIndicator.setNavigator(commonNavigator);

        MagicIndicator magicIndicator = binding.magicIndicator;
        IndicatorPageListener pageListener = new IndicatorPageListener(magicIndicator);

        // Keeps the indicator in step when the user swipes instead of tapping a title.
        binding.viewPager.addOnPageChangeListener(pageListener);
        // Opens on index 2, the TextColorFragment page.
        binding.viewPager.setCurrentItem(2);
    }

    @Override
    // app.base.BaseBindingFragment
    public void onLazyLoad() {
        // 懒加载回调
    }

    @Override
    // app.base.BaseBindingFragment
    public int getLayoutId() {
        return R.layout.fragment_cardbg_edit_text_container;
    }
}

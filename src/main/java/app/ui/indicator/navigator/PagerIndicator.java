package app.ui.indicator.navigator;

import java.util.List;

/**
 * The mark under (or behind) the selected title of a CommonNavigator. It gets the titles'
 * positions once laid out, then follows the pager.
 */
public interface PagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<PositionData> dataList);
}

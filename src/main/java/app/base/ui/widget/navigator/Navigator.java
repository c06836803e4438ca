package app.base.ui.widget.navigator;

/**
 * What a MagicIndicator shows: it is attached when set on the indicator, detached when replaced,
 * and follows the pager through the three page callbacks the indicator passes on.
 */
public interface Navigator {
    void attach();

    void detach();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}

package app.ui.indicator.navigator;

/**
 * A tab title of a CommonNavigator. It is told when it becomes (de)selected and, while the pager
 * scrolls, how far it is leaving or entering (0..1).
 */
public interface PagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}

package banner.nav.listener;

/**
 * Hears tab selections: a new index (with the one before it, -1 if none) or a tap on the selected one.
 */
public interface PageSelectListener {
    void onPageSelected(int index, int previous);

    void onPageReselected(int index);
}

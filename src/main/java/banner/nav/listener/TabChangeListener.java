package banner.nav.listener;

/**
 * Hears the selected tab change from previous to index.
 */
public interface TabChangeListener {
    void onTabChanged(int index, int previous);
}

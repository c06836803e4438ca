package ui.refresh.animation;

/**
 * Refresh callback of RefreshLayout.
 */
public interface RefreshAnimation {

    /**
     * Starts the refresh (e.g. reloads the content); RefreshLayout calls it once the header shows
     * that it is refreshing. isRunning reports whether it is still active.
     */
    void start();

    boolean isRunning();

}

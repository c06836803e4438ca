package ui.refresh.animation;

/**
 * 刷新动画
 */
public interface RefreshAnimation {

    /**
     * Begins the animation. isRunning reports whether it is still active.
     */
    void start();

    boolean isRunning();

}

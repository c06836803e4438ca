/*
 * Abstract FrameLayout base for refresh headers that holds the pull height, the two damp values
 * and the current RefreshState, and declares the lifecycle hooks subclasses implement. The
 * constructor sets the defaults first and calls initViews last. Subclass code in initViews
 * therefore runs before the subclass's own field initializers, and any values it sets override the
 * defaults.
 */
package ui.refresh.header;

import android.content.Context;
import android.widget.FrameLayout;

import app.ui.attrs.DensityUtils;

/**
 * 刷新父组件
 */
public abstract class RefreshHeaderBase extends FrameLayout {

    public int pullRefreshHeight;
    /**
     * Only stored here; setState changes it without calling any hook.
     */
    public RefreshState state;
    public float maxDamp, minDamp;

    public RefreshHeaderBase(Context context) {
        super(context);
        this.state = RefreshState.STATE_INIT;
        this.minDamp = 1.6f;
        this.maxDamp = 2.2f;
        //下拉高度
        this.pullRefreshHeight = DensityUtils.dp2px(getContext(), 66);
        initViews();
    }

    public abstract void initViews();

    public abstract void onStart();

    public abstract void onFinish();

    public abstract void onMove(int offset, int pullRefreshHeight);

    public abstract void onRelease();

    public abstract void onReset();

    /**
     * The getters and setters read and write the fields directly, with no range checks.
     */
    public final int getPullRefreshHeight() {
        return this.pullRefreshHeight;
    }

    public final float getMaxDamp() {
        return this.maxDamp;
    }

    public final float getMinDamp() {
        return this.minDamp;
    }

    public final RefreshState getState() {
        return this.state;
    }

    public final void setPullRefreshHeight(int pullRefreshHeight) {
        this.pullRefreshHeight = pullRefreshHeight;
    }

    public final void setMaxDamp(float maxDamp) {
        this.maxDamp = maxDamp;
    }

    public final void setMinDamp(float minDamp) {
        this.minDamp = minDamp;
    }

    public final void setState(RefreshState refreshState) {
        this.state = refreshState;
    }
}

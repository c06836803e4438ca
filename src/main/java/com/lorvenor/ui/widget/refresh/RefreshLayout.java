/*
 * Pull-to-refresh FrameLayout that moves a header and the content together by one shared offset.
 * Downward drags are taken only while the content cannot scroll up, turned into damped offset
 * changes, and move the header from INIT to VISIBLE to OVER and back. Releasing in OVER calls
 * onRefreshInternal, which animates the offset to the pull height, sets REFRESH and posts
 * startTask after the delay. finishRefresh animates back to zero through OVER_RELEASE, and
 * setOffset returns the header to INIT on reaching zero. No pull can start until
 * setRefreshOverView has supplied a header.
 */
package com.lorvenor.ui.widget.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ui.refresh.animation.RefreshAnimation;
import ui.refresh.header.RefreshHeaderBase;
import ui.refresh.header.RefreshState;
import ui.refresh.task.DelayedRefreshTask;

/**
 * Pull-to-refresh container. Pulling the content down past the top shows the header; released
 * past the header's pull height it refreshes: the header shows its refreshing state and, after
 * the delay, the refresh listener's start() runs. finishRefresh() closes the header again.
 */
public class RefreshLayout extends FrameLayout {
    /**
     * Milliseconds used by every scrollTo animation.
     */
    private static final long SCROLL_DURATION = 250;

    private RefreshHeaderBase header;
    private RefreshAnimation refreshListener;
    private int delay;
    /**
     * Current pull distance in pixels: the content is shifted down by it, and the header's bottom
     * edge sits at it.
     */
    private int offset;
    private final int touchSlop;
    private float downY, lastY;
    private boolean dragging;
    private ValueAnimator animator;
    /**
     * The state check means a refresh that was finished before the delay ran out never starts the
     * listener.
     */
    private final Runnable startTask = new Runnable() {
        @Override
        public void run() {
            if (refreshListener != null && header != null && header.getState() == RefreshState.STATE_REFRESH) {
                refreshListener.start();
            }
        }
    };

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Milliseconds between the header showing its refreshing state and the listener starting. */
    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setRefreshOverView(RefreshHeaderBase header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        // Index 0 puts the header before every other child in drawing order.
        addView(header, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setState(RefreshState.STATE_INIT);
        header.onReset();
    }

    public void setRefreshListener(RefreshAnimation refreshListener) {
        this.refreshListener = refreshListener;
    }

    /** Starts a refresh as if the user had pulled, once the layout is ready. */
    public void startRefresh() {
        // post runs the task on the UI thread after the current message, with this layout and the
        // delay set at the time of the call.
        post(new DelayedRefreshTask(this, delay));
    }

    /** Shows the refreshing header and starts the listener after the given delay. */
    public void onRefreshInternal(int delay) {
        // A second call during a refresh does nothing, so the listener is not started twice.
        if (header == null || header.getState() == RefreshState.STATE_REFRESH) {
            return;
        }
        header.setState(RefreshState.STATE_REFRESH);
        header.onStart();
        scrollTo(header.getPullRefreshHeight());
        // Drops any start still pending so that only one is ever queued.
        removeCallbacks(startTask);
        postDelayed(startTask, delay);
    }

    /** Ends a refresh: the header shows it is done and slides away. */
    public void finishRefresh() {
        // Cancels a pending start even when no header is set.
        removeCallbacks(startTask);
        if (header == null) {
            return;
        }
        // Outside a refresh the header only slides back. Its return to INIT happens in setOffset
        // once the offset reaches zero.
        if (header.getState() == RefreshState.STATE_REFRESH) {
            header.setState(RefreshState.STATE_OVER_RELEASE);
            header.onFinish();
        }
        scrollTo(0);
    }

    /**
     * The first child that is not the header; null when the header is the only child or there are
     * none.
     */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super.onLayout puts children back at their plain positions, so the offset must be
        // applied again. With a header 150 px tall and offset 60, the header spans -90 to 60 and
        // the content moves down 60.
        super.onLayout(changed, left, top, right, bottom);
        if (header != null) {
            header.layout(0, offset - header.getMeasuredHeight(), header.getMeasuredWidth(), offset);
        }
        View content = content();
        if (content != null) {
            content.offsetTopAndBottom(offset);
        }
    }

    /**
     * Moves both views by the difference only. From offset 40 to value 70 each shifts 30 px, and
     * the same value twice moves nothing.
     */
    private void setOffset(int value) {
        View content = content();
        if (content != null) {
            content.offsetTopAndBottom(value - offset);
        }
        if (header != null) {
            header.offsetTopAndBottom(value - offset);
        }
        offset = value;
        if (header != null) {
            header.onMove(offset, header.getPullRefreshHeight());
        }
        invalidate();
        // Ends the close that finishRefresh started, so the next pull begins from INIT.
        if (value == 0 && header != null && header.getState() == RefreshState.STATE_OVER_RELEASE) {
            header.setState(RefreshState.STATE_INIT);
            header.onReset();
        }
    }

    private void scrollTo(int target) {
        // Cancelled so two animations do not fight over the offset. The new one starts from the
        // current offset, wherever a drag or earlier animation left it.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(SCROLL_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private boolean canPull() {
        View content = content();
        // A pull needs the content scrolled to its top and no refresh running or closing.
        return header != null && content != null && !content.canScrollVertically(-1)
                && header.getState() != RefreshState.STATE_REFRESH
                && header.getState() != RefreshState.STATE_OVER_RELEASE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Intercepts only once the finger is more than the touch slop below the down
                // point. lastY is reset here so the first move in onTouchEvent does not jump by
                // the slop.
                if (!dragging && canPull() && ev.getY() - downY > touchSlop) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                // Claims the gesture on down only when a pull could start.
                return canPull();
            case MotionEvent.ACTION_MOVE: {
                // Once dragging, moves keep being handled even if canPull would now refuse.
                if (!canPull() && !dragging) {
                    return false;
                }
                dragging = true;
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                int pullHeight = header.getPullRefreshHeight();
                // The further it is pulled, the harder it pulls: damping grows from min to max.
                float damp = offset < pullHeight ? header.getMinDamp() : header.getMaxDamp();
                // With minimum damping 2 and dy 30, the offset grows by 15. The offset cannot go
                // below zero: offset 10 with dy -40 gives -10, which becomes 0.
                int value = Math.max(0, Math.round(offset + dy / damp));
                setOffset(value);
                RefreshState state = header.getState();
                // At most one state change per move, so a jump from 0 past pullHeight goes INIT to
                // VISIBLE now and VISIBLE to OVER on the next move.
                if (value > 0 && state == RefreshState.STATE_INIT) {
                    header.setState(RefreshState.STATE_VISIBLE);
                    header.onReset();
                } else if (value >= pullHeight && state == RefreshState.STATE_VISIBLE) {
                    header.setState(RefreshState.STATE_OVER);
                    header.onRelease();
                } else if (value < pullHeight && state == RefreshState.STATE_OVER) {
                    header.setState(RefreshState.STATE_VISIBLE);
                    header.onReset();
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Released in OVER it refreshes. Otherwise the header is set to INIT before
                // sliding back, so setOffset's reset, which needs OVER_RELEASE, does not fire.
                if (dragging && header != null) {
                    dragging = false;
                    if (header.getState() == RefreshState.STATE_OVER) {
                        onRefreshInternal(delay);
                    } else {
                        header.setState(RefreshState.STATE_INIT);
                        scrollTo(0);
                    }
                    return true;
                }
                return false;
            default:
                // Other actions, such as an extra pointer going down, are consumed only while
                // dragging.
                return dragging;
        }
    }
}

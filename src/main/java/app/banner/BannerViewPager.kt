/*
 * Extends ViewPager with timed auto-advance driven by a Handler, paused while the pager is touched
 * and resumed on release. autoPlayRunnable moves one page forward and reposts itself every
 * intervalTime milliseconds. At the end of the adapter it jumps to a page aligned with the first
 * real page of a BannerAdapter. startAutoPlay and stopAutoPlay clear all pending Handler messages
 * first, so posts never stack. Reflection on ViewPager's private fields swaps the scroller and
 * resets the first-layout flag on reattach.
 */
package app.banner

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import banner.pager.indicator.BannerAdapter

class BannerViewPager(context: Context) : ViewPager(context) {
    private var laidOut = false
    private var intervalTime = 0
    /**
     * Bound to the looper of the thread that constructs the view.
     */
    private val handler = Handler()
    private var autoPlay = true
    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
        if (!autoPlay) {
            // Turning play on posts nothing by itself; the next startAutoPlay does.
            handler.removeCallbacks(autoPlayRunnable)
        }
    }

    fun setIntervalTime(intervalTime: Int) {
        // Read at each post; the default 0 reposts with no delay.
        this.intervalTime = intervalTime
    }

    private val autoPlayRunnable: Runnable = object : Runnable {
        override fun run() {
            if (adapter != null && adapter!!.count > 1) {
                var nextItem = currentItem + 1
                // Subtracting the remainder leaves a multiple of getRealCount, which shows real
                // page 0; the cast throws if the adapter is not a BannerAdapter.
                if (nextItem >= adapter!!.count) {
                    // 回到中间位置附近、与第一页对齐的页
                    nextItem = 1073741823 - 1073741823 % (adapter as BannerAdapter).getRealCount()
                }
                setCurrentItem(nextItem, true)
            } else {
                // This clears the queue, but the repost below still runs, so the loop keeps
                // ticking with one page or no adapter.
                stopAutoPlay()
            }
            handler.postDelayed(this, intervalTime.toLong())
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        // Down, move and any other event stops play; release or cancel restarts the countdown from
        // a full interval.
        val actionMasked = motionEvent.action
        if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
            startAutoPlay()
        } else {
            stopAutoPlay()
        }
        return super.onTouchEvent(motionEvent)
    }

    fun setScrollDuration(duration: Int) {
        try {
            // Installs a FixedSpeedScroller built with duration; if the field cannot be set, the
            // exception is printed and the scroller is left unchanged.
            val declaredField = ViewPager::class.java.getDeclaredField("mScroller")
            declaredField.isAccessible = true
            declaredField[this] = FixedSpeedScroller(context, duration)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stopAutoPlay() {
        handler.removeCallbacksAndMessages(null)
    }

    fun startAutoPlay() {
        handler.removeCallbacksAndMessages(null)
        if (autoPlay) {
            handler.postDelayed(autoPlayRunnable, intervalTime.toLong())
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (laidOut && adapter != null && adapter!!.count > 0) {
            try {
                // Set to false after super runs, and only once a layout has happened, so a
                // reattached pager is treated as already laid out.
                val declaredField = ViewPager::class.java.getDeclaredField("mFirstLayout")
                declaredField.isAccessible = true
                declaredField[this] = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        startAutoPlay()
    }

    override fun onDetachedFromWindow() {
        // Super runs only when the context is not an Activity (the cast gives null) or the
        // Activity is finishing; play stops either way.
        if ((context as? Activity)?.isFinishing != false) {
            super.onDetachedFromWindow()
        }
        stopAutoPlay()
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        laidOut = true
    }
}

/*
 * Hosts one Navigator as its only child and forwards pager scroll and selection events to it.
 * Setting a navigator detaches the old one, clears the children, and attaches the new one only if
 * it is a View; events are dropped while none is set.
 */
package com.lorvenor.ui.widget.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.base.ui.widget.navigator.Navigator

class MagicIndicator(context: Context?, attrs: AttributeSet?) : FrameLayout(context!!, attrs) {
    private var mNavigator: Navigator? = null

    fun getNavigator(): Navigator? {
        return mNavigator
    }

    fun setNavigator(navigator: Navigator?) {
        // Setting the same instance again returns early, so it is not detached and reattached.
        if (mNavigator === navigator) {
            return
        }
        if (mNavigator != null) {
            mNavigator!!.detach()
        }
        mNavigator = navigator
        removeAllViews()
        if (mNavigator is View) {
            val lp = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
            )
            addView((mNavigator as View?)!!, lp)
            mNavigator!!.attach()
        }
    }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        mNavigator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    fun onPageSelected(position: Int) {
        mNavigator?.onPageSelected(position)
    }

    fun onPageScrollStateChanged(state: Int) {
        mNavigator?.onPageScrollStateChanged(state)
    }

}

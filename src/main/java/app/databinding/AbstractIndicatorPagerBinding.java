/*
 * Holds a MagicIndicator and a NoScrollViewPager from one layout as final public fields.
 * IndicatorPagerBinding builds it and passes the views it finds at binding slots 1 and 2.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractIndicatorPagerBinding extends ViewDataBinding {

    public final com.lorvenor.ui.widget.indicator.MagicIndicator indicator;
    public final com.lorvenor.ui.widget.viewpager.NoScrollViewPager viewPager;

    public AbstractIndicatorPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.lorvenor.ui.widget.indicator.MagicIndicator indicator
        , com.lorvenor.ui.widget.viewpager.NoScrollViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

}

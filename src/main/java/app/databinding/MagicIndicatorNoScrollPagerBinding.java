/*
 * Keeps typed references to a MagicIndicator and a NoScrollViewPager from one inflated layout,
 * assigned once in the constructor after ViewDataBinding receives the component, root and local
 * field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvenor.ui.widget.indicator.MagicIndicator;
import com.lorvenor.ui.widget.viewpager.NoScrollViewPager;

public abstract class MagicIndicatorNoScrollPagerBinding extends ViewDataBinding {
  public final MagicIndicator magicIndicator;

  public final NoScrollViewPager viewPager;

  public MagicIndicatorNoScrollPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }
}

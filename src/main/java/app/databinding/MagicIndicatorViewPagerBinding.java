/*
 * Keeps typed references to a MagicIndicator and a standard ViewPager from one inflated layout,
 * assigned in the constructor after the base class receives the component, root and field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorvenor.ui.widget.indicator.MagicIndicator;

public abstract class MagicIndicatorViewPagerBinding extends ViewDataBinding {
  public final MagicIndicator magicIndicator;

  public final ViewPager viewPager;

  public MagicIndicatorViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }
}

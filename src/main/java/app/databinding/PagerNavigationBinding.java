/*
 * Keeps the root RelativeLayout, the bottom page navigation and a NoScrollViewPager as final
 * fields. They are assigned once from the constructor arguments after ViewDataBinding is set up
 * with the root view.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.lorvenor.ui.widget.bottomtab.PageNavigationView;
import com.lorvenor.ui.widget.viewpager.NoScrollViewPager;

public abstract class PagerNavigationBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final PageNavigationView pageNavigation;
    public final NoScrollViewPager viewPager;

    public PagerNavigationBinding(Object obj, View view, int i, RelativeLayout relativeLayout, PageNavigationView page, NoScrollViewPager noViewView) {
        super(obj, view, i);
        this.rootLayout = relativeLayout;
        this.pageNavigation = page;
        this.viewPager = noViewView;
    }
}

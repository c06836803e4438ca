/*
 * Binds a navigation component to a given ViewPager.
 */
package banner.nav;

import androidx.viewpager.widget.ViewPager;

public interface PagerAttacher {
    void attach(final ViewPager viewPager);
}

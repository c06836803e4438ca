/*
 * Scroller that runs every scroll for one fixed duration, set at construction, whatever duration
 * the caller gives or leaves to the default.
 */
package app.banner;

import android.content.Context;
import android.widget.Scroller;

public final class FixedSpeedScroller extends Scroller {

    public int duration = 1000;

    public FixedSpeedScroller(Context context, int duration) {
        super(context);
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Scroller's four-argument form would use its default duration, so it also goes through
        // the five-argument super call with the fixed value.
        super.startScroll(startX, startY, dx, dy, duration);
    }

    // the fixed duration replaces the one passed in
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int ignoredDuration) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}

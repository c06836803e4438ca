package banner.nav.tab.item;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * One tab of the bottom bar; the bar checks the selected tab and unchecks the others.
 */
public abstract class TabItem extends FrameLayout {
    public TabItem(Context context) {
        super(context);
    }

    public abstract void setChecked(boolean checked);
}

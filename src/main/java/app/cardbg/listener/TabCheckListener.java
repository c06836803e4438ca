/*
 * Maps the checked tab radio button to a fragment index and asks the activity to show that
 * fragment: text is 0, pendant 1 and background 2.
 */
package app.cardbg.listener;

import android.widget.RadioGroup;

import com.iiitool.mhzs.R;
import com.lorvenor.picture.beautify.app.activity.tool.cardbg.CardBgActivity;

public final class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final CardBgActivity activity;

    public TabCheckListener(final CardBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        CardBgActivity activity = this.activity;
        int defaultTabIndex = CardBgActivity.DEFAULT_TAB_INDEX;
        int index;
        switch (i) {
            case R.id.tab_background:
                index = 2;
                break;
            case R.id.tab_pendant:
                index = 1;
                break;
            case R.id.tab_text:
                index = 0;
                break;
            // Any other id, such as the -1 that RadioGroup reports when the check is cleared,
            // leaves the current fragment showing.
            default:
                return;
        }
        activity.showFragment(index);
    }
}

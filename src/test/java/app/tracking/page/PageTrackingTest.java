/*
 * Checks that adding and removing a fragment that names itself through PageNameProvider records
 * start and end page events on MobclickAgent, while a plain fragment records none. The events are
 * read back from MobclickAgent.pageEvents as start:name and end:name strings, in order.
 */
package app.tracking.page;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PageTrackingTest {

    /** A page as the tabs have it: a fragment that names itself. */
    public static class NamedPage extends Fragment implements PageNameProvider {
        @Override
        public String getPageName() {
            return "NamedPage";
        }
    }

    @Test
    public void fragmentShownAndHiddenRecordsPageStartAndEnd() {
        // The application (CrashApplication from the manifest) registered the tracker at start.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Cleared after the activity is set up, so only events caused by the transactions below
        // are counted.
        MobclickAgent.pageEvents.clear();
        NamedPage page = new NamedPage();
        Fragment untracked = new Fragment();

        // Both fragments are added in one synchronous commit; only the named page adds an event.
        activity.getSupportFragmentManager().beginTransaction()
                .add(page, "page").add(untracked, "plain").commitNow();
        assertEquals(Arrays.asList("start:NamedPage"), MobclickAgent.pageEvents);

        activity.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        // The end event is checked only after the main looper has been idled following the
        // removal.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("start:NamedPage", "end:NamedPage"), MobclickAgent.pageEvents);
    }
}

/*
 * Robolectric tests for the main screen's tab bar, its pager, the back-press exit and an empty
 * TabBar's measuring. start() puts the show_tool value straight into ConfigManager's store before
 * MainActivity is built, so the tab count follows it: "0" gives three tabs and "1" adds a fourth.
 * tabs() walks the navigation view depth-first to collect the TabItemViews in layout order, and
 * labels() reads their text.
 */
package com.lorvenor.picture.beautify.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.iiitool.mhzs.R;
import com.lorvenor.picture.beautify.app.activity.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import app.config.ConfigManager;
import banner.nav.tab.TabBar;
import banner.nav.tab.item.TabItemView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity start(String showTool) {
        AppTestSupport.backend();
        // Replacing the store's map with a single entry drops values left by earlier tests, so
        // show_tool is the only config entry the activity can read.
        ConfigManager.instance.store.values = Collections.singletonMap("show_tool", showTool);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void tabs(View view, List<TabItemView> out) {
        // A TabItemView is added as it is and its children are not searched. Any other ViewGroup
        // is searched child by child, so the list keeps the on-screen order.
        if (view instanceof TabItemView) {
            out.add((TabItemView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tabs(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static List<String> labels(MainActivity activity) {
        List<TabItemView> found = new ArrayList<>();
        tabs(activity.findViewById(R.id.pageNavigationView), found);
        List<String> labels = new ArrayList<>();
        for (TabItemView tab : found) {
            labels.add(tab.getText());
        }
        return labels;
    }

    @Test
    public void withoutToolConfigThreeTabs() {
        MainActivity activity = start("0");
        assertEquals(List.of("首页", "图库", "我的"), labels(activity));
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void toolTabShownAndOnlyTabsMoveThePager() {
        MainActivity activity = start("1");
        assertEquals(List.of("首页", "图库", "工具", "我的"), labels(activity));
        ViewPager pager = activity.findViewById(R.id.viewPager);
        List<TabItemView> found = new ArrayList<>();
        tabs(activity.findViewById(R.id.pageNavigationView), found);

        // Index 2 is the third tab, the tool tab in the four-tab layout. Idling the main looper
        // lets any posted page change run before the pager is checked.
        found.get(2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getCurrentItem());

        long now = SystemClock.uptimeMillis();
        // A touch-down at (500, 500) is neither intercepted nor handled by the pager, so swiping
        // cannot change pages and only the tabs move it.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 500, 0);
        assertFalse(pager.onInterceptTouchEvent(down));
        assertFalse(pager.onTouchEvent(down));
    }

    @Test
    public void secondBackPressWithinTwoSecondsExits() {
        MainActivity activity = start("0");
        // The first press only shows a toast and leaves the process alive. The second press comes
        // straight after, well within two seconds, and kills the process. ShadowProcess records
        // the kill instead of ending the test JVM.
        activity.onBackPressed();
        assertEquals("再按一次返回键退出软件", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        activity.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void tabBarWithoutTabsTakesItsGivenSize() {
        // The bar is built with no attributes and no tabs. Measured under EXACTLY 300×50, it must
        // still take the full 300-pixel width it is given.
        TabBar bar = new TabBar(RuntimeEnvironment.getApplication(), null, 0, 0);
        bar.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        assertEquals(300, bar.getMeasuredWidth());
    }
}

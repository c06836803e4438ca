/*
 * Hosts AvatarWallpaperContainerFragment in a plain activity and drives it through its nesting. A
 * label pager holds CategoryFragments, each CategoryFragment has a category pager of
 * PictureFragments, and each PictureFragment has a grid. The helpers walk this tree top down,
 * waiting at each level until the adapter or binding exists. Every loading check reads the
 * BackendServer call log, where each request is recorded as its path followed by its parameters.
 * Conditions are waited for with AppTestSupport.waitUntil, and UI settling uses idleFor on the
 * main looper clock.
 */
package app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;

import com.iiitool.mhzs.R;
import com.lorvenor.picture.beautify.app.AppTestSupport;
import com.lorvenor.picture.beautify.app.activity.PictureDetailActivity;
import com.lorvenor.picture.beautify.app.fragment.PictureFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.backend.BackendServer;

/** The gallery tab as the main screen hosts it: label tabs, category tabs, paged picture grids. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTabTest {
    private BackendServer backend;
    private FragmentActivity activity;
    private AvatarWallpaperContainerFragment gallery;

    @Before
    public void showGallery() {
        backend = AppTestSupport.backend();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        gallery = new AvatarWallpaperContainerFragment();
        // The main pager marks its current page visible, which starts the lazy load.
        gallery.setUserVisibleHint(true);
        // commitNow makes the views exist when each test starts, but the data still arrives later.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, gallery).commitNow();
    }

    @Test
    public void categoriesLoadIntoTabs() {
        CategoryFragment avatars = category(0);
        // titles collects every TextView in the indicator in tree order, which gives the tab
        // labels left to right.
        assertEquals(Arrays.asList("情侣头像", "卡通头像", "风景头像", "更多头像"), titles(avatars.magicIndicator));
        assertEquals(4, avatars.viewPager.getAdapter().getCount());
        // The first label's categories are requested with type=1.
        assertTrue(backend.calls().contains("/api/category {type=1}"));
    }

    @Test
    public void firstPageFillsTheGrid() {
        RecyclerView grid = grid(picture(category(0), 0));
        // items leaves out the load-more footer, so 4 means the first page brought four pictures.
        AppTestSupport.waitUntil(() -> items(grid) == 4);
        // Three columns, while the request asks for 21 pictures per page.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertTrue(backend.calls().contains("/api/picture {cid=1, page=1, size=21, type=1}"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        RecyclerView grid = plainWallpapers();
        // The first page holds 15 of the category's 16 pictures, so the drag at the end must fetch
        // page 2, which adds the last one.
        dragUp(grid);
        AppTestSupport.waitUntil(() -> items(grid) == 16);
        assertTrue(backend.calls().contains("/api/picture {cid=7, page=2, size=15, type=2}"));
    }

    @Test
    public void pullToRefreshReloadsPageOne() {
        RecyclerView grid = plainWallpapers();
        dragUp(grid);
        AppTestSupport.waitUntil(() -> items(grid) == 16);
        // Page-one calls are counted before the pull, so the wait below needs a new one.
        int pageOneCalls = count("/api/picture {cid=7, page=1, size=15, type=2}");

        grid.scrollToPosition(0);
        idle(100);
        // The grid's parent takes the pull. A drag from y=20 down to y=420 on it pulls down by 400
        // px.
        View refreshLayout = (View) grid.getParent();
        drag(refreshLayout, 20, 420);
        // A full second of looper time lets the refresh gesture settle and its request start.
        idle(1000);
        // The refresh replaces the list, so the count drops back from 16 to one page of 15.
        AppTestSupport.waitUntil(() -> count("/api/picture {cid=7, page=1, size=15, type=2}") > pageOneCalls
                && items(grid) == 15);
    }

    @Test
    public void emptyCategoryShowsEmptyViewAndRetryReloads() {
        CategoryFragment avatars = category(0);
        // Tapping tab 3 of the avatar label creates that page so it loads.
        titleViews(avatars.magicIndicator).get(3).performClick();
        PictureFragment empty = picture(avatars, 3);
        AppTestSupport.waitUntil(() -> empty.binding != null && empty.binding.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(0, items(grid(empty)));

        // The fourth avatar category has cid 8, and the empty view shows that it returns no
        // pictures.
        String call = "/api/picture {cid=8, page=1, size=21, type=1}";
        int calls = count(call);
        // Retry must send the same page-one request again, and the empty view stays visible
        // because the category is still empty.
        empty.binding.emptyView.actionView.performClick();
        AppTestSupport.waitUntil(() -> count(call) > calls);
        idle(100);
        assertEquals(View.VISIBLE, empty.binding.emptyView.getVisibility());
    }

    @Test
    public void tapOpensTheDetail() {
        RecyclerView grid = grid(picture(category(0), 0));
        AppTestSupport.waitUntil(() -> items(grid) == 4);
        idle(100);
        // Child 1 is the second picture, so the intent carries position 1 along with type 1 and
        // cid 1.
        grid.getChildAt(1).findViewById(R.id.image).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("type_key", 0));
        assertEquals(1, intent.getIntExtra("cid_key", 0));
        assertEquals(1, intent.getIntExtra("current_position_key", -1));
        // The four loaded pictures reach the detail screen through the static sharedPictures list.
        assertEquals(4, PictureDetailActivity.sharedPictures.size());
    }

    /** The wallpaper label, then its 4th category (16 pictures, pages of 15), first page shown. */
    private RecyclerView plainWallpapers() {
        // Waits until the label pager has its adapter before the indicator tabs are tapped.
        category(0);
        // Tab 1 is the wallpaper label.
        titleViews(gallery.indicator).get(1).performClick();
        CategoryFragment wallpapers = category(1);
        titleViews(wallpapers.magicIndicator).get(3).performClick();
        RecyclerView grid = grid(picture(wallpapers, 3));
        AppTestSupport.waitUntil(() -> items(grid) == 15);
        idle(100);
        return grid;
    }

    private CategoryFragment category(int position) {
        // Each level is awaited before it is read: first the label pager's adapter, then the
        // chosen CategoryFragment's view and its own pager adapter.
        AppTestSupport.waitUntil(() -> gallery.viewPager.getAdapter() != null);
        CategoryFragment category = (CategoryFragment)
                ((AvatarWallpaperContainerFragment.AvatarWallpaperPagerAdapter) gallery.viewPager.getAdapter()).fragments.get(position);
        AppTestSupport.waitUntil(() -> category.getView() != null && category.viewPager.getAdapter() != null);
        return category;
    }

    private PictureFragment picture(CategoryFragment category, int position) {
        // Taken straight from the pager adapter's fragment list. The fragment may not be bound
        // yet, hence the wait on binding.
        PictureFragment picture = (PictureFragment)
                ((CategoryFragment.CategoryPagerAdapter) category.viewPager.getAdapter()).getFragments().get(position);
        AppTestSupport.waitUntil(() -> picture.binding != null);
        return picture;
    }

    private static RecyclerView grid(PictureFragment picture) {
        return picture.binding.recyclerView;
    }

    /** Pictures in the grid, without the load-more footer. */
    private static int items(RecyclerView grid) {
        return ((MultiTypeAdapter) grid.getAdapter()).getDataCount();
    }

    /**
     * Only exact string matches count, so a call must be written exactly as the log records it.
     */
    private int count(String call) {
        int n = 0;
        for (String c : backend.calls()) {
            if (c.equals(call)) n++;
        }
        return n;
    }

    /** A finger drag towards the top of the grid that ends with the list at rest. */
    private static void dragUp(RecyclerView grid) {
        // Jumping to the last adapter position, footer included, leaves the list at its end before
        // the drag.
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        idle(100);
        // Moving from 300 to 100 slides the finger up by 200 px, which scrolls further down the
        // list.
        drag(grid, 300, 100);
        idle(100);
    }

    private static void drag(View view, float fromY, float toY) {
        // All events share one timestamp, and the move is split into ten even steps; from 300 to
        // 100, each step is 20 px.
        long t = SystemClock.uptimeMillis();
        // Every touch runs down the horizontal middle of the view.
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, toY, 0));
    }

    /**
     * Advances the main looper's clock by millis and runs whatever falls due in that time, such as
     * delayed posts or animation frames.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Collects every TextView under root depth first, in child order; leaf views of other kinds
     * are skipped.
     */
    private static List<TextView> titleViews(View root) {
        List<TextView> found = new ArrayList<>();
        if (root instanceof TextView) {
            found.add((TextView) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(titleViews(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }

    private static List<String> titles(View root) {
        List<String> titles = new ArrayList<>();
        for (TextView view : titleViews(root)) titles.add(view.getText().toString());
        return titles;
    }
}

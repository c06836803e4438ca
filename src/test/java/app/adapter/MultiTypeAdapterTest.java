/*
 * Robolectric tests of MultiTypeAdapter's item callbacks and SmRecyclerView's load-more footer.
 * show() fills the adapter with ten items whose rows are at least 100 px tall, attaches it with
 * the given layout manager, and lays the list out at 500 by 600, so six rows are on screen. JUnit
 * makes a new instance for each test, so the activity, adapter and detached counter start fresh
 * every time.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvenor.ui.widget.recycler.SmRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/** The list adapter's view callbacks and SmRecyclerView's load-more footer: ten 100 px rows in a 500x600 list. */
@RunWith(RobolectricTestRunner.class)
public class MultiTypeAdapterTest {
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private final MultiTypeAdapter adapter = new MultiTypeAdapter(activity);
    /**
     * Total of onViewDetached calls across all ten items.
     */
    private int detached;

    private <T extends RecyclerView> T show(T list, RecyclerView.LayoutManager layoutManager) {
        List<AdapterItem<Object, BaseViewHolder>> items = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            items.add(new AdapterItem<Object, BaseViewHolder>() {
                @Override
                public View createView(ViewGroup parent) {
                    View row = new View(activity);
                    row.setMinimumHeight(100);
                    return row;
                }

                @Override
                public void bindView(BaseViewHolder holder, int position) {
                }

                @Override
                public void onViewDetached(BaseViewHolder holder) {
                    detached++;
                }
            });
        }
        adapter.addItems(items, false);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Measures and lays out at an exact 500 by 600, so the row positions are known at once.
        layout(list);
        return list;
    }

    private static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 500, 600);
    }

    @Test
    public void itemsHearOfDetachWhenTheirViewsLeave() {
        RecyclerView list = show(new RecyclerView(activity), new LinearLayoutManager(activity));
        assertEquals(0, detached);
        list.scrollBy(0, 350);
        // A 350 px scroll takes rows 0 to 2 (bottoms at 100, 200, 300) fully off the top; row 3
        // still shows its lower 50 px, so three detach.
        assertEquals(3, detached);
    }

    @Test
    public void footerSpansAStaggeredGrid() {
        View footer = new View(activity);
        // Registered before show(), so the footer is present in the first layout.
        adapter.getFooterViews().put(1, footer);
        show(new RecyclerView(activity), new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Full span means the footer crosses both columns instead of taking one cell.
        assertTrue(((StaggeredGridLayoutManager.LayoutParams) footer.getLayoutParams()).isFullSpan());
    }

    @Test
    public void loadMoreFooterGoesLastAndLeavesWhenNoMoreCome() {
        SmRecyclerView list = show(new SmRecyclerView(activity, null), new LinearLayoutManager(activity));
        List<Integer> inserted = new ArrayList<>();
        // Records the start position of each insertion.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart);
            }
        });
        // A drag at the top adds the footer below the rows on screen, so it is never attached.
        list.new LoadMoreListener(3, () -> Unit.INSTANCE).onScrollStateChanged(list, RecyclerView.SCROLL_STATE_DRAGGING);
        layout(list);
        // The footer is inserted at position 10, directly after the ten rows.
        assertEquals(List.of(10), inserted);
        list.loadFinished(false);
        // Back to ten, so loadFinished(false) removed the footer.
        assertEquals(10, adapter.getItemCount());
    }
}

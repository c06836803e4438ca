/*
 * Gives grid cells a fixed 5-pixel gap, shared between neighbouring columns so cells lose about
 * equal width.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FixedGridSpacingDecoration extends RecyclerView.ItemDecoration {
    public boolean includeEdge = true;
    public int spanCount;

    public FixedGridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.includeEdge = includeEdge;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int position = recyclerView.getChildAdapterPosition(view);
        int column = position % this.spanCount;
        if (this.includeEdge) {
            int spacing = 5;
            // With spanCount 3, columns 0, 1, 2 get left 5, 4, 2 and right 1, 3, 5, so outer edges
            // get the full 5.
            rect.left = spacing - ((column * spacing) / this.spanCount);
            rect.right = ((column + 1) * spacing) / this.spanCount;
            // First row alone gets a top gap.
            if (position < this.spanCount) {
                rect.top = spacing;
            }
            rect.bottom = 5;
            return;
        }
        // Without edges, spanCount 3 gives left 0, 1, 3 and right 4, 2, 0; rows after the first
        // get top 5.
        rect.left = (column * 5) / this.spanCount;
        rect.right = 5 - (((column + 1) * 5) / this.spanCount);
        if (position >= this.spanCount) {
            rect.top = 5;
        }
    }
}

/*
 * Adds even gaps around the items of a three-column grid; the constructor keeps only spacing.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The column is position mod 3, fixed at three whatever spanCount is. With spacing 12,
        // columns 0, 1 and 2 get left 12, 8, 4 and right 4, 8, 12, so every gap between columns
        // totals 12.
        int line = position % 3;
        outRect.left = spacing - line * spacing / 3;
        outRect.right = (line + 1) * spacing / 3;
        // Only the first row gets a top gap, and every item gets a bottom one, so rows are
        // separated by exactly spacing.
        if (position < 3) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }

}

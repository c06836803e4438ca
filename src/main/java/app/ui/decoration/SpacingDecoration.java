/*
 * Adds endOffset to the right of every item and startOffset to the left of the first, spacing
 * items along a row.
 */
package app.ui.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int endOffset;
    public final int startOffset;

    public SpacingDecoration(int startOffset, int endOffset) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Clears all sides so only the offsets set here apply.
        rect.set(0, 0, 0, 0);
        // Every item, including the last, gets the end gap.
        rect.right = this.endOffset;
        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
        // Only the first item gets the leading offset
        if ((viewHolder != null ? viewHolder.getLayoutPosition() : -1) < 1) {
            // Position 0, and -1 when no holder is found, both take startOffset.
            rect.left = this.startOffset;
        }
    }

    /**
     * Draws nothing; the decoration only reserves space.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
    }
}

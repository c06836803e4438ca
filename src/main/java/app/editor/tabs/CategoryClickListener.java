/*
 * Click handler for one category tab that reports its stored index to the owning adapter's
 * CategorySelectListener.
 */
package app.editor.tabs;

import android.view.View;

public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryNavigatorAdapter owner;
    public final int position;

    public CategoryClickListener(CategoryNavigatorAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.owner.listener.onCategorySelected(position);
    }
}

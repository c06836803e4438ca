/*
 * Click handler for one label tab that passes its stored position to the owning adapter's
 * LabelSelectListener.
 */
package app.editor.tabs;

import android.view.View;

public final class LabelClickListener implements View.OnClickListener {
    public final LabelNavigatorAdapter owner;
    public final int position;

    public LabelClickListener(LabelNavigatorAdapter owner, int position) {
        super();
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        owner.listener.onLabelSelected(position);
    }
}

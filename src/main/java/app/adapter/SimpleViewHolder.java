/*
 * Concrete BaseViewHolder adding nothing, for rows needing only cached view lookup.
 */
package app.adapter;

import android.view.View;

public final class SimpleViewHolder extends BaseViewHolder {
    public SimpleViewHolder(View view) {
        super(view);
    }
}

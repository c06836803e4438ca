/*
 * List row that shows one fixed text label. It reports its layout resource as the view type and
 * writes the label into the tv_label TextView on bind.
 */
package app.beautify.home.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.iiitool.mhzs.R;

public final class LabelAdapter extends app.adapter.AdapterItem {
    public final String label;

    @Override
    public int getViewType() {
        return R.layout.item_home_picture;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position) {
        app.adapter.BaseViewHolder baseHolder = (app.adapter.BaseViewHolder) holder;
        TextView view = (TextView) baseHolder.findView(R.id.tv_label);
        // If the bound layout has no tv_label view, binding leaves the row untouched.
        if (view != null) {
            view.setText(label);
        }
    }

    public LabelAdapter(String label) {
        super();
        this.label = label;
    }
}

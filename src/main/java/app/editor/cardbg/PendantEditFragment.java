/*
 * Shows eight pendant images in a five-column grid with the first entry marked chosen. The
 * constructor fills the model list. initView attaches a grid layout, a spacing decoration and a
 * PendantAdapter that shares the list and resets every chosen flag from selected index 0. During
 * binding, four specific images get a gray backing color and the rest get a transparent one.
 */
package app.editor.cardbg;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.iiitool.mhzs.R;
import com.lorvenor.picture.beautify.app.activity.tool.cardbg.PendantInfoModel;

import app.adapter.BaseViewHolder;
import app.base.BaseBindingFragment;
import app.base.DetailViewModel;
import app.databinding.RecyclerViewLinearBinding;
import app.ui.attrs.DensityUtils;
import app.ui.decoration.FixedGridSpacingDecoration;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PendantEditFragment extends BaseBindingFragment<DetailViewModel, RecyclerViewLinearBinding> {
    /**
     * Eight entries; with five columns they form a row of 5 and then a row of 3.
     */
    public final List<PendantInfoModel> pendantModels = new ArrayList();
    public PendantAdapter adapter;

    @Override
    // app.base.BaseBindingFragment
    public void initView(Bundle bundle) {
        // Span count 5; the decoration below must use the same column count.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        // Uses the same column count of 5 as the layout manager, so spacing is worked out for the
        // correct column, with a 13dp gap converted to pixels.
        binding.recyclerView.addItemDecoration(new FixedGridSpacingDecoration(5, DensityUtils.dp2px(getContext(), 13.0f), true));
        // Selected index 0 marks the first pendant chosen and clears the rest.
        this.adapter = new PendantAdapter(requireContext(), this.pendantModels, 0);
        RecyclerView recyclerView = binding.recyclerView;
        PendantAdapter pendantAdapter = this.adapter;
        if (pendantAdapter != null) {
            recyclerView.setAdapter(pendantAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    public PendantEditFragment() {
        // The last argument is the drawable shown in the row, and the bind step compares it to
        // choose the gray backing.
        this.pendantModels.add(new PendantInfoModel(true, true, false, R.drawable.ic_arrow_left_1));
        this.pendantModels.add(new PendantInfoModel(false, true, false, R.drawable.ic_arrow_left_2));
        this.pendantModels.add(new PendantInfoModel(false, true, false, R.drawable.ic_arrow_left_3));
        this.pendantModels.add(new PendantInfoModel(false, true, false, R.drawable.ic_arrow_left_4));
        this.pendantModels.add(new PendantInfoModel(false, false, false, R.drawable.ic_arrow_right_1));
        this.pendantModels.add(new PendantInfoModel(false, false, false, R.drawable.ic_arrow_right_2));
        this.pendantModels.add(new PendantInfoModel(false, false, false, R.drawable.ic_arrow_right_3));
        this.pendantModels.add(new PendantInfoModel(false, false, false, R.drawable.ic_arrow_right_4));
    }

    @Override
    // app.base.BaseBindingFragment
    public void onLazyLoad() {

    }

    @Override
    // app.base.BaseBindingFragment
    public int getLayoutId() {
        return R.layout.fragment_edit_pendant;
    }

    public static final class PendantAdapter extends RecyclerView.Adapter {
        public final List<PendantInfoModel> models;
        public int selectedIndex;

        public LayoutInflater inflater;

        @Override
        public int getItemCount() {
            return models.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
            final PendantInfoModel infoModel = models.get(position);
            final ImageView imageView = (ImageView) baseViewHolder.findView(R.id.iv_vip);
            if (imageView != null) {
                if (infoModel.getNeedVip()) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                }
            }
            final ImageView imageView2 = (ImageView) baseViewHolder.findView(R.id.image);
            if (imageView2 != null) {
                // Matched by resource id, not by position. For example, position 2 holds
                // ic_arrow_left_3 and gets #D8D8D8, while position 4 holds ic_arrow_right_1 and
                // does not.
                if (infoModel.getPendantResId() == R.drawable.ic_arrow_left_3 || infoModel.getPendantResId() == R.drawable.ic_arrow_left_4 || infoModel.getPendantResId() == R.drawable.ic_arrow_right_3 || infoModel.getPendantResId() == R.drawable.ic_arrow_right_4) {
                    imageView2.setBackgroundColor(Color.parseColor("#D8D8D8"));
                } else {
                    // 0 is fully transparent; the reset is needed because a recycled holder may
                    // still carry the gray from an earlier item.
                    imageView2.setBackgroundColor(0);
                }
                imageView2.setImageResource(infoModel.getPendantResId());
            }
            final ImageView imageView3 = (ImageView) baseViewHolder.findView(R.id.iv_choosed_state);
            if (imageView3 != null) {
                // Both branches set visibility, so a recycled holder never keeps another row's
                // chosen mark.
                if (infoModel.getChoosed()) {
                    imageView3.setVisibility(View.VISIBLE);
                } else {
                    imageView3.setVisibility(View.INVISIBLE);
                }
            }
            // Creates a new listener on each bind, capturing the current position.
            baseViewHolder.itemView.setOnClickListener(new PendantClickListener(this, position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View inflate = inflater.inflate(R.layout.item_edit_pendant, viewGroup, false);
            return new BaseViewHolder(inflate);
        }

        public PendantAdapter(Context context, List<PendantInfoModel> list, int i) {
            this.models = list;
            this.selectedIndex = i;
            int i2 = 0;
            // Marks only the entry at position i as chosen and clears all the others.
            for (Object obj : list) {
                int i3 = i2 + 1;
                if (i2 >= 0) {
                    ((PendantInfoModel) obj).setChoosed(i2 == i);
                    i2 = i3;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
            this.inflater = LayoutInflater.from(context);
        }
    }
}

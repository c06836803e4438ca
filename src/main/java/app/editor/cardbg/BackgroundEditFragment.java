/*
 * Shows six background swatches in a horizontal list with the first one marked chosen. The
 * constructor builds the model list, which is shared by reference with BackgroundAdapter. The
 * adapter's constructor resets every entry's chosen flag from the selected index it is given, here
 * 0. Each row's image comes from the model's getColor() value, used as a drawable resource id.
 */
package app.editor.cardbg;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.iiitool.mhzs.R;
import com.lorvenor.picture.beautify.app.fragment.cardbg.edittext.model.BackgroundInfoModel;
import com.lorvenor.picture.beautify.app.widget.MyLinearLayoutManager;

import app.adapter.BaseViewHolder;
import app.base.BaseBindingFragment;
import app.base.DetailViewModel;
import app.databinding.RecyclerViewBinding;
import app.ui.attrs.DensityUtils;
import app.ui.decoration.SpacingDecoration;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class BackgroundEditFragment extends BaseBindingFragment<DetailViewModel, RecyclerViewBinding> {
    /**
     * Six entries added in the constructor; position in this list is the selection index.
     */
    public final List<BackgroundInfoModel> backgroundModels = new ArrayList();
    public BackgroundAdapter adapter;

    @Override
    // app.base.BaseBindingFragment
    public void initView(Bundle bundle) {
        LinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(requireContext());
        // 0 is horizontal orientation.
        linearLayoutManager.setOrientation(0);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // Gaps of 13dp and 5dp, converted to pixels for the device density.
        binding.recyclerView.addItemDecoration(new SpacingDecoration(DensityUtils.dp2px(getContext(), 13.0f), DensityUtils.dp2px(getContext(), 5.0f)));
        // Selected index 0 marks the first entry chosen and clears the rest, whatever flags the
        // constructor set.
        this.adapter = new BackgroundAdapter(requireContext(), this.backgroundModels, 0);
        RecyclerView recyclerView = binding.recyclerView;
        BackgroundAdapter backgroundAdapter = this.adapter;
        if (backgroundAdapter != null) {
            recyclerView.setAdapter(backgroundAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    public BackgroundEditFragment() {
        this.backgroundModels.add(new BackgroundInfoModel(R.drawable.bg_color_1, "#ffffff", false, true));
        this.backgroundModels.add(new BackgroundInfoModel(R.drawable.bg_color_2, "#000000", false, false));
        this.backgroundModels.add(new BackgroundInfoModel(R.drawable.bg_color_3, "#FFF5DD", false, false));
        this.backgroundModels.add(new BackgroundInfoModel(R.drawable.bg_color_4, "#FFD0E4", false, false));
        this.backgroundModels.add(new BackgroundInfoModel(R.drawable.bg_color_5, "#D5E7FF", false, false));
        this.backgroundModels.add(new BackgroundInfoModel(R.drawable.bg_color_6, "#E1E3FF", false, false));
    }

    @Override
    // app.base.BaseBindingFragment
    public void onLazyLoad() {

    }

    @Override
    // app.base.BaseBindingFragment
    public int getLayoutId() {
        return R.layout.fragment_edit_background;
    }

    public static final class BackgroundAdapter extends RecyclerView.Adapter {
        public final List<BackgroundInfoModel> models;
        /**
         * Position passed in at construction.
         */
        public int selectedIndex;

        public LayoutInflater inflater;

        @Override
        public int getItemCount() {
            return models.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
            final BackgroundInfoModel infoModel = models.get(position);
            final ImageView imageView = (ImageView) baseViewHolder.findView(R.id.iv_vip);
            if (imageView != null) {
                // Both branches set visibility, so a recycled holder never keeps the badge state
                // of an earlier row; INVISIBLE keeps the row size fixed.
                if (infoModel.getNeedVip()) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                }
            }

            final ImageView imageView2 = (ImageView) baseViewHolder.findView(R.id.background);
            if (imageView2 != null) {
                // getColor() is passed to setImageResource, so it must return a drawable resource
                // id; the hex string in the model is not read here.
                imageView2.setImageResource(infoModel.getColor());
            }

            final ImageView imageView3 = (ImageView) baseViewHolder.findView(R.id.iv_choosed_state);
            if (imageView3 != null) {
                if (infoModel.getChoosed()) {
                    imageView3.setVisibility(View.VISIBLE);
                } else {
                    imageView3.setVisibility(View.INVISIBLE);
                }
            }
            // Creates a new listener on each bind, capturing the current position.
            baseViewHolder.itemView.setOnClickListener(new BackgroundClickListener(this, position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // attachToRoot is false because RecyclerView adds the item view itself.
            View inflate = inflater.inflate(R.layout.item_background_edit, viewGroup, false);
            return new BaseViewHolder(inflate);
        }

        public BackgroundAdapter(Context context, List<BackgroundInfoModel> list, int i) {
            this.models = list;
            this.selectedIndex = i;
            int i2 = 0;
            // Marks only the entry at position i as chosen and clears all the others.
            for (Object obj : list) {
                int i3 = i2 + 1;
                // Negative only if the counter wraps past Integer.MAX_VALUE, in which case
                // throwIndexOverflow throws.
                if (i2 >= 0) {
                    ((BackgroundInfoModel) obj).setChoosed(i2 == i);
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

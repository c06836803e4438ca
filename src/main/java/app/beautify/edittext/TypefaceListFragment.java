/*
 * Fragment that shows typeface choices in a horizontal RecyclerView. initView reads an optional
 * "typeface" argument into selectedTypeface and fills typefaceList with a single "default" entry.
 * It then hands that same list to TypefaceAdapter with index 0 marked as chosen. The adapter sets
 * each row's VIP tag, preview icon and chosen-state mark from its model, and attaches a
 * TypefaceClickListener that carries the adapter and the row position.
 */
package app.beautify.edittext;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.iiitool.mhzs.R;
import com.lorvenor.picture.beautify.app.fragment.cardbg.edittext.model.TypefaceInfoModel;
import com.lorvenor.picture.beautify.app.widget.MyLinearLayoutManager;

import app.base.BaseBindingFragment;
import app.base.DetailViewModel;
import app.databinding.RecyclerPanelBaseBinding;
import app.ui.decoration.SpacingDecoration;
import app.ui.attrs.DensityUtils;
import app.adapter.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * 字体
 */
public final class TypefaceListFragment extends BaseBindingFragment<DetailViewModel, RecyclerPanelBaseBinding> {
    /**
     * Starts as "default" and is replaced only when the arguments carry a non-null "typeface"
     * value.
     */
    public String selectedTypeface = "default";
    /**
     * The adapter keeps this same list object as its models, so entries added here are the rows it
     * shows.
     */
    public final ArrayList<TypefaceInfoModel> typefaceList = new ArrayList<>();
    public TypefaceAdapter adapter;

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle arguments = this.getArguments();
        // Without arguments the result is null. Bundle.getString with a default returns
        // selectedTypeface when the key is missing or maps to null.
        String typeface = arguments == null ? null : arguments.getString("typeface", selectedTypeface);
        // Falls back to the current value on null, so selectedTypeface is never set to null here.
        selectedTypeface = typeface == null ? selectedTypeface : typeface;

        typefaceList.add(new TypefaceInfoModel(true, "default", false));


        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(requireContext());
        linearLayoutManager.setOrientation(MyLinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // Both spacings are given in dp and converted to pixels for the current screen density
        // before the decoration gets them.
        binding.recyclerView.addItemDecoration(new SpacingDecoration(DensityUtils.dp2px(getContext(), 16.0F), DensityUtils.dp2px(getContext(), 24.0F)));
        // Index 0 marks the "default" entry added above as chosen.
        adapter = new TypefaceAdapter(requireContext(), typefaceList, 0);
        binding.recyclerView.setAdapter(adapter);
    }


    /**
     * Adapter over a shared list of typeface models. It renders one item_edit_text_typeface row
     * per model and keeps the chosen flags in the models.
     */
    public static final class TypefaceAdapter extends RecyclerView.Adapter {
        public final List<TypefaceInfoModel> models;
        /**
         * Position whose model gets choosed set to true in the constructor.
         */
        public int selectedIndex;
        public LayoutInflater inflater;

        public TypefaceAdapter(Context context, List<TypefaceInfoModel> models, int selectedIndex) {
            super();
            this.models = models;
            this.selectedIndex = selectedIndex;

            // Sets choosed on every model so that only the one at selectedIndex is true. For
            // example, with three models and selectedIndex 0, the flags become true, false, false.
            int index = 0;
            for (TypefaceInfoModel item : models) {
                item.setChoosed(index == this.selectedIndex);
                index++;
            }

            inflater = LayoutInflater.from(context);
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = this.inflater.inflate(R.layout.item_edit_text_typeface, parent, false);
            return (RecyclerView.ViewHolder) (new BaseViewHolder(view));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            BaseViewHolder holder = (BaseViewHolder) viewHolder;
            TypefaceInfoModel model = models.get(position);

            // findView may return null for a missing view, so each view is guarded before it is
            // changed.
            ImageView vipView = (ImageView) holder.findView(R.id.iv_font_vip_tag);
            if (vipView != null) {
                if ((model).getNeedVip()) {
                    vipView.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the tag's space in the layout, so rows stay
                    // aligned whether or not they show the tag.
                    vipView.setVisibility(View.INVISIBLE);
                }
            }


            ImageView selectView = (ImageView) holder.findView(R.id.iv_font_select);
            if (selectView != null) {
                if (Intrinsics.areEqual(model.getName(), "default")) {
                    selectView.setImageResource(R.drawable.ic_font_default);
                } else {
                    selectView.setImageResource(R.drawable.ic_font_default);
                }
            }


            ImageView downView = (ImageView) holder.findView(R.id.iv_font_down);
            if (downView != null) {
                // The download icon is hidden on every bind, whatever the model holds.
                downView.setVisibility(View.INVISIBLE);
            }


            ImageView stateView = (ImageView) holder.findView(R.id.iv_choosed_state);
            if (stateView != null) {
                // The check mark follows the model's choosed flag, set in the constructor, rather
                // than the adapter's selectedIndex.
                if ((model).getChoosed()) {
                    stateView.setVisibility(View.VISIBLE);
                } else {
                    stateView.setVisibility(View.INVISIBLE);
                }
            }

            // A fresh listener is made on each bind, capturing the adapter and the position being
            // bound at that moment.
            holder.itemView.setOnClickListener(new TypefaceClickListener(this, position));
        }


        @Override
        public int getItemCount() {
            return this.models.size();
        }

    }


    @Override
    public int getLayoutId() {
        // Layout inflated for this fragment; initView reaches its RecyclerView through the
        // binding.
        return R.layout.fragment_edit_text_item_typeface;
    }
}

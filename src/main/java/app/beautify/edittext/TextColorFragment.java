/*
 * Shows a horizontal row of ten color swatches and marks one as chosen. The choice comes from an
 * integer "type" argument, read in initView and stored in a Kotlin notNull property delegate. The
 * type is a position in colorModels, while each model's id, which differs from its position for
 * several entries, picks the swatch drawable. TextColorAdapter shares the same model list and
 * resets every entry's chosen flag when it is built, so the flags match its stored selected index.
 */
package app.beautify.edittext;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.iiitool.mhzs.R;
import com.lorvenor.picture.beautify.app.fragment.cardbg.edittext.model.TextColorInfoModel;
import com.lorvenor.picture.beautify.app.widget.MyLinearLayoutManager;

import app.adapter.BaseViewHolder;
import app.base.BaseBindingFragment;
import app.base.DetailViewModel;
import app.databinding.RecyclerBaseBinding;
import app.ui.attrs.DensityUtils;
import app.ui.decoration.SpacingDecoration;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.List;

public final class TextColorFragment extends BaseBindingFragment<DetailViewModel, RecyclerBaseBinding> {
    /**
     * Holds the reflective reference to the "type" property; it is the key passed to every get and
     * set on the delegate.
     */
    public static final KProperty<?>[] $$delegates;
    public static final Companion Companion = new Companion(null);
    public TextColorAdapter adapter;
    /**
     * A notNull delegate: reading it before any setValue throws IllegalStateException, so initView
     * must store the type before getCurrentType is called.
     */
    public final ReadWriteProperty<Object, Integer> typeProperty$delegate = Delegates.INSTANCE.notNull();
    /**
     * Filled in the constructor; the type argument is a position in this list.
     */
    public final List<TextColorInfoModel> colorModels = new ArrayList();

    @Override
    // app.base.BaseBindingFragment
    public void initView(Bundle bundle) {
        // If no arguments are set, the type is never stored and getCurrentType below throws.
        Bundle args = getArguments();
        if (args != null) {
            // A missing key gives 0, the first swatch.
            int i = args.getInt("type", 0);


            typeProperty$delegate.setValue(this, $$delegates[0], i);
            // Checks only the upper bound: with ten models, type 12 becomes 0 and type 1 stays 1.
            if (getCurrentType() >= colorModels.size()) {
                typeProperty$delegate.setValue(this, $$delegates[0], 0);
            }
        }

        // Marks the starting swatch; the adapter constructor then sets the flag on every entry
        // again from the same index.
        TextColorInfoModel colorInfoModel = colorModels.get(getCurrentType());
        colorInfoModel.setChoosed(true);

        LinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(requireContext());
        // 0 is horizontal orientation.
        linearLayoutManager.setOrientation(0);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // Both spacing values are in dp and are converted to pixels for the device density.
        binding.recyclerView.addItemDecoration(new SpacingDecoration(DensityUtils.dp2px(getContext(), 16.0f), DensityUtils.dp2px(getContext(), 5.0f)));

        // Passes the shared list, not a copy, so flag changes made through the adapter show up in
        // colorModels.
        TextColorAdapter textColorAdapter = new TextColorAdapter(requireContext(), colorModels, getCurrentType());
        adapter = textColorAdapter;

        binding.recyclerView.setAdapter(textColorAdapter);
    }

    @Override
    // app.base.BaseBindingFragment
    public void onLazyLoad() {

    }

    @Override
    // app.base.BaseBindingFragment
    public int getLayoutId() {
        return R.layout.fragment_edit_text_item_color;
    }

    /**
     * Unboxes the delegate's Integer; throws if the type has not been set yet.
     */
    public final int getCurrentType() {
        return ((Number) typeProperty$delegate.getValue(this, $$delegates[0])).intValue();
    }

    /**
     * Fills the list when the fragment is created, so it holds ten entries before initView runs.
     */
    public TextColorFragment() {
        // The first argument is the id used by the adapter's drawable switch. Ids do not follow
        // list order: position 2 holds id 3, and position 6 holds id 2.
        colorModels.add(new TextColorInfoModel(0, "#FFFFFF", "#00000000", false, false));
        colorModels.add(new TextColorInfoModel(1, "#000000", "#00000000", false, false));
        colorModels.add(new TextColorInfoModel(3, "#78FFFB", "#21FBFF", false, false));
        colorModels.add(new TextColorInfoModel(4, "#FA75FF", "#FA75FF", false, false));
        colorModels.add(new TextColorInfoModel(5, "#FAFF46", "#FFF675", false, false));
        colorModels.add(new TextColorInfoModel(6, "#FFFFFF", "#4AFFFC", false, false));
        colorModels.add(new TextColorInfoModel(2, "#FFFFFF", "#FF97C4", false, false));
        colorModels.add(new TextColorInfoModel(7, "#FFFFFF", "#5CFF2C", false, false));
        colorModels.add(new TextColorInfoModel(8, "#FFFFFF", "#FFBE34", false, false));
        colorModels.add(new TextColorInfoModel(9, "#FFFFFF", "#D146FF", false, false));
    }

    /**
     * Adapter over the shared list; each row shows a VIP badge, a swatch image and a chosen mark
     * taken from its model.
     */
    public static final class TextColorAdapter extends RecyclerView.Adapter {
        public final List<TextColorInfoModel> models;
        /**
         * Position of the chosen entry, given at construction.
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
            final  TextColorInfoModel infoModel = models.get(position);
            ImageView imageView = (ImageView) baseViewHolder.findView(R.id.iv_vip);
            if (imageView != null) {
                // INVISIBLE rather than GONE keeps the row layout the same whether or not the
                // badge shows.
                imageView.setVisibility(infoModel.getNeedVip() ? View.VISIBLE : View.INVISIBLE);
            }
            ImageView imageView2 = (ImageView) baseViewHolder.findView(R.id.iv_text_color);
            if (imageView2 != null) {
                int resId = R.drawable.ic_text_color_0;
                // Picks the drawable by model id, not by position, and any id outside 0..9 keeps
                // ic_text_color_0. For example, position 2 has id 3 and shows ic_text_color_3.
                switch (infoModel.getId()) {
                    case 0:
                        resId = R.drawable.ic_text_color_0;
                        break;
                    case 1:
                        resId = R.drawable.ic_text_color_1;
                        break;
                    case 2:
                        resId = R.drawable.ic_text_color_2;
                        break;
                    case 3:
                        resId = R.drawable.ic_text_color_3;
                        break;
                    case 4:
                        resId = R.drawable.ic_text_color_4;
                        break;
                    case 5:
                        resId = R.drawable.ic_text_color_5;
                        break;
                    case 6:
                        resId = R.drawable.ic_text_color_6;
                        break;
                    case 7:
                        resId = R.drawable.ic_text_color_7;
                        break;
                    case 8:
                        resId = R.drawable.ic_text_color_8;
                        break;
                    case 9:
                        resId = R.drawable.ic_text_color_9;
                        break;
                }
                imageView2.setImageResource(resId);
            }
            ImageView imageView3 = (ImageView) baseViewHolder.findView(R.id.iv_choosed_state);
            if (imageView3 != null) {
                // Both branches set visibility, which clears state left on a recycled holder by an
                // earlier bind.
                imageView3.setVisibility(infoModel.getChoosed() ? View.VISIBLE : View.INVISIBLE);
            }
            // Creates a new listener on each bind, capturing the current position.
            baseViewHolder.itemView.setOnClickListener(new ColorClickListener(this, position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // attachToRoot is false because RecyclerView adds the item view itself.
            View inflate = inflater.inflate(R.layout.item_text_color, viewGroup, false);
            return new BaseViewHolder(inflate);
        }

        public TextColorAdapter(Context context, List<TextColorInfoModel> list, int i) {
            this.models = list;
            this.selectedIndex = i;
            int i2 = 0;
            // Marks only the entry at position i as chosen and clears all the others; an i outside
            // 0..size-1 leaves none chosen.
            for (Object obj : list) {
                int i3 = i2 + 1;
                // The counter goes negative only after wrapping past Integer.MAX_VALUE, in which
                // case throwIndexOverflow throws.
                if (i2 >= 0) {
                    ((TextColorInfoModel) obj).setChoosed(i2 == i);
                    i2 = i3;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
            // Kept for onCreateViewHolder to inflate rows.
            this.inflater = LayoutInflater.from(context);
        }
    }



    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    static {
        KProperty<?>[] properties = new KProperty[1];
        // Builds the reference for property "type" with getter signature getType()I; it is used
        // only as the delegate key.
        properties[0] = new MutablePropertyReference1Impl(TextColorFragment.class, "type", "getType()I", 0);
        $$delegates = properties;
    }
}

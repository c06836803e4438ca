/*
 * Shows a fixed two-column grid of twelve beautify tool entries, each built from an icon, a title
 * and a subtitle. initView stores the binding's recycler view, and onLazyLoad later uses it to
 * attach a new MultiTypeAdapter and a grid layout manager. It then wraps each model in an AppItem
 * and replaces the adapter's contents. getPageName returns a constant name for PageNameProvider.
 */
package app.ui.home;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseBindingFragment;
import app.base.DetailViewModel;
import app.databinding.AbstractRecyclerTitleBinding;
import app.beautify.home.adapter.AppItem;
import app.beautify.model.BeautifyItemModel;
import app.tracking.page.PageNameProvider;
import app.adapter.MultiTypeAdapter;
import com.iiitool.mhzs.R;

import java.util.ArrayList;
import java.util.List;

public final class BeautifyToolFragment extends BaseBindingFragment<DetailViewModel, AbstractRecyclerTitleBinding> implements PageNameProvider {
    public MultiTypeAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public void onLazyLoad() {
        // A fresh adapter is created on every lazy load, so any items held by an earlier one are
        // discarded.
        this.adapter = new MultiTypeAdapter(requireContext());
        // Two spans per row; how many spans each item takes is left to the items.
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getContext(), 2);
        RecyclerView recyclerView1 = this.recyclerView;
        // Each else branch throws a Kotlin UninitializedPropertyAccessException naming the field.
        // For recyclerView that happens if initView has not run. The adapter checks always pass
        // because the field was assigned just above.
        if (recyclerView1 != null) {
            recyclerView1.setLayoutManager(gridLayoutManager1);
            RecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2 != null) {
                MultiTypeAdapter multiTypeAdapter = this.adapter;
                if (multiTypeAdapter != null) {
                    recyclerView2.setAdapter(multiTypeAdapter);
                    // Raw list, because addItems receives mixed adapter items rather than models.
                    List arrayList = new ArrayList<>();
                    ArrayList<BeautifyItemModel> arrayList2 = new ArrayList<>();
                    arrayList2.add(new BeautifyItemModel(R.drawable.ic_skin, "炫彩美化", "炫彩皮肤美化工具"));
                    arrayList2.add(new BeautifyItemModel(R.drawable.ic_car, "赛车美化", "赛车美化工具"));
                    arrayList2.add(new BeautifyItemModel(R.drawable.ic_motor, "摩托车美化", "摩托车美化工具"));
                    arrayList2.add(new BeautifyItemModel(R.drawable.ic_skate, "滑板美化", "滑板美化工具"));
                    arrayList2.add(new BeautifyItemModel(R.drawable.ic_male_clothing, "男生服装美化", "男生服装美化工具"));
                    arrayList2.add(new BeautifyItemModel(R.drawable.ic_female_clothing, "女生服装美化", "女生服装美化工具"));
                    arrayList2.add(new BeautifyItemModel(R.drawable.ic_baby, "宝宝服装美化", "宝宝服装美化工具"));
                    arrayList2.add(new BeautifyItemModel(R.drawable.ic_wing, "翅膀手持美化", "翅膀手持美化工具"));
                    arrayList2.add(new BeautifyItemModel(R.drawable.ic_pet, "宠物美化", "宠物美化工具"));
                    arrayList2.add(new BeautifyItemModel(R.drawable.ic_assemble, "组装车美化", "组装车美化工具"));
                    arrayList2.add(new BeautifyItemModel(R.drawable.ic_piaoyi, "飘焰美化", "飘焰美化工具"));
                    arrayList2.add(new BeautifyItemModel(R.drawable.ic_luntai, "胎印美化", "胎印美化工具"));
                    for (BeautifyItemModel beautifyItemModel : arrayList2) {
                        // Every AppItem receives the total count, not its own index: with the
                        // twelve entries above, each one gets 12.
                        arrayList.add(new AppItem(beautifyItemModel, arrayList2.size()));
                    }
                    MultiTypeAdapter multiTypeAdapter2 = this.adapter;
                    if (multiTypeAdapter2 != null) {
                        // Clearing before adding means a repeat load replaces the grid instead of
                        // appending a second copy.
                        multiTypeAdapter2.clearItems();
                        MultiTypeAdapter multiTypeAdapter3 = this.adapter;
                        if (multiTypeAdapter3 != null) {
                            multiTypeAdapter3.addItems(arrayList, true);
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                throw null;
            }
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_beautify_tool;
    }

    @Override
    public void initView(Bundle bundle) {
        // Only caches the view; the adapter and data are set up later in onLazyLoad.
        this.recyclerView = ((AbstractRecyclerTitleBinding) this.binding).recyclerView;
    }

    @Override
    public String getPageName() {
        // A constant string, independent of the class's runtime name.
        return "BeautifyToolFragment";
    }
}

/*
 * Turns each merged home-page payload into the recommend list of RecommendFragment. A null payload
 * switches to the empty state and returns. Otherwise the observer builds a new adapter and a
 * six-span grid, then fills the list in a fixed order: the banner, a grid of four home tools, the
 * "hot wallpapers" label and its wallpaper items, then the "hot avatars" label and its avatar
 * items. For example, 3 wallpapers and 2 avatars yield 1 + 1 + 1 + 3 + 1 + 2 = 9 list items. The
 * observer reads and writes the fragment's binding, recyclerView and listAdapter fields directly.
 */
package app.ui.home;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractEmptyRecyclerBinding;
import app.beautify.home.adapter.AvatarItem;
import app.beautify.home.adapter.BannerAdapter;
import app.beautify.home.adapter.HomeIconGridItem;
import app.beautify.home.adapter.LabelAdapter;
import app.beautify.home.adapter.WallpaperItem;
import app.beautify.model.HomeToolModel;
import app.adapter.MultiTypeAdapter;
import com.iiitool.mhzs.R;
import com.lorvenor.picture.beautify.app.model.BannerModel;
import com.lorvenor.picture.beautify.app.model.MergeHomeModel;
import com.lorvenor.picture.beautify.app.model.PictureHotModel;
import com.lorvenor.picture.beautify.app.model.PictureListModel;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

public final class MergeHomeObserver implements Observer<MergeHomeModel> {
    public final RecommendFragment fragment;

    public MergeHomeObserver(RecommendFragment recommendFragment) {
        this.fragment = recommendFragment;
    }

    @Override
    public final void onChanged(MergeHomeModel mergeHomeModel) {
        RecommendFragment recommendFragment = this.fragment;
        int i = RecommendFragment.startIndex;
        PrintStream printStream = System.out;
        // Prints to standard output on every emission, null included.
        printStream.println("获取到内容了");
        // Empty state: list GONE (8), empty view VISIBLE (0), spinner hidden, and a retry hint
        // shown; the adapter is left untouched.
        if (mergeHomeModel == null) {
            ((AbstractEmptyRecyclerBinding) recommendFragment.binding).recyclerView.setVisibility(8);
            ((AbstractEmptyRecyclerBinding) recommendFragment.binding).emptyView.setVisibility(0);
            ContentLoadingProgressBar contentLoadingProgressBar = ((AbstractEmptyRecyclerBinding) recommendFragment.binding).progressBar;
            contentLoadingProgressBar.hide();
            ((AbstractEmptyRecyclerBinding) recommendFragment.binding).emptyView.setIcon(R.string.empty);
            ((AbstractEmptyRecyclerBinding) recommendFragment.binding).emptyView.setTitle("空内容");
            ((AbstractEmptyRecyclerBinding) recommendFragment.binding).emptyView.setDesc("要不要重启软件看看？");
            return;
        }
        ((AbstractEmptyRecyclerBinding) recommendFragment.binding).recyclerView.setVisibility(0);
        ((AbstractEmptyRecyclerBinding) recommendFragment.binding).emptyView.setVisibility(8);
        ContentLoadingProgressBar contentLoadingProgressBar2 = ((AbstractEmptyRecyclerBinding) recommendFragment.binding).progressBar;
        contentLoadingProgressBar2.hide();
        // A new adapter on every emission, so items from an earlier payload are dropped rather
        // than merged.
        recommendFragment.listAdapter = new MultiTypeAdapter(recommendFragment.requireContext());
        // Six spans per row; how many spans each item takes is left to the items.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(recommendFragment.requireContext(), 6);
        // The else branches throw a Kotlin UninitializedPropertyAccessException; the recyclerView
        // check fails if the fragment has not yet stored its view. listAdapter was assigned just
        // above, so its checks always pass.
        RecyclerView recyclerView = recommendFragment.recyclerView;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(gridLayoutManager);
            RecyclerView recyclerView2 = recommendFragment.recyclerView;
            if (recyclerView2 != null) {
                MultiTypeAdapter multiTypeAdapter = recommendFragment.listAdapter;
                if (multiTypeAdapter != null) {
                    recyclerView2.setAdapter(multiTypeAdapter);
                    ArrayList arrayList = new ArrayList();
                    List<BannerModel> banners = mergeHomeModel.getBanners();
                    // Throws NullPointerException if the payload has no banners. Unlike a null
                    // payload, this does not fall back to the empty state; the same holds for
                    // wallpapers and avatars below.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(banners);
                    arrayList.add(new BannerAdapter(banners));
                    ArrayList arrayList2 = new ArrayList();
                    arrayList2.add(new HomeToolModel(R.drawable.ic_pic_crop, "宫格切图"));
                    arrayList2.add(new HomeToolModel(R.drawable.ic_white_warap, "白边图"));
                    arrayList2.add(new HomeToolModel(R.drawable.ic_card_bg, "个性名片"));
                    arrayList2.add(new HomeToolModel(R.drawable.ic_heart_shaped, "心形切图"));
                    // The tool grid needs the activity, so this throws IllegalStateException if
                    // the fragment is detached.
                    arrayList.add(new HomeIconGridItem(recommendFragment.requireActivity(), arrayList2));
                    arrayList.add(new LabelAdapter("热门壁纸"));
                    PictureHotModel wallpapers = mergeHomeModel.getWallpapers();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(wallpapers);
                    // Running index for each wallpaper; the negative check can only trip after int
                    // overflow.
                    int i2 = 0;
                    for (Object next : wallpapers.getList()) {
                        int i3 = i2 + 1;
                        if (i2 < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        // Each item gets the whole list plus its own position, so the third
                        // wallpaper carries index 2 alongside all its siblings.
                        arrayList.add(new WallpaperItem(wallpapers.getBaseUri(), wallpapers.getPicStyle(), wallpapers.getList(), (PictureListModel) next, i2));
                        i2 = i3;
                    }
                    arrayList.add(new LabelAdapter("热门头像"));
                    PictureHotModel avatars = mergeHomeModel.getAvatars();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(avatars);
                    // The avatar index restarts at 0 and counts independently of the wallpaper
                    // index.
                    int i4 = 0;
                    for (Object next2 : avatars.getList()) {
                        int i5 = i4 + 1;
                        if (i4 < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        arrayList.add(new AvatarItem(avatars.getBaseUri(), avatars.getPicStyle(), avatars.getList(), (PictureListModel) next2, i4));
                        i4 = i5;
                    }
                    MultiTypeAdapter multiTypeAdapter2 = recommendFragment.listAdapter;
                    if (multiTypeAdapter2 != null) {
                        // Clearing before adding replaces the contents; because the adapter is
                        // new, the clear only matters if it already holds items.
                        multiTypeAdapter2.clearItems();
                        MultiTypeAdapter multiTypeAdapter3 = recommendFragment.listAdapter;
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
}

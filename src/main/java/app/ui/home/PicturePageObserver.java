/*
 * Converts one page of pictures into list items for PictureFragment and hands them to showList,
 * which gets null when the payload is null. Each entry's type picks the item class: 1 makes an
 * avatar item, 2 makes a wallpaper item, and any other type is skipped. The index still counts
 * skipped entries, so types [1, 3, 2] give two items with indices 0 and 2. Each item also carries
 * the page's base URI and picture style, plus the fragment's current pageIndex, cid and type.
 */
package app.ui.home;

import androidx.lifecycle.Observer;

import app.beautify.home.adapter.AvatarPictureItem;
import app.beautify.home.adapter.WallpaperPictureItem;
import app.adapter.AdapterItem;
import app.adapter.BaseViewHolder;
import com.lorvenor.picture.beautify.app.fragment.PictureFragment;
import com.lorvenor.picture.beautify.app.model.PictureListModel;
import com.lorvenor.picture.beautify.app.model.PicturePageModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class PicturePageObserver implements Observer<PicturePageModel> {
    public final PictureFragment fragment;

    public PicturePageObserver(PictureFragment pictureFragment) {
        this.fragment = pictureFragment;
    }

    @Override
    public final void onChanged(PicturePageModel picturePageModel) {
        PictureFragment pictureFragment = this.fragment;
        PictureFragment.Companion companion = PictureFragment.Companion;
        if (picturePageModel == null) {
            pictureFragment.showList(null);
            return;
        }
        Objects.requireNonNull(pictureFragment);
        List<AdapterItem<PictureListModel, BaseViewHolder>> arrayList = new ArrayList<>();
        int i = 0;
        // The negative-index check only trips after int overflow.
        for (Object next : picturePageModel.getList()) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            PictureListModel pictureListModel = (PictureListModel) next;
            if (pictureListModel.getType() == 1) {
                AvatarPictureItem avatarPictureItem = new AvatarPictureItem(picturePageModel.getBaseUri(), picturePageModel.getPicStyle(), pictureListModel, i, pictureFragment.pageIndex, pictureFragment.getCid(), pictureFragment.getType());
                arrayList.add(avatarPictureItem);
            } else if (pictureListModel.getType() == 2) {
                WallpaperPictureItem wallpaperPictureItem = new WallpaperPictureItem(picturePageModel.getBaseUri(), picturePageModel.getPicStyle(), pictureListModel, i, pictureFragment.pageIndex, pictureFragment.getCid(), pictureFragment.getType());
                arrayList.add(wallpaperPictureItem);
            }
            i = i2;
        }
        pictureFragment.showList(arrayList);
    }
}

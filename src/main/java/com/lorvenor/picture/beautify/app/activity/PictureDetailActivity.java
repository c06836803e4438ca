/*
 * Full-screen pager for browsing a list of pictures. The caller stores the list through
 * Companion.setSharedPictures and passes type, start position, base URI and style model as intent
 * extras. onCreate copies the extras into not-null delegates, keeps only the PictureListModel
 * entries of the shared list and checks the position before inflating. The adapter then reads
 * type, base URI and style model back from the delegates to build one wallpaper or avatar fragment
 * per picture, while the page listener keeps currentPicture in step with the pager.
 */
package com.lorvenor.picture.beautify.app.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.iiitool.mhzs.R;
import com.lorvenor.picture.beautify.app.model.PicStyleModel;
import com.lorvenor.picture.beautify.app.model.PictureListModel;

import androidx.fragment.app.FragmentStatePagerAdapter;

import statusbar.StatusBarUtil;
import app.base.BaseBindingActivity;
import app.base.DetailViewModel;
import app.databinding.AbstractImagePreviewBinding;
import app.ui.home.AvatarDetailFragment;
import app.ui.home.WallpaperDetailFragment;
import app.handlers.PictureDetailClickListener;
import app.handlers.PictureSaveClickListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import java.util.ArrayList;

public final class PictureDetailActivity extends BaseBindingActivity<DetailViewModel, AbstractImagePreviewBinding> {
    /**
     * Static hand-off slot for the pictures, read in onCreate; it may hold other object types,
     * which onCreate drops, and it keeps its value until reassigned.
     */
    public static ArrayList<Object> sharedPictures;
    /**
     * Starts as the picture at the validated start position and is replaced on every page scroll
     * callback.
     */
    public PictureListModel currentPicture;
    public ArrayList<PictureListModel> pictureModels = new ArrayList<>();
    /**
     * Kotlin notNull delegates, each read and written with the KProperty at its matching index in
     * propertyDelegates; reading one before onCreate stores it throws IllegalStateException.
     */
    public final ReadWriteProperty pageIndexDelegate = Delegates.INSTANCE.notNull();
    public final ReadWriteProperty cidDelegate = Delegates.INSTANCE.notNull();
    public final ReadWriteProperty typeDelegate = Delegates.INSTANCE.notNull();
    public final ReadWriteProperty positionDelegate = Delegates.INSTANCE.notNull();
    public final ReadWriteProperty baseUriDelegate = Delegates.INSTANCE.notNull();
    public final ReadWriteProperty picStyleModelDelegate = Delegates.INSTANCE.notNull();

    public static final KProperty<Object>[] propertyDelegates;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Must be called before the activity starts, otherwise onCreate finds no pictures and goes
         * straight to ActivityGuard.fail().
         */
        public final void setSharedPictures(ArrayList<Object> pictures) {
            sharedPictures = pictures;
        }
    }


    /**
     * getCount is the size of the list passed in, which is the same filtered list the start
     * position was checked against.
     */
    public final class PictureDetailPagerAdapter extends FragmentStatePagerAdapter {
        public final ArrayList<PictureListModel> pictures;

        /**
         * Type 2 yields a WallpaperDetailFragment and any other type an AvatarDetailFragment; both
         * receive the same three arguments, so pages differ only in the picture at this position.
         */
        @Override
        public Fragment getItem(int position) {
            if (2 == ((Number) ((PictureDetailActivity) PictureDetailActivity.this).typeDelegate.getValue(((PictureDetailActivity) PictureDetailActivity.this), PictureDetailActivity.propertyDelegates[2])).intValue()) {
                PictureListModel pictureListModel = this.pictures.get(position);
                String baseUri = (String) ((PictureDetailActivity) PictureDetailActivity.this).baseUriDelegate.getValue(((PictureDetailActivity) PictureDetailActivity.this), PictureDetailActivity.propertyDelegates[4]);
                PicStyleModel picStyleModel = (PicStyleModel) ((PictureDetailActivity) PictureDetailActivity.this).picStyleModelDelegate.getValue(((PictureDetailActivity) PictureDetailActivity.this), PictureDetailActivity.propertyDelegates[5]);
                Bundle arguments = new Bundle();
                arguments.putParcelable("picture_list_Key", pictureListModel);
                arguments.putString("base_uri_key", baseUri);
                arguments.putParcelable("pic_style_model_key", picStyleModel);
                Fragment fragment = new WallpaperDetailFragment();
                fragment.setArguments(arguments);
                return fragment;
            } else {
                PictureListModel avatarPictureModel = this.pictures.get(position);
                String avatarBaseUri = (String) ((PictureDetailActivity) PictureDetailActivity.this).baseUriDelegate.getValue(((PictureDetailActivity) PictureDetailActivity.this), PictureDetailActivity.propertyDelegates[4]);
                PicStyleModel avatarStyleModel = (PicStyleModel) ((PictureDetailActivity) PictureDetailActivity.this).picStyleModelDelegate.getValue(((PictureDetailActivity) PictureDetailActivity.this), PictureDetailActivity.propertyDelegates[5]);
                Bundle avatarArguments = new Bundle();
                avatarArguments.putParcelable("picture_list_Key", avatarPictureModel);
                avatarArguments.putString("base_uri_key", avatarBaseUri);
                avatarArguments.putParcelable("pic_style_model_key", avatarStyleModel);
                Fragment avatarFragment = new AvatarDetailFragment();
                avatarFragment.setArguments(avatarArguments);
                return avatarFragment;
            }
        }

        public PictureDetailPagerAdapter(FragmentManager fragmentManager, ArrayList<PictureListModel> arrayList) {
            super(fragmentManager);
            this.pictures = arrayList;
        }

        @Override
        public int getCount() {
            return this.pictures.size();
        }
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Lets the first child of the content frame fit system windows so it is inset below the
        // status bar made transparent next; skipped when the frame has no child yet.
        ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
        if (viewGroup.getChildCount() > 0) {
            ViewGroup contentChild = (ViewGroup) viewGroup.getChildAt(0);
            if (contentChild != null) {
                contentChild.setFitsSystemWindows(true);
            }
        }
        // The bar is made transparent, light icons are cleared and the color zeroed, then light
        // icons are requested again; if that request reports failure, the fixed fallback color
        // replaces color 0.
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setLightStatusBar(this, false);
        getWindow().setStatusBarColor(0);
        if (!StatusBarUtil.setLightStatusBar(this, true)) {
            getWindow().setStatusBarColor(1426063360);
        }
        // Every int extra falls back to 1, so a missing position opens the second picture and a
        // missing type takes the avatar path.
        int intExtra = getIntent().getIntExtra("page_index_key", 1);
        this.pageIndexDelegate.setValue(this, propertyDelegates[0], Integer.valueOf(intExtra));
        int cidExtra = getIntent().getIntExtra("cid_key", 1);
        this.cidDelegate.setValue(this, propertyDelegates[1], Integer.valueOf(cidExtra));
        int typeExtra = getIntent().getIntExtra("type_key", 1);
        this.typeDelegate.setValue(this, propertyDelegates[2], Integer.valueOf(typeExtra));
        int positionExtra = getIntent().getIntExtra("current_position_key", 1);
        this.positionDelegate.setValue(this, propertyDelegates[3], Integer.valueOf(positionExtra));
        // A missing base URI is stored as an empty string because the notNull delegate cannot hold
        // null.
        String baseUri = "";
        String stringExtra = getIntent().getStringExtra("base_uri_key");
        if (stringExtra != null) {
            baseUri = stringExtra;
        }
        this.baseUriDelegate.setValue(this, propertyDelegates[4], baseUri);
        PicStyleModel picStyleModel = (PicStyleModel) getIntent().getParcelableExtra("pic_style_model_key");
        // The style model extra is required; checkNotNull throws NullPointerException when it is
        // absent.
        Intrinsics.checkNotNull(picStyleModel);
        this.picStyleModelDelegate.setValue(this, propertyDelegates[5], picStyleModel);
        ArrayList<Object> arrayList = sharedPictures;
        // A null or empty shared list skips all setup and ends at the ActivityGuard.fail() call
        // below.
        if (arrayList != null && !arrayList.isEmpty()) {
            for (Object next : arrayList) {
                if (next instanceof PictureListModel) {
                    this.pictureModels.add((PictureListModel) next);
                }
            }
            // Rejects a start position past the end: with three pictures, position 3 fails while
            // position 2 selects the last one.
            if (this.pictureModels.size() <= getPosition()) {
                ActivityGuard.fail();
                return;
            }
            this.currentPicture = (PictureListModel) this.pictureModels.get(getPosition());
            setContentView(R.layout.activity_picture_detail);
            ((AbstractImagePreviewBinding) this.binding).titleBarView.leftView.setOnClickListener(new PictureDetailClickListener(this));
            int intValue = ((Number) this.typeDelegate.getValue(this, propertyDelegates[2])).intValue();
            // Type 1 and any type other than 2 only set the title text; type 2 also hides the
            // title bar and the image view.
            if (intValue == 1) {
                ((AbstractImagePreviewBinding) this.binding).titleBarView.setTitle("头像");
            } else if (intValue != 2) {
                ((AbstractImagePreviewBinding) this.binding).titleBarView.setTitle("图片");
            } else {
                ((AbstractImagePreviewBinding) this.binding).titleBarView.setTitle("壁纸");
                ((AbstractImagePreviewBinding) this.binding).titleBarView.setVisibility(View.GONE);
                ((AbstractImagePreviewBinding) this.binding).imageView.setVisibility(View.GONE);
            }
            // The adapter is set before setCurrentItem so the pager can jump to the start
            // position; the offscreen limit keeps three pages on each side alive.
            PictureDetailPagerAdapter pictureDetailPagerAdapter = new PictureDetailPagerAdapter(getSupportFragmentManager(), this.pictureModels);
            ((AbstractImagePreviewBinding) this.binding).viewPager.setAdapter(pictureDetailPagerAdapter);
            ((AbstractImagePreviewBinding) this.binding).viewPager.setCurrentItem(getPosition());
            ((AbstractImagePreviewBinding) this.binding).viewPager.setOffscreenPageLimit(3);
            ((AbstractImagePreviewBinding) this.binding).viewPager.addOnPageChangeListener(new PageChangeListener());
            ((AbstractImagePreviewBinding) this.binding).imageView.setOnClickListener(new PictureSaveClickListener(this));
            return;
        }
        ActivityGuard.fail();
    }

    /**
     * Throws if called before onCreate has stored the position extra.
     */
    public final int getPosition() {
        return ((Number) this.positionDelegate.getValue(this, propertyDelegates[3])).intValue();
    }

    public final String getBaseUri() {
        return (String) this.baseUriDelegate.getValue(this, propertyDelegates[4]);
    }


    public final class PageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * While dragging, the pager reports the first visible page here, so currentPicture changes
         * during a scroll rather than only after a selection; the other two callbacks do nothing.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            ((PictureDetailActivity) PictureDetailActivity.this).currentPicture = (PictureListModel) ((PictureDetailActivity) PictureDetailActivity.this).pictureModels.get(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
        }
    }

    static {
        // One mutable property reference per delegate, in the order pageIndex, cid, type,
        // position, baseUri, picStyleModel; every getValue and setValue call above picks its
        // reference by this index.
        KProperty[] properties = new KProperty[6];
        ReflectionFactory factory = new ReflectionFactory();
        properties[0] = new MutablePropertyReference1Impl(PictureDetailActivity.class, "pageIndex", "getPageIndex()I", 0);
        factory.getClass();
        properties[1] = new MutablePropertyReference1Impl(PictureDetailActivity.class, "cid", "getCid()I", 0);
        factory.getClass();
        properties[2] = new MutablePropertyReference1Impl(PictureDetailActivity.class, "type", "getType()I", 0);
        factory.getClass();
        properties[3] = new MutablePropertyReference1Impl(PictureDetailActivity.class, "position", "getPosition()I", 0);
        factory.getClass();
        properties[4] = new MutablePropertyReference1Impl(PictureDetailActivity.class, "baseUri", "getBaseUri()Ljava/lang/String;", 0);
        factory.getClass();
        properties[5] = new MutablePropertyReference1Impl(PictureDetailActivity.class, "picStyleModel", "getPicStyleModel()Lcom/lorvenor/picture/beautify/app/model/PicStyleModel;", 0);
        factory.getClass();
        propertyDelegates = properties;

    }
}

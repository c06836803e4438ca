/*
 * Turns an R.layout id plus an inflated root view into the generated ViewDataBinding for that
 * layout. A static SparseIntArray maps each layout id to a local index from 1 to 26. getDataBinder
 * switches on that index, checks the root's tag against the exact string expected for that layout
 * and builds the matching binding class. A layout id missing from the table yields null, and
 * collectDependencies lists three more mappers. The array overload returns null on every path that
 * does not throw.
 */
package com.lorvenor.picture.beautify.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iiitool.mhzs.R;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.databinding.EmptyLayoutBinding;
import app.databinding.FeedbackBinding;
import app.databinding.ImagePreviewBinding;
import app.databinding.IndicatorPagerBinding;
import app.databinding.ItemImageTitleBindingImpl;
import app.databinding.ItemImageTitleStubBindingImpl;
import app.databinding.MagicIndicatorNoScrollPagerBindingImpl;
import app.databinding.MagicIndicatorViewPagerBindingImpl;
import app.databinding.MainTabBinding;
import app.databinding.PhotoEditBinding;
import app.databinding.PhotoWallBinding;
import app.databinding.PicCropBinding;
import app.databinding.PicDetailCardBindingImpl;
import app.databinding.PicDownloadTitleBarBindingImpl;
import app.databinding.ProfileBinding;
import app.databinding.RecyclerEmptyLoadingBindingImpl;
import app.databinding.RecyclerTitleBinding;
import app.databinding.RecyclerViewLinearBindingImpl;
import app.databinding.RecyclerViewRelativeBindingImpl;
import app.databinding.SeekBarBinding;
import app.databinding.SettingsBinding;
import app.databinding.TextColorBinding;
import app.databinding.ThreeChoiceBinding;
import app.databinding.TitleBarBinding;
import app.databinding.TypefaceListBinding;
import app.databinding.WhiteWrapBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's layout resource ids to their generated bindings; layouts from other modules
 * are left to the mappers listed in collectDependencies().
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The local indexes 1 to 26 are the switch labels in getDataBinder(). 0 is never used, because
     * SparseIntArray.get returns 0 for an unknown key.
     */
    private static final int LAYOUT_ACTIVITYCARDBG = 1;
    private static final int LAYOUT_ACTIVITYFEEDBACK = 2;
    private static final int LAYOUT_ACTIVITYHEARTSHAPED = 3;
    private static final int LAYOUT_ACTIVITYMAIN = 4;
    private static final int LAYOUT_ACTIVITYPICCROP = 5;
    private static final int LAYOUT_ACTIVITYPICTUREDETAIL = 6;
    private static final int LAYOUT_ACTIVITYSETTING = 7;
    private static final int LAYOUT_ACTIVITYWEB = 8;
    private static final int LAYOUT_ACTIVITYWHITEWRAP = 9;
    private static final int LAYOUT_FRAGMENTCARDBGEDITTEXTCONTAINER = 10;
    private static final int LAYOUT_FRAGMENTCATEGORYPICTURE = 11;
    private static final int LAYOUT_FRAGMENTEDITBACKGROUND = 12;
    private static final int LAYOUT_FRAGMENTEDITPENDANT = 13;
    private static final int LAYOUT_FRAGMENTEDITTEXTITEMCOLOR = 14;
    private static final int LAYOUT_FRAGMENTEDITTEXTITEMLAYOUT = 15;
    private static final int LAYOUT_FRAGMENTEDITTEXTITEMTEXTSIZE = 16;
    private static final int LAYOUT_FRAGMENTEDITTEXTITEMTYPEFACE = 17;
    private static final int LAYOUT_FRAGMENTHOMEBEAUTIFYTOOL = 18;
    private static final int LAYOUT_FRAGMENTHOMECONTAINER = 19;
    private static final int LAYOUT_FRAGMENTHOMEPICTURE = 20;
    private static final int LAYOUT_FRAGMENTHOMEPROFILE = 21;
    private static final int LAYOUT_FRAGMENTHOMERECOMMEND = 22;
    private static final int LAYOUT_FRAGMENTPICTUREAVATARDETAIL = 23;
    private static final int LAYOUT_FRAGMENTPICTUREWALLPAPERDETAIL = 24;
    private static final int LAYOUT_ITEMHOMEICON = 25;
    private static final int LAYOUT_ITEMTOOL = 26;

    /**
     * Keyed by R.layout id, with the local index as the value. The capacity of 26 matches the
     * entries added below, so the array need not grow while they are filled in.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(26);

    static {
        // Each layout id maps to its LAYOUT_ constant. A new layout needs a constant, an entry
        // here and a case in getDataBinder(); without the entry, getDataBinder() returns null for it.
        layoutIds.put(R.layout.activity_card_bg, 1);
        layoutIds.put(R.layout.activity_feedback, 2);
        layoutIds.put(R.layout.activity_heart_shaped, 3);
        layoutIds.put(R.layout.activity_main, 4);
        layoutIds.put(R.layout.activity_pic_crop, 5);
        layoutIds.put(R.layout.activity_picture_detail, 6);
        layoutIds.put(R.layout.activity_setting, 7);
        layoutIds.put(R.layout.activity_web, 8);
        layoutIds.put(R.layout.activity_white_wrap, 9);
        layoutIds.put(R.layout.fragment_cardbg_edit_text_container, 10);
        layoutIds.put(R.layout.fragment_category_picture, 11);
        layoutIds.put(R.layout.fragment_edit_background, 12);
        layoutIds.put(R.layout.fragment_edit_pendant, 13);
        layoutIds.put(R.layout.fragment_edit_text_item_color, 14);
        layoutIds.put(R.layout.fragment_edit_text_item_layout, 15);
        layoutIds.put(R.layout.fragment_edit_text_item_text_size, 16);
        layoutIds.put(R.layout.fragment_edit_text_item_typeface, 17);
        layoutIds.put(R.layout.fragment_home_beautify_tool, 18);
        layoutIds.put(R.layout.fragment_home_container, 19);
        layoutIds.put(R.layout.fragment_home_picture, 20);
        layoutIds.put(R.layout.fragment_home_profile, 21);
        layoutIds.put(R.layout.fragment_home_recommend, 22);
        layoutIds.put(R.layout.fragment_picture_avatar_detail, 23);
        layoutIds.put(R.layout.fragment_picture_wallpaper_detail, 24);
        layoutIds.put(R.layout.item_home_icon, 25);
        layoutIds.put(R.layout.item_tool, 26);
    }

    /**
     * Builds a new list of three mapper instances on every call, and the capacity of 3 matches the
     * adds. Each entry comes from a different package; the first is the androidx data binding
     * library's base adapters mapper.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.lorvenor.common.DataBinderMapperImpl());
        result.add(new com.lorvenor.lib.mediapicker.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolution runs in three steps: the layout id is translated through layoutIds, the root view
     * must carry a tag, and the tag must equal the one string its case expects. A layout id absent
     * from layoutIds gets 0 from SparseIntArray.get and returns null without the view being
     * touched, so even a null view is not read in that case.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag check comes before the switch, so a known layout on an untagged root fails
            // with RuntimeException rather than with the per-layout IllegalArgumentException.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every index from 1 to 26 has a case, and each case either returns or throws, so
            // nothing falls through. The final return null is reached only for a lookup value that
            // has no case.
            switch (localizedLayoutId) {
                // Example: R.layout.activity_card_bg looks up 1, so a root tagged
                // layout/activity_card_bg_0 yields a WhiteWrapBinding, while a root tagged
                // layout/activity_feedback_0 throws here and never reaches case 2.
                case LAYOUT_ACTIVITYCARDBG: {
                    // The literal comes first in equals, so a tag of any type is compared without
                    // a cast; a non-String tag never matches and appears through its toString in
                    // the exception message.
                    if ("layout/activity_card_bg_0".equals(tag)) {
                        return new WhiteWrapBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_card_bg is invalid. Received: " + tag);
                }
                // Renaming the activity_feedback layout means changing the static table entry,
                // this tag string and this message together, or lookups and tag checks stop
                // agreeing.
                case LAYOUT_ACTIVITYFEEDBACK: {
                    if ("layout/activity_feedback_0".equals(tag)) {
                        return new FeedbackBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYHEARTSHAPED: {
                    if ("layout/activity_heart_shaped_0".equals(tag)) {
                        return new PhotoWallBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_heart_shaped is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MainTabBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYPICCROP: {
                    if ("layout/activity_pic_crop_0".equals(tag)) {
                        return new PicCropBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pic_crop is invalid. Received: " + tag);
                }
                // No two cases build the same binding class: all 26 are distinct, so layouts and
                // bindings correspond one to one.
                case LAYOUT_ACTIVITYPICTUREDETAIL: {
                    if ("layout/activity_picture_detail_0".equals(tag)) {
                        return new ImagePreviewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_picture_detail is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSETTING: {
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new SettingsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                }
                // Example: a root tagged layout/activity_setting_0 but passed with
                // R.layout.activity_web looks up 8, fails this comparison and throws with an
                // activity_web message.
                case LAYOUT_ACTIVITYWEB: {
                    if ("layout/activity_web_0".equals(tag)) {
                        return new TitleBarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYWHITEWRAP: {
                    if ("layout/activity_white_wrap_0".equals(tag)) {
                        return new PhotoEditBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_white_wrap is invalid. Received: " + tag);
                }
                // The indexes follow the alphabetical order of the layout names, with activities
                // from 1, fragments from 10 and items from 25. Only agreement among constant,
                // table entry and case matters, so a new layout can take 27 without renumbering.
                case LAYOUT_FRAGMENTCARDBGEDITTEXTCONTAINER: {
                    if ("layout/fragment_cardbg_edit_text_container_0".equals(tag)) {
                        return new MagicIndicatorNoScrollPagerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_cardbg_edit_text_container is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTCATEGORYPICTURE: {
                    if ("layout/fragment_category_picture_0".equals(tag)) {
                        return new MagicIndicatorViewPagerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_category_picture is invalid. Received: " + tag);
                }
                // RecyclerViewRelativeBindingImpl here and RecyclerViewLinearBindingImpl in the
                // next case differ by one word. The method returns ViewDataBinding, so swapping
                // them still compiles and fails only where a caller casts the result.
                case LAYOUT_FRAGMENTEDITBACKGROUND: {
                    if ("layout/fragment_edit_background_0".equals(tag)) {
                        return new RecyclerViewRelativeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_background is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTEDITPENDANT: {
                    if ("layout/fragment_edit_pendant_0".equals(tag)) {
                        return new RecyclerViewLinearBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_pendant is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTEDITTEXTITEMCOLOR: {
                    if ("layout/fragment_edit_text_item_color_0".equals(tag)) {
                        return new TextColorBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_text_item_color is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTEDITTEXTITEMLAYOUT: {
                    if ("layout/fragment_edit_text_item_layout_0".equals(tag)) {
                        return new ThreeChoiceBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_text_item_layout is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTEDITTEXTITEMTEXTSIZE: {
                    if ("layout/fragment_edit_text_item_text_size_0".equals(tag)) {
                        return new SeekBarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_text_item_text_size is invalid. Received: " + tag);
                }
                // The four fragment_edit_text_item cases, 14 to 17, each expect their own tag; a
                // view inflated from one of them but passed with another's id throws rather than
                // binding the wrong class.
                case LAYOUT_FRAGMENTEDITTEXTITEMTYPEFACE: {
                    if ("layout/fragment_edit_text_item_typeface_0".equals(tag)) {
                        return new TypefaceListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_text_item_typeface is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTHOMEBEAUTIFYTOOL: {
                    if ("layout/fragment_home_beautify_tool_0".equals(tag)) {
                        return new RecyclerTitleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_beautify_tool is invalid. Received: " + tag);
                }
                // Example: for fragment_home_container the lookup gives 19 and the tag must be
                // exactly layout/fragment_home_container_0; a tag differing only in its suffix,
                // such as layout/fragment_home_container_1, throws.
                case LAYOUT_FRAGMENTHOMECONTAINER: {
                    if ("layout/fragment_home_container_0".equals(tag)) {
                        return new IndicatorPagerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_container is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTHOMEPICTURE: {
                    if ("layout/fragment_home_picture_0".equals(tag)) {
                        return new EmptyLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_picture is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTHOMEPROFILE: {
                    if ("layout/fragment_home_profile_0".equals(tag)) {
                        return new ProfileBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_profile is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTHOMERECOMMEND: {
                    if ("layout/fragment_home_recommend_0".equals(tag)) {
                        return new RecyclerEmptyLoadingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_recommend is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTPICTUREAVATARDETAIL: {
                    if ("layout/fragment_picture_avatar_detail_0".equals(tag)) {
                        return new PicDetailCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_picture_avatar_detail is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTPICTUREWALLPAPERDETAIL: {
                    if ("layout/fragment_picture_wallpaper_detail_0".equals(tag)) {
                        return new PicDownloadTitleBarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_picture_wallpaper_detail is invalid. Received: " + tag);
                }
                // ItemImageTitleBindingImpl here and ItemImageTitleStubBindingImpl in the next
                // case are separate classes; as with the recycler bindings, swapping them surfaces
                // as a ClassCastException in the caller.
                case LAYOUT_ITEMHOMEICON: {
                    if ("layout/item_home_icon_0".equals(tag)) {
                        return new ItemImageTitleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_icon is invalid. Received: " + tag);
                }
                // Example: R.layout.item_tool looks up 26, the highest index, and a root tagged
                // layout/item_tool_0 yields an ItemImageTitleStubBindingImpl.
                case LAYOUT_ITEMTOOL: {
                    if ("layout/item_tool_0".equals(tag)) {
                        return new ItemImageTitleStubBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tool is invalid. Received: " + tag);
                }
            }
        }
        // Null means the layout is not in this table; this method does not consult the mappers
        // from collectDependencies itself.
        return null;
    }

    /**
     * A null or empty array returns null at once. Otherwise only views[0] is checked for a tag,
     * and every path that does not throw returns null, even for layouts in layoutIds.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        // As in the single-view overload, a lookup of 0 skips the tag check, so an unknown layout
        // returns null whatever the views hold.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}

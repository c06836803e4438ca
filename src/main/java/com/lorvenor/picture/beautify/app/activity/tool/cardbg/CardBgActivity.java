/*
 * Drives a card editor screen in which the title EditText is a live preview styled from one
 * CardBgEditModel. onCreate wires the title bar, the cursor touch listener and the tab group, then
 * builds a default model, styles the preview with applyTextStyle and shows the text editor tab.
 * showFragment swaps three lazily created editor fragments inside one content container. Six
 * LiveDataBus keys are observed by listener objects that each receive this activity.
 */
package com.lorvenor.picture.beautify.app.activity.tool.cardbg;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.iiitool.mhzs.R;
import com.lorvenor.picture.beautify.app.fragment.cardbg.edittext.model.BackgroundInfoModel;
import com.lorvenor.picture.beautify.app.fragment.cardbg.edittext.model.TextColorInfoModel;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.base.BaseBindingActivity;
import app.base.DetailViewModel;
import app.livedata.bus.LiveDataBus;
import app.cardbg.listener.BackgroundColorObserver;
import app.cardbg.listener.CardBgPendantObserver;
import app.cardbg.listener.CardBgTypefaceObserver;
import app.cardbg.listener.CursorVisibleTouchListener;
import app.cardbg.listener.GravityObserver;
import app.cardbg.listener.HideKeyboardClickListener;
import app.cardbg.listener.SaveScreenshotAction;
import app.cardbg.listener.TabCheckListener;
import app.cardbg.listener.TextColorObserver;
import app.cardbg.listener.TextSizeObserver;
import app.databinding.ToolPageBinding;
import app.editor.cardbg.BackgroundEditFragment;
import app.editor.cardbg.PendantEditFragment;
import app.beautify.edittext.EditTextContainerFragment;
import app.ui.attrs.DensityUtils;
import app.util.keyboard.EditTextFinder;

public final class CardBgActivity extends BaseBindingActivity<DetailViewModel, ToolPageBinding> {

    public static final int DEFAULT_TAB_INDEX = 0;

    /**
     * Each fragment field stays null until showFragment first selects its tab. After that, the
     * same instance is hidden and shown rather than recreated.
     */
    public EditTextContainerFragment textFragment = null;

    public PendantEditFragment pendantFragment = null;

    public BackgroundEditFragment backgroundFragment = null;

    /**
     * Holds the current style of the preview, and applyTextStyle reads every value from here. It
     * must therefore be assigned before that method first runs, as onCreate does.
     */
    public CardBgEditModel cardBgEditModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_bg);
        int unset = EditTextFinder.UNSET;
        getWindow().setSoftInputMode(16 | 32 | 2);
        ((ToolPageBinding) super.binding).titleBar.leftView.setOnClickListener(new HideKeyboardClickListener(this));
        ((ToolPageBinding) super.binding).titleBar.addAction(new SaveScreenshotAction(this));
        ((ToolPageBinding) super.binding).titleEdit.setCursorVisible(false);
        ((ToolPageBinding) super.binding).titleEdit.setOnTouchListener(new CursorVisibleTouchListener(this));
        ((ToolPageBinding) super.binding).toolGroup.setOnCheckedChangeListener(new TabCheckListener(this));
        PendantInfoModel pendantInfo = new PendantInfoModel(false, true, false, R.drawable.ic_arrow_left_1);
        cardBgEditModel = new CardBgEditModel("#ffffff", 17, pendantInfo, "", "#000000", 1, 17.0F, "default");
        // Runs right after the model is built, so the preview shows the starting style before any
        // editor changes it. Tab 0, the text editor, is then shown first.
        applyTextStyle();
        showFragment(0);
        // LiveData dispatches only to an owner that is at least started, so none of these
        // observers fires while onCreate is still running and the model already exists when one
        // does.
        LiveDataBus.get("live_data_typeface_key", String.class).observe(this, new CardBgTypefaceObserver(this));
        LiveDataBus.get("live_data_text_size_key", Float.TYPE).observe(this, new TextSizeObserver(this));
        LiveDataBus.get("live_data_text_color_key", TextColorInfoModel.class).observe(this, new TextColorObserver(this));
        LiveDataBus.get("live_data_text_layout_key", Integer.TYPE).observe(this, new GravityObserver(this));
        LiveDataBus.get("live_data_pendant_key", PendantInfoModel.class).observe(this, new CardBgPendantObserver(this));
        LiveDataBus.get("live_data_background_key", BackgroundInfoModel.class).observe(this, new BackgroundColorObserver(this));
    }

    /**
     * Switches the editor area by index: 0 for text, 1 for pendant and 2 for background. Any other
     * index hides all three and shows none. For example, after onCreate has added the text
     * fragment, index 1 hides it and adds a new pendant fragment, and a later index 0 hides the
     * pendant fragment and shows the existing text one again.
     */
    public final void showFragment(int index) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        EditTextContainerFragment editTextContainerFragment = textFragment;
        // Every existing fragment is hidden before the selected one is shown, so the selected
        // fragment is handled last in the same transaction.
        if (editTextContainerFragment != null) {
            transaction.hide(editTextContainerFragment);
        }
        PendantEditFragment pendantEditFragment = pendantFragment;
        if (pendantEditFragment != null) {
            transaction.hide(pendantEditFragment);
        }
        BackgroundEditFragment backgroundEditFragment = backgroundFragment;
        if (backgroundEditFragment != null) {
            transaction.hide(backgroundEditFragment);
        }
        if (index == 0) {
            EditTextContainerFragment existingTextFragment = textFragment;
            if (existingTextFragment == null) {
                EditTextContainerFragment newTextFragment = new EditTextContainerFragment();
                // The field is set before commit, and commit only schedules the transaction. A
                // repeated call with the same index therefore shows this instance instead of
                // adding a second one.
                textFragment = newTextFragment;
                transaction.add(R.id.content, newTextFragment);
            } else {
                transaction.show(existingTextFragment);
            }
        }
        if (index == 1) {
            PendantEditFragment existingPendantFragment = pendantFragment;
            if (existingPendantFragment == null) {
                // New pendant and background fragments get an empty Bundle as arguments.
                Bundle bundle = new Bundle();
                PendantEditFragment newPendantFragment = new PendantEditFragment();

                newPendantFragment.setArguments(bundle);
                pendantFragment = newPendantFragment;
                transaction.add(R.id.content, newPendantFragment);
            } else {
                transaction.show(existingPendantFragment);
            }
        }
        if (index == 2) {
            BackgroundEditFragment existingBackgroundFragment = backgroundFragment;
            if (existingBackgroundFragment == null) {
                Bundle bundle = new Bundle();
                BackgroundEditFragment newBackgroundFragment = new BackgroundEditFragment();
                newBackgroundFragment.setArguments(bundle);
                backgroundFragment = newBackgroundFragment;
                transaction.add(R.id.content, newBackgroundFragment);
            } else {
                transaction.show(existingBackgroundFragment);
            }
        }
        transaction.commit();
    }

    /**
     * Pushes every style value of cardBgEditModel onto the title EditText and the two arrow
     * images. Color.parseColor throws IllegalArgumentException for a malformed string, so the
     * model's colors must be parseable.
     */
    public final void applyTextStyle() {
        ((ToolPageBinding) super.binding).titleEdit.setTextColor(Color.parseColor(cardBgEditModel.getTextColor()));
        // An empty shadow color, or exactly the string "#00000000", clears the shadow, while any
        // other spelling goes through setShadowLayer. The zero offsets make the shadow sit evenly
        // around the glyphs.
        if (!TextUtils.isEmpty(cardBgEditModel.getShadowColor()) && !"#00000000".equals(cardBgEditModel.getShadowColor())) {
            // For example, 5dp on a 3x screen is about 15px and is used as is; the cap only
            // applies where the conversion comes out above 20px.
            int radius = DensityUtils.dp2px(this, 5.0F);
            EditText editText = ((ToolPageBinding) super.binding).titleEdit;
            // shadow radius is capped at 20
            float shadowRadius = radius;
            if (radius > 20) {
                shadowRadius = 20.0f;
            }
            editText.setShadowLayer(shadowRadius, 0.0f, 0.0f, Color.parseColor(cardBgEditModel.getShadowColor()));
        } else {
            ((ToolPageBinding) super.binding).titleEdit.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
        }
        ((ToolPageBinding) super.binding).titleEdit.setTextSize(2, cardBgEditModel.getTextSize());
        // "default" is the platform default; any other name is a system font family.
        ((ToolPageBinding) super.binding).titleEdit.setTypeface("default".equals(cardBgEditModel.getTypeface()) ? Typeface.DEFAULT : Typeface.create(cardBgEditModel.getTypeface(), Typeface.NORMAL));
        ((ToolPageBinding) super.binding).titleEdit.setGravity(cardBgEditModel.getGravity());
        // Without pendant info, both arrows keep whatever visibility they already had.
        if (cardBgEditModel.getPendantInfo() == null) {
            return;
        }
        PendantInfoModel pendantInfo = cardBgEditModel.getPendantInfo();
        // Exactly one arrow is shown and given the pendant image. The other is set to 8, which is
        // View.GONE, so it takes no space.
        if (pendantInfo.isLeft()) {
            ((ToolPageBinding) super.binding).arrowLeft.setVisibility(View.VISIBLE);
            ((ToolPageBinding) super.binding).arrowLeft.setImageResource(cardBgEditModel.getPendantInfo().getPendantResId());
            ((ToolPageBinding) super.binding).arrowRight.setVisibility(8);
        } else {
            ((ToolPageBinding) super.binding).arrowRight.setVisibility(View.VISIBLE);
            ((ToolPageBinding) super.binding).arrowRight.setImageResource(cardBgEditModel.getPendantInfo().getPendantResId());
            ((ToolPageBinding) super.binding).arrowLeft.setVisibility(8);
        }
    }
}

/*
 * Shows one picked image inside a photo-wall frame whose size and grid follow a chosen mode. Nine
 * grid buttons get mode listeners. selectRatio(mode) marks that button alone as selected, stores
 * the matching PicCropGridLayouts table in cropRatios, and resizes the centered wall, the grid
 * line view and the pinch image's crop area together. Mode 9 is applied at startup. A picked image
 * comes back through onActivityResult, where the first returned path is loaded into the pinch
 * image view.
 */
package com.lorvenor.picture.beautify.app.activity.tool.piccrop;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.iiitool.mhzs.R;

import app.base.BaseBindingActivity;
import app.base.DetailViewModel;
import app.piccrop.click.PicCropBackClickListener;
import app.piccrop.click.PicCropGridLayouts;
import app.piccrop.click.PicCropModeEightClickListener;
import app.piccrop.click.PicCropModeFiveClickListener;
import app.piccrop.click.PicCropModeFourClickListener;
import app.piccrop.click.PicCropModeNineClickListener;
import app.piccrop.click.PicCropModeOneClickListener;
import app.piccrop.click.PicCropModeSevenClickListener;
import app.piccrop.click.PicCropModeSixClickListener;
import app.piccrop.click.PicCropModeThreeClickListener;
import app.piccrop.click.PicCropModeTwoClickListener;
import app.piccrop.click.PicCropSaveAction;
import app.piccrop.click.PicCropSelectImageClickListener;
import app.databinding.AbstractPhotoWallBinding;
import app.ui.attrs.DensityUtils;

import com.lib.core.util.ImageLoader;

import java.util.ArrayList;

public final class PicCropActivity extends BaseBindingActivity<DetailViewModel, AbstractPhotoWallBinding> {

    public static final int DEFAULT_SELECTION = 0;

    /**
     * Holds the layout table of the last valid mode. An unknown mode leaves it unchanged.
     */
    public float[][] cropRatios;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTransparentStatusBar();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_crop);
        ((AbstractPhotoWallBinding) super.binding).titleBarView.leftView.setOnClickListener(new PicCropBackClickListener(this));
        ((AbstractPhotoWallBinding) super.binding).titleBarView.addAction(new PicCropSaveAction(this));
        ((AbstractPhotoWallBinding) super.binding).gridLine1.setOnClickListener(new PicCropModeOneClickListener(this));
        ((AbstractPhotoWallBinding) super.binding).gridLine2.setOnClickListener(new PicCropModeTwoClickListener(this));
        ((AbstractPhotoWallBinding) super.binding).gridLine3.setOnClickListener(new PicCropModeThreeClickListener(this));
        ((AbstractPhotoWallBinding) super.binding).gridLine4.setOnClickListener(new PicCropModeFourClickListener(this));
        ((AbstractPhotoWallBinding) super.binding).gridLine5.setOnClickListener(new PicCropModeFiveClickListener(this));
        ((AbstractPhotoWallBinding) super.binding).gridLine6.setOnClickListener(new PicCropModeSixClickListener(this));
        ((AbstractPhotoWallBinding) super.binding).gridLine7.setOnClickListener(new PicCropModeSevenClickListener(this));
        ((AbstractPhotoWallBinding) super.binding).gridLine8.setOnClickListener(new PicCropModeEightClickListener(this));
        ((AbstractPhotoWallBinding) super.binding).gridLine9.setOnClickListener(new PicCropModeNineClickListener(this));
        // Starts in mode 9, a square frame, with the ninth button selected.
        selectRatio(9);
        ((AbstractPhotoWallBinding) super.binding).selectImageLayout.setOnClickListener(new PicCropSelectImageClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 882 is handled here. super.onActivityResult runs afterwards for every
        // request code.
        if (requestCode == 882) {
            // -1 is Activity.RESULT_OK, so a cancelled pick or a missing Intent loads nothing.
            if (resultCode == -1 && intent != null) {
                ArrayList media_result = intent.getStringArrayListExtra("media_result");
                // A missing "media_result" extra is treated as an empty list, so the size check
                // below needs no null test.
                if (media_result == null) {
                    media_result = new ArrayList();
                }
                boolean hasResult = false;
                if (media_result.size() > 0) {
                    hasResult = true;
                }
                if (hasResult) {
                    // Only the first path is loaded, and any further entries are ignored.
                    ImageLoader.load(((AbstractPhotoWallBinding) super.binding).pinchImageView, (String) media_result.get(0));
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Sizes the frame from one unit p, held in paddingRight. Every valid mode makes the width 3p
     * and picks the height as a multiple of p. That gives width:height ratios of 2:1 (mode 1), 3:2
     * (2), 1:1 (3, 5, 9), 6:5 (4), 3:4 (6, 8) and 6:7 (7). Example: a 1080px screen at 3x density
     * has dp(80) = 240px, so p = (1080 - 240) / 3 = 280, the width is 840 and mode 1's height is
     * 420.
     */
    public final void selectRatio(int mode) {
        float width = 0.0f;
        float height = 0.0f;
        // one third of the screen width minus 80dp
        int paddingRight = (DensityUtils.screenWidth(this) - DensityUtils.dp(80.0f)) / 3;
        // The division above is integer, so p is rounded down before the float multiplications
        // below.
        switch (mode) {
            case 1: {
                width = paddingRight * 3.0f;
                height = (paddingRight * 3.0f) / 2.0f;
                // clearSelection runs before the mode's own button is marked, leaving exactly one
                // button selected.
                clearSelection();
                cropRatios = PicCropGridLayouts.layout2Horizontal;
                ((AbstractPhotoWallBinding) super.binding).gridLine1.setSelectView(true);
            }
            break;
            case 2: {
                width = paddingRight * 3.0f;
                height = paddingRight * 2.0f;
                clearSelection();
                cropRatios = PicCropGridLayouts.layout3Corner;
                ((AbstractPhotoWallBinding) super.binding).gridLine2.setSelectView(true);
            }
            break;
            case 3: {
                width = paddingRight * 3.0f;
                height = width;
                clearSelection();
                cropRatios = PicCropGridLayouts.layout4Wide;
                ((AbstractPhotoWallBinding) super.binding).gridLine3.setSelectView(true);
            }
            break;
            case 4: {
                width = paddingRight * 3.0f;
                height = paddingRight * 2.5f;
                clearSelection();
                cropRatios = PicCropGridLayouts.layout5Mixed;
                ((AbstractPhotoWallBinding) super.binding).gridLine4.setSelectView(true);
            }
            break;
            case 5: {
                width = paddingRight * 3.0f;
                height = width;
                clearSelection();
                cropRatios = PicCropGridLayouts.layout6Grid;
                ((AbstractPhotoWallBinding) super.binding).gridLine5.setSelectView(true);
            }
            break;
            case 6: {
                width = paddingRight * 3.0f;
                height = paddingRight * 4.0f;
                clearSelection();
                cropRatios = PicCropGridLayouts.layout7Wide;
                ((AbstractPhotoWallBinding) super.binding).gridLine6.setSelectView(true);
            }
            break;
            case 7: {
                width = paddingRight * 3.0f;
                height = paddingRight * 3.5f;
                clearSelection();
                cropRatios = PicCropGridLayouts.layout8Mixed;
                ((AbstractPhotoWallBinding) super.binding).gridLine7.setSelectView(true);
            }
            break;
            case 8: {
                width = paddingRight * 3.0f;
                height = paddingRight * 4.0f;
                clearSelection();
                cropRatios = PicCropGridLayouts.layout9Wide;
                ((AbstractPhotoWallBinding) super.binding).gridLine8.setSelectView(true);
            }
            break;
            case 9: {
                width = paddingRight * 3.0f;
                height = width;
                clearSelection();
                cropRatios = PicCropGridLayouts.layout9Grid;
                ((AbstractPhotoWallBinding) super.binding).gridLine9.setSelectView(true);
            }
            break;
            // An unknown mode zeroes the size and the unit but neither clears the buttons nor
            // changes cropRatios. The wall below then collapses to 0 by 0 while the old selection
            // stays marked.
            default: {
                paddingRight = 0;
                height = 0.0f;
                width = 0.0f;
            }
            break;
        }
        // The float sizes are truncated to whole pixels here. Rule 13 is
        // RelativeLayout.CENTER_IN_PARENT, which centers the wall.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) width, (int) height);
        layoutParams.addRule(13);
        ((AbstractPhotoWallBinding) super.binding).photoWallLayout.setLayoutParams(layoutParams);
        ((AbstractPhotoWallBinding) super.binding).gridLineView.configure(mode, width, height, paddingRight);
        ((AbstractPhotoWallBinding) super.binding).pinchImageView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        ((AbstractPhotoWallBinding) super.binding).pinchImageView.setCropSize(width, height);
    }

    /**
     * Unselects all nine grid buttons. Each valid case of selectRatio calls this before marking
     * its own button.
     */
    public final void clearSelection() {
        ((AbstractPhotoWallBinding) super.binding).gridLine1.setSelectView(false);
        ((AbstractPhotoWallBinding) super.binding).gridLine2.setSelectView(false);
        ((AbstractPhotoWallBinding) super.binding).gridLine3.setSelectView(false);
        ((AbstractPhotoWallBinding) super.binding).gridLine4.setSelectView(false);
        ((AbstractPhotoWallBinding) super.binding).gridLine5.setSelectView(false);
        ((AbstractPhotoWallBinding) super.binding).gridLine6.setSelectView(false);
        ((AbstractPhotoWallBinding) super.binding).gridLine7.setSelectView(false);
        ((AbstractPhotoWallBinding) super.binding).gridLine8.setSelectView(false);
        ((AbstractPhotoWallBinding) super.binding).gridLine9.setSelectView(false);
    }
}

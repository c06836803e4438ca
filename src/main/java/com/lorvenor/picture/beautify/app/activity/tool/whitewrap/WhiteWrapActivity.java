/*
 * Lets the user frame one picture on a canvas, with margins taken from preset layouts. onCreate
 * builds two ordered tables that map a view id to a layout model. It also wires the title bar, the
 * panel toggles and the image picker, and posts two startup tasks. A tap on a listed view reaches
 * onClick, which looks up that id's model and passes it to applyModelLayout. That method sizes the
 * canvas as either a screen-width square or a scaled 9:16 box, turns the model's four fractions
 * into pixel margins for the picture view, and posts a fit task. A picked image arrives through
 * onActivityResult and is loaded into that same picture view.
 */
package com.lorvenor.picture.beautify.app.activity.tool.whitewrap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.iiitool.mhzs.R;

import app.base.BaseBindingActivity;
import app.base.DetailViewModel;
import app.databinding.AbstractPhotoEditBinding;
import app.handlers.tool.whitewrap.BackPressClickListener;
import app.handlers.tool.whitewrap.FirstTabClickTask;
import app.handlers.tool.whitewrap.HidePanelClickListener;
import app.handlers.tool.whitewrap.PinchImageFitTask;
import app.handlers.tool.whitewrap.SaveAction;
import app.handlers.tool.whitewrap.SecondTabClickTask;
import app.handlers.tool.whitewrap.WhiteWrapSelectImageClickListener;
import app.handlers.tool.whitewrap.ShowPanelClickListener;
import app.ui.attrs.DensityUtils;
import com.lib.core.util.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class WhiteWrapActivity extends BaseBindingActivity<DetailViewModel, AbstractPhotoEditBinding> {

    public static final int DEFAULT_SELECTION = 0;

    /**
     * Presets keyed by view id. Both maps keep insertion order, are filled once in onCreate, and
     * are read by id in onClick.
     */
    public final Map<Integer, WhiteWrapParamModel> ivParams = new LinkedHashMap<>();
    public final Map<Integer, WhiteWrapParamModel> btnParams = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        setContentView(R.layout.activity_white_wrap);
        Map<Integer, WhiteWrapParamModel> ivMap = new LinkedHashMap<>();
        ivMap.put(R.id.iv_bb1, new WhiteWrapParamModel(true, true, true, 0.0F, 0.14933333F, 0.0F, 0.14933333F));
        ivMap.put(R.id.iv_bb2, new WhiteWrapParamModel(true, true, false, 0.14933333F, 0.0F, 0.14933333F, 0.0F));
        ivMap.put(R.id.iv_bb3, new WhiteWrapParamModel(true, false, true, 0.0F, 0.0F, 0.29333332F, 0.0F));
        ivMap.put(R.id.iv_bb4, new WhiteWrapParamModel(true, false, true, 0.0F, 0.14933333F, 0.14933333F, 0.14933333F));
        ivMap.put(R.id.iv_bb5, new WhiteWrapParamModel(true, true, true, 0.14933333F, 0.14933333F, 0.14933333F, 0.14933333F));
        ivMap.put(R.id.iv_bb6, new WhiteWrapParamModel(true, true, false, 0.14933333F, 0.0F, 0.14933333F, 0.14933333F));
        ivMap.put(R.id.iv_bb7, new WhiteWrapParamModel(true, true, false, 0.14933333F, 0.29333332F, 0.14933333F, 0.0F));
        // Built in a local map and then copied in, so the field can stay final and keeps the put
        // order.
        ivParams.putAll(ivMap);
        Map<Integer, WhiteWrapParamModel> btnMap = new LinkedHashMap<>();
        btnMap.put(R.id.btn_bb1, new WhiteWrapParamModel(false, true, true, 0.19123507F, 0.21515016F, 0.19123507F, 0.21515016F));
        btnMap.put(R.id.btn_bb2, new WhiteWrapParamModel(false, true, true, 0.07968128F, 0.2599731F, 0.07968128F, 0.2599731F));
        btnMap.put(R.id.btn_bb3, new WhiteWrapParamModel(false, true, true, 0.0F, 0.3333F, 0.0F, 0.3333F));
        btnMap.put(R.id.btn_bb4, new WhiteWrapParamModel(false, false, false, 0.19123507F, 0.10757508F, 0.03187251F, 0.4661587F));
        btnMap.put(R.id.btn_bb5, new WhiteWrapParamModel(false, false, false, 0.03187251F, 0.4661587F, 0.19123507F, 0.10757508F));
        btnParams.putAll(btnMap);
        // Each handler receives the activity so it can call back into it. The two posted tasks run
        // only after onCreate returns and the views are attached, and by then both maps are
        // filled.
        binding.titleBarView.leftView.setOnClickListener(new BackPressClickListener(this));
        binding.titleBarView.addAction(new SaveAction(this));
        binding.llRatio1.setOnClickListener(new HidePanelClickListener(this));
        binding.llRatio2.setOnClickListener(new ShowPanelClickListener(this));
        binding.hsBb1.post(new SecondTabClickTask(this));
        binding.ivBb1.post(new FirstTabClickTask(this));
        binding.rlSelectImg.setOnClickListener(new WhiteWrapSelectImageClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 882 with RESULT_OK and non-null data is handled; any other result goes
        // straight to super unchanged.
        if (requestCode == 882 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> ps = data.getStringArrayListExtra("media_result");
            // A missing list is treated as empty, so nothing is loaded.
            if (ps == null) {
                ps = new ArrayList<>();
            }
            if (ps.size() > 0) {
                // Only the first returned path is used, even if several came back.
                String p = ps.get(0);
                ImageLoader.load(binding.pinchImageView, p);
            }
        }
        // Reached for every result, so the base class still sees it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Maps a tapped view to its preset: iv ids read ivParams, btn ids read btnParams, and any
     * other view returns without changing the layout. Each case's id is the key that onCreate put,
     * so models.get finds a model for every listed view.
     */
    public final void onClick(View v) {
        Map<Integer, WhiteWrapParamModel> models;
        int id;
        switch (v.getId()) {
            case R.id.iv_bb1:
                models = ivParams;
                id = R.id.iv_bb1;
                break;
            case R.id.iv_bb2:
                models = ivParams;
                id = R.id.iv_bb2;
                break;
            case R.id.iv_bb3:
                models = ivParams;
                id = R.id.iv_bb3;
                break;
            case R.id.iv_bb4:
                models = ivParams;
                id = R.id.iv_bb4;
                break;
            case R.id.iv_bb5:
                models = ivParams;
                id = R.id.iv_bb5;
                break;
            case R.id.iv_bb6:
                models = ivParams;
                id = R.id.iv_bb6;
                break;
            case R.id.iv_bb7:
                models = ivParams;
                id = R.id.iv_bb7;
                break;
            case R.id.btn_bb1:
                models = btnParams;
                id = R.id.btn_bb1;
                break;
            case R.id.btn_bb2:
                models = btnParams;
                id = R.id.btn_bb2;
                break;
            case R.id.btn_bb3:
                models = btnParams;
                id = R.id.btn_bb3;
                break;
            case R.id.btn_bb4:
                models = btnParams;
                id = R.id.btn_bb4;
                break;
            case R.id.btn_bb5:
                models = btnParams;
                id = R.id.btn_bb5;
                break;
            default:
                return;
        }
        WhiteWrapParamModel model = models.get(id);
        applyModelLayout(model);
    }

    public final void applyModelLayout(WhiteWrapParamModel model) {
        // s is the screen width in pixels, and every size below derives from it.
        int s = DensityUtils.screenWidth(this);
        if (model.isSquareBG()) {
            // Square case: the canvas is s by s, for example 1080 x 1080 on a 1080-wide screen.
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(s, s);
            param.addRule(RelativeLayout.CENTER_IN_PARENT);
            binding.rlBbOption.setLayoutParams(param);
        } else {
            // 9:16 canvas scaled from the screen width
            int width = (int)(s * 0.8693333333333333);
            // Dividing before multiplying truncates early. With s = 1080, width = (int)938.88 =
            // 938, then 938 / 9 = 104 and height = 1664. So height is always a multiple of 16 and
            // can fall slightly under width * 16 / 9.
            int height = width / 9;
            height = height * 16;
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(width, height);
            param.addRule(RelativeLayout.CENTER_IN_PARENT);
            binding.rlBbOption.setLayoutParams(param);
        }
        // The logged size comes from the last layout pass, because setLayoutParams only requests a
        // new one.
        Log.d("WhiteWrapActivity", "画布宽高:" + binding.rlBbOption.getWidth() + " x " + binding.rlBbOption.getHeight());

        // A fresh params object drops earlier rules, so centering from a previous preset does not
        // carry over.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        if (model.isCenterH()) {
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        if (model.isCenterV()) {
            params.addRule(RelativeLayout.CENTER_VERTICAL);
        }
        int left, top, right, bottom;
        if (model.isSquareBG()) {
            // Each margin is a fraction of the canvas side: 0.14933333 * 1080 = 161.28, truncated
            // to 161.
            left = (int) (model.getLeft() * s);
            top = (int) (model.getTop() * s);
            right = (int) (model.getRight() * s);
            bottom = (int) (model.getBottom() * s);
        } else {
            // Repeats the 9:16 size from above, and the two must stay identical or the margins
            // will not match the canvas. With width 938 and height 1664, a left of 0.14933333
            // gives 140 and a top of 0.29333332 gives 488.
            int width = (int)(s * 0.8693333333333333);
            int height = width / 9;
            height = height * 16;
            left = (int) (model.getLeft() * width);
            top = (int) (model.getTop() * height);
            right = (int) (model.getRight() * width);
            bottom = (int) (model.getBottom() * height);
        }
        params.setMargins(left, top, right, bottom);
        binding.pinchImageView.setLayoutParams(params);
        Log.d("WhiteWrapActivity", "图片宽高:" + binding.pinchImageView.getWidth() + " x " + binding.pinchImageView.getHeight());
        Log.d("WhiteWrapActivity", "marginLeft:" + left + ",marginTop:" + top + ",marginRight:" + right + ",marginBottom:" + bottom);
        // Posted so the fit task runs in a later UI message, after this method returns.
        binding.pinchImageView.post(new PinchImageFitTask(this));
    }
}

/*
 * Refresh header that shows a title, a last-update line, an arrow and a progress image, and swaps
 * their text and visibility in each lifecycle callback. initViews runs from the RefreshHeaderBase
 * constructor. It inflates the layout, sets a 76 dp pull height and loads the saved last-update
 * time from SharedPreferences. onReset shows a fresh arrow at rotation 0, and onRelease turns it
 * to 180. onStart hides the arrow and spins the progress image. onFinish stops the spin, hides the
 * progress image and stores the current time. Detaching cancels all running animations.
 */
package ui.refresh.header;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.iiitool.mhzs.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.ui.attrs.DensityUtils;
import ui.refresh.arrow.ArrowDrawable;
import ui.refresh.arrow.ProgressDrawable;

/**
 * 头部刷新组件
 */
public class ClassicsHeader extends RefreshHeaderBase {

    public TextView titleText, updateText;
    public ImageView arrowImage, progressImage;
    public SharedPreferences preferences;
    public DateFormat dateFormat;
    public String lastUpdateKey;

    public ClassicsHeader(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        // Inflated with attachToRoot true, so the lookups below find children of this header.
        LayoutInflater.from(getContext()).inflate(R.layout.refresh_classics_overview, this, true);
        titleText = (TextView) findViewById(R.id.srl_classics_title);
        updateText = (TextView) findViewById(R.id.srl_classics_update);
        arrowImage = (ImageView) findViewById(R.id.srl_classics_arrow);
        progressImage = (ImageView) findViewById(R.id.srl_classics_progress);

        //下拉高度
        setPullRefreshHeight(DensityUtils.dp2px(getContext(), 76));
        dateFormat = new SimpleDateFormat("上次更新 M-d HH:mm", Locale.getDefault());
        // set here because this runs from the super constructor, before field initializers
        lastUpdateKey = "LAST_UPDATE_TIME" + ClassicsHeader.class.getName();
        preferences = getContext().getSharedPreferences("ClassicsOverView", Context.MODE_PRIVATE);
        // With no stored value the current time is shown. preferences is already assigned here, so
        // this call also writes the value back, unless the view is in edit mode.
        setLastUpdateTime(new Date(preferences.getLong(lastUpdateKey, System.currentTimeMillis())));
    }

    @Override
    public void onStart() {
        titleText.setText("正在刷新...");
        arrowImage.setVisibility(View.GONE);
        progressImage.setVisibility(View.VISIBLE);
        // A new drawable is made on every start and given the same color as the arrow in onReset.
        ProgressDrawable progressDrawable = new ProgressDrawable();
        progressDrawable.paint.setColor(0xff666666);
        progressImage.setImageDrawable(progressDrawable);
        progressImage.animate().setInterpolator(null);
        Drawable drawable = progressImage.getDrawable();
        // An Animatable drawable animates itself. Otherwise the view is rotated to 36000 degrees
        // over 100000 ms, which is 100 turns at an average of one turn per second.
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        } else {
            progressImage.animate().rotation(36000f).setDuration(100000);
        }
    }

    @Override
    public void onFinish() {
        titleText.setText("刷新完成");
        setLastUpdateTime(new Date());
        Drawable drawable = progressImage.getDrawable();
        if (drawable instanceof Animatable) {
            if (((Animatable) drawable).isRunning()) {
                ((Animatable) drawable).stop();
            }
        } else {
            // Only the view-rotation branch needs this; it snaps the rotation back to 0 so the
            // next onStart spins again from 0.
            progressImage.animate().rotation(0).setDuration(0);
        }
        progressImage.setVisibility(View.GONE);
    }

    @Override
    public void onRelease() {
        titleText.setText("释放刷新");
        // Rotation is an absolute target, so repeated calls do not add up; onReset animates back
        // to 0.
        arrowImage.animate().rotation(180);
    }

    @Override
    public void onReset() {
        titleText.setText("下拉刷新");
        arrowImage.setVisibility(View.VISIBLE);
        progressImage.setVisibility(View.GONE);
        // A new arrow drawable is created on each reset rather than reusing the previous one.
        ArrowDrawable arrowDrawable = new ArrowDrawable();
        arrowDrawable.paint.setColor(0xff666666);
        arrowImage.setImageDrawable(arrowDrawable);
        arrowImage.animate().rotation(0);
    }

    /**
     * Pull progress is ignored; the header changes only on the state callbacks.
     */
    @Override
    public void onMove(int offset, int pullRefreshHeight) {

    }

    /**
     * The date is formatted with the "M-d HH:mm" pattern. It is stored under lastUpdateKey unless
     * preferences is still null or the view is in edit mode.
     */
    public void setLastUpdateTime(Date date) {
        updateText.setText(dateFormat.format(date));
        if (preferences != null && !isInEditMode()) {
            preferences.edit().putLong(lastUpdateKey, date.getTime()).apply();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels any pending view rotation, including the long spin started in onStart.
        arrowImage.animate().cancel();
        progressImage.animate().cancel();
        Drawable drawable = progressImage.getDrawable();
        if (drawable instanceof Animatable) {
            if (((Animatable) drawable).isRunning()) {
                ((Animatable) drawable).stop();
            }
        }
    }
}

/*
 * Stores five of the photo wall screen's views as final fields, passed in by a subclass after it
 * maps the inflated layout. The FrameLayout and ImageView arguments reach the constructor, but no
 * field holds them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.lorvenor.ui.widget.actionbar.TitleBarView;
import com.lorvenor.ui.widget.imageview.PinchImageView;
import com.lorvenor.ui.widget.lineview.GridLineView;

public abstract class PhotoWallBaseBinding extends ViewDataBinding {
    public final GridLineView gridLineView;
    public final RelativeLayout photowallLayout;
    public final PinchImageView pinchImageView;
    public final RelativeLayout selectLayout;
    public final TitleBarView titleBar;

    /**
     * The argument order differs from the field order. Views are matched by position, so swapping
     * the two RelativeLayout arguments would exchange photowallLayout and selectLayout without any
     * error.
     */
    public PhotoWallBaseBinding(Object obj, View view, int i, FrameLayout frameLayout, GridLineView gridLineView, ImageView ivImageView, RelativeLayout photowallLayoutRelativeLayout, PinchImageView pinchImageViewPinchImageView, RelativeLayout selectLayoutRelativeLayout, TitleBarView titleBarViewTitleBar) {
        super(obj, view, i);
        this.gridLineView = gridLineView;
        this.photowallLayout = photowallLayoutRelativeLayout;
        this.pinchImageView = pinchImageViewPinchImageView;
        this.selectLayout = selectLayoutRelativeLayout;
        this.titleBar = titleBarViewTitleBar;
    }
}

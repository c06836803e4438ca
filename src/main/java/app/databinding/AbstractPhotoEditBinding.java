/*
 * Holds views of the photo-editing layout as final public fields. These are the title bar, the
 * pinch-zoom image view, the option and ratio layouts, two horizontal scroll rows, an image view
 * and two plain marker views. PhotoEditBinding resolves the views from a 23-slot bindings array
 * and passes them here in this constructor's parameter order. That order is alphabetical by
 * parameter name, not slot order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractPhotoEditBinding extends ViewDataBinding {

    public final android.widget.HorizontalScrollView hsBb1;
    public final android.widget.HorizontalScrollView hsBb2;
    public final android.widget.ImageView ivBb1;
    public final android.widget.LinearLayout llRatio1;
    public final android.widget.LinearLayout llRatio2;
    public final com.lorvenor.ui.widget.imageview.PinchImageView pinchImageView;
    public final android.widget.RelativeLayout rlBbOption;
    public final android.widget.ImageView rlSelectImg;
    public final com.lorvenor.ui.widget.actionbar.TitleBarView titleBarView;
    public final View v1;
    public final View v2;

    /**
     * Arguments must arrive in exactly this order. Many of them share the type ImageView, so a
     * swapped pair still compiles and silently binds the wrong view. For example, PhotoEditBinding
     * passes bindings[9] as hsBb1 and bindings[17] as hsBb2.
     */
    public AbstractPhotoEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnBb1
        , android.widget.ImageView btnBb2
        , android.widget.ImageView btnBb3
        , android.widget.ImageView btnBb4
        , android.widget.ImageView btnBb5
        , android.widget.HorizontalScrollView hsBb1
        , android.widget.HorizontalScrollView hsBb2
        , android.widget.ImageView ivBb1
        , android.widget.ImageView ivBb2
        , android.widget.ImageView ivBb3
        , android.widget.ImageView ivBb4
        , android.widget.ImageView ivBb5
        , android.widget.ImageView ivBb6
        , android.widget.ImageView ivBb7
        , android.widget.LinearLayout llRatio1
        , android.widget.LinearLayout llRatio2
        , com.lorvenor.ui.widget.imageview.PinchImageView pinchImageView
        , android.widget.RelativeLayout rlBbOption
        , android.widget.ImageView rlSelectImg
        , com.lorvenor.ui.widget.actionbar.TitleBarView titleBarView
        , View v1
        , View v2
    ) {
        // A count of 0 tells ViewDataBinding that this layout has no observable fields to listen
        // to. The final view fields can only be assigned after this super call returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.hsBb1 = hsBb1;
        this.hsBb2 = hsBb2;
        this.ivBb1 = ivBb1;
        this.llRatio1 = llRatio1;
        this.llRatio2 = llRatio2;
        this.pinchImageView = pinchImageView;
        this.rlBbOption = rlBbOption;
        this.rlSelectImg = rlSelectImg;
        this.titleBarView = titleBarView;
        this.v1 = v1;
        this.v2 = v2;
    }

}

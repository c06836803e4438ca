/*
 * Holds an image-preview layout's ImageView, TitleBarView and SafeViewPager as final public
 * fields. ImagePreviewBinding casts these views from its mapped bindings array and passes them in,
 * so each field is set once in the constructor and stays fixed.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractImagePreviewBinding extends ViewDataBinding {

    public final android.widget.ImageView imageView;
    public final com.lorvenor.ui.widget.actionbar.TitleBarView titleBarView;
    public final com.lorvenor.ui.widget.viewpager.SafeViewPager viewPager;

    public AbstractImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , com.lorvenor.ui.widget.actionbar.TitleBarView titleBarView
        , com.lorvenor.ui.widget.viewpager.SafeViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleBarView = titleBarView;
        this.viewPager = viewPager;
    }

}

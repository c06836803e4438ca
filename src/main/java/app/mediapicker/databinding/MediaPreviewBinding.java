/*
 * Declares the abstract view holder for the preview screen, where a pager shows media one page at
 * a time and a check view marks the current item. A subclass passes the resolved views to the
 * constructor, which stores seven of them in public final fields. The preview listeners read these
 * fields, such as viewPager for the current index and headLeftTitle for the page counter.
 */
package app.mediapicker.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvenor.lib.mediapicker.widget.MediaCheckView;
import com.lorvenor.lib.mediapicker.widget.MediaHackyViewPager;

public abstract class MediaPreviewBinding extends ViewDataBinding {

    /**
     * Parameters come in the order a subclass supplies them. Only the views with a matching field
     * are kept, after the base constructor has run.
     */
    public MediaPreviewBinding(Object _bindingComponent,
                               View _root, int _localFieldCount, RelativeLayout bottomLayout, LinearLayout previewCheckLayout,
                               MediaCheckView checkView, RelativeLayout headLayout, RelativeLayout headLeftBtLayout,
                               TextView headLeftBtText, LinearLayout headLeftLayout, TextView headLeftTitle,
                               RelativeLayout headRightBtLayout, TextView headRightBtText, TextView headTitle, MediaHackyViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previewCheckLayout = previewCheckLayout;
        this.checkView = checkView;
        this.headLeftBtLayout = headLeftBtLayout;
        this.headLeftTitle = headLeftTitle;
        this.headRightBtLayout = headRightBtLayout;
        this.headRightBtText = headRightBtText;
        this.viewPager = viewPager;
    }

    public final LinearLayout previewCheckLayout;
    /**
     * Its checked flag decides whether a tap in PreviewCheckClickListener removes the current item
     * or tries to add it.
     */
    public final MediaCheckView checkView;
    public final RelativeLayout headLeftBtLayout;
    public final TextView headLeftTitle;
    public final RelativeLayout headRightBtLayout;
    public final TextView headRightBtText;
    public final MediaHackyViewPager viewPager;
}

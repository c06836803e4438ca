/*
 * Holds the views of a photo-wall layout as final public fields. These are nine GridLineTypeView
 * fields, one GridLineView, a PinchImageView, two RelativeLayouts and a TitleBarView. Whoever
 * constructs it passes the views in the declared parameter order. The constructor forwards the
 * first three arguments to ViewDataBinding and then assigns the fields from the matching
 * parameters. Because the fields are public and final, they stay fixed for the binding's lifetime.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractPhotoWallBinding extends ViewDataBinding {

    /**
     * gridLine1 to gridLine9 are nine separate fields of one type, not an array. Code that needs
     * them as a group has to list them itself and cannot index them.
     */
    public final com.lorvenor.ui.widget.lineview.GridLineTypeView gridLine1;
    public final com.lorvenor.ui.widget.lineview.GridLineTypeView gridLine2;
    public final com.lorvenor.ui.widget.lineview.GridLineTypeView gridLine3;
    public final com.lorvenor.ui.widget.lineview.GridLineTypeView gridLine4;
    public final com.lorvenor.ui.widget.lineview.GridLineTypeView gridLine5;
    public final com.lorvenor.ui.widget.lineview.GridLineTypeView gridLine6;
    public final com.lorvenor.ui.widget.lineview.GridLineTypeView gridLine7;
    public final com.lorvenor.ui.widget.lineview.GridLineTypeView gridLine8;
    public final com.lorvenor.ui.widget.lineview.GridLineTypeView gridLine9;
    public final com.lorvenor.ui.widget.lineview.GridLineView gridLineView;
    public final com.lorvenor.ui.widget.imageview.PinchImageView pinchImageView;
    public final android.widget.RelativeLayout photoWallLayout;
    public final android.widget.RelativeLayout selectImageLayout;
    public final com.lorvenor.ui.widget.actionbar.TitleBarView titleBarView;

    /**
     * The nine GridLineTypeView parameters share one type, so swapping two of them still compiles
     * and binds the wrong view to a field. Keep the order gridLine1 through gridLine9.
     */
    public AbstractPhotoWallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.lorvenor.ui.widget.lineview.GridLineTypeView gridLine1
        , com.lorvenor.ui.widget.lineview.GridLineTypeView gridLine2
        , com.lorvenor.ui.widget.lineview.GridLineTypeView gridLine3
        , com.lorvenor.ui.widget.lineview.GridLineTypeView gridLine4
        , com.lorvenor.ui.widget.lineview.GridLineTypeView gridLine5
        , com.lorvenor.ui.widget.lineview.GridLineTypeView gridLine6
        , com.lorvenor.ui.widget.lineview.GridLineTypeView gridLine7
        , com.lorvenor.ui.widget.lineview.GridLineTypeView gridLine8
        , com.lorvenor.ui.widget.lineview.GridLineTypeView gridLine9
        , com.lorvenor.ui.widget.lineview.GridLineView gridLineView
        , android.widget.HorizontalScrollView hsWall
        , com.lorvenor.ui.widget.imageview.PinchImageView pinchImageView
        , android.widget.RelativeLayout photoWallLayout
        , android.widget.RelativeLayout selectImageLayout
        , com.lorvenor.ui.widget.actionbar.TitleBarView titleBarView
    ) {
        // Java requires this super call first. Every field below is assigned only after
        // ViewDataBinding has recorded the root view and observable-field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.gridLine1 = gridLine1;
        this.gridLine2 = gridLine2;
        this.gridLine3 = gridLine3;
        this.gridLine4 = gridLine4;
        this.gridLine5 = gridLine5;
        this.gridLine6 = gridLine6;
        this.gridLine7 = gridLine7;
        this.gridLine8 = gridLine8;
        this.gridLine9 = gridLine9;
        this.gridLineView = gridLineView;
        this.pinchImageView = pinchImageView;
        this.photoWallLayout = photoWallLayout;
        this.selectImageLayout = selectImageLayout;
        this.titleBarView = titleBarView;
    }

}

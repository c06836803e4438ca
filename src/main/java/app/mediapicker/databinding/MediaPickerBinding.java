/*
 * Declares the abstract view holder for the media picker screen. A subclass resolves the layout's
 * views and passes them to the constructor, which keeps eleven of them in public final fields.
 * Listeners and the activity then reach those views directly, for example the folder label. Each
 * field is assigned once during construction, so it refers to the same view for the life of the
 * binding.
 */
package app.mediapicker.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MediaPickerBinding extends ViewDataBinding {

    /**
     * Views arrive in a fixed parameter order that a subclass must match position by position.
     * Only the views that have a field are kept, and the base ViewDataBinding constructor runs
     * first, as Java requires.
     */
    public MediaPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              RelativeLayout bottomLayout, LinearLayout emptyView, LinearLayout folderLayout,
                              TextView folderText, RelativeLayout headLayout, RelativeLayout headLeftBtLayout,
                              TextView headLeftBtText, LinearLayout headLeftLayout, TextView headLeftTitle,
                              RelativeLayout headRightBtLayout, TextView headRightBtText, TextView headTitle,
                              RecyclerView recyclerView, LinearLayout previewLayout, TextView previewText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.emptyView = emptyView;
        this.folderLayout = folderLayout;
        this.folderText = folderText;
        this.headLeftBtLayout = headLeftBtLayout;
        this.headLeftTitle = headLeftTitle;
        this.headRightBtLayout = headRightBtLayout;
        this.headRightBtText = headRightBtText;
        this.recyclerView = recyclerView;
        this.previewLayout = previewLayout;
        this.previewText = previewText;
    }

    public final RelativeLayout bottomLayout;

    public final LinearLayout emptyView;

    public final LinearLayout folderLayout;

    /**
     * Shows the current folder's name; FolderSelectListener rewrites it whenever a folder is
     * chosen.
     */
    public final TextView folderText;

    public final RelativeLayout headLeftBtLayout;

    public final TextView headLeftTitle;

    public final RelativeLayout headRightBtLayout;

    public final TextView headRightBtText;

    public final RecyclerView recyclerView;

    public final LinearLayout previewLayout;

    public final TextView previewText;
}

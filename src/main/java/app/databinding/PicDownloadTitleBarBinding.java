/*
 * Keeps typed references to a title bar view and two image views, one for picture detail and one
 * for download, assigned once after ViewDataBinding receives the component, root and field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.lorvenor.ui.widget.actionbar.TitleBarView;

public abstract class PicDownloadTitleBarBinding extends ViewDataBinding {
  public final ImageView picDetailView;

  public final ImageView picDownloadView;

  public final TitleBarView titleBarView;

  public PicDownloadTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView picDetailView, ImageView picDownloadView, TitleBarView titleBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picDetailView = picDetailView;
    this.picDownloadView = picDownloadView;
    this.titleBarView = titleBarView;
  }
}

/*
 * Holds typed references to the image view and title text of one inflated layout; the constructor
 * passes component, root and field count to ViewDataBinding, then stores both views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemImageTitleBinding extends ViewDataBinding {
  public final ImageView itemImage;

  public final TextView itemTitle;

  public ItemImageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemImage, TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
  }
}

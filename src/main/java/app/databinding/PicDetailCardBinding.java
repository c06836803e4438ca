/*
 * Binds one layout's image view: the constructor takes an image view and a card view, forwards
 * component, root and field count to ViewDataBinding, and stores the image view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class PicDetailCardBinding extends ViewDataBinding {
  public final ImageView imageView;

  public PicDetailCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, CardView pic_content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}

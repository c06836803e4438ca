/*
 * Keeps a typed reference to one RecyclerView, set in the constructor once ViewDataBinding
 * receives the component, root and field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewLinearBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public RecyclerViewLinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}

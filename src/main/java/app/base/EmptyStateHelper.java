/*
 * Inflates the empty/loading layout from the given context on each construction and exposes its
 * root through a public field; the caller decides where to attach it.
 */
package app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

import com.iiitool.mhzs.R;
import com.lorvenor.ui.widget.empty.EmptyView;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyStateHelper {
  public EmptyStateHelper(Context context) {
    // A null context throws here, before any inflation.
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
    // Inflated with a null parent, so the view stays detached until something adds it.
    View inflate = LayoutInflater.from(context).inflate(R.layout.layout_empty_load, null);
    Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(R.\u2026.layout_empty_load, null)");
    this.view = inflate;
    EmptyView emptyView = (EmptyView) inflate.findViewById(R.id.empty_view);
    ContentLoadingProgressBar loadingView = (ContentLoadingProgressBar) this.view.findViewById(R.id.loading_view);
  }

  public final Context context;
  public View view;
}

/*
 * Base activity that replaces the normal content-view path with a data-binding one and pins its
 * resources to a default configuration. onCreate looks up the generic ViewModel class and prepares
 * the status helper. setContentView inflates the layout through DataBindingUtil, keeps the binding
 * in a public field and creates the empty-state helper once. onDestroy drops that helper.
 */
package app.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.ui.widget.status.StatusHelper;
import com.lib.core.util.ImageLoader;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

public abstract class BaseBindingActivity<VM extends ViewModel, SV extends ViewDataBinding> extends AppCompatActivity {

  public SV binding;

  public EmptyStateHelper emptyHelper;

  public StatusHelper statusHelper;

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    Class cls = ImageLoader.getGenericClass(this);
    if (cls != null) {
      // ViewModelProvider keyed on this activity hands back the same instance across configuration
      // changes instead of building a new one.
      new ViewModelProvider(this).get(cls);
    }
    this.statusHelper = new StatusHelper(this, null);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.emptyHelper = null;
  }

  @Override
  public void setContentView(int layoutResID) {
    // Inflated with no parent and attachToParent false, so the root keeps only its own layout
    // params until the window adopts it below.
    SV viewDataBinding = (SV) DataBindingUtil.inflate(LayoutInflater.from(this), layoutResID, null, false);
    this.binding = viewDataBinding;
    getWindow().setContentView(viewDataBinding.getRoot());
    // The null check keeps one helper across repeated setContentView calls; onDestroy clears it.
    if (this.emptyHelper == null) {
      this.emptyHelper = new EmptyStateHelper(this);
    }
  }

  public void setTransparentStatusBar() {
    Window window = getWindow();
    View decorView = window.getDecorView();
    int systemUiVisibility = decorView.getSystemUiVisibility();
    int sdkInt = Build.VERSION.SDK_INT;
    // The draws-system-bar-backgrounds flag must be on and translucent status must be off for
    // setStatusBarColor to take effect, which leaves the bar opaque white.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    window.setStatusBarColor(Color.WHITE);
    // On API 23 and up the light-status-bar bit is OR-ed into the existing flags so the icons turn
    // dark on the white bar; older versions keep their flags unchanged.
    decorView.setSystemUiVisibility(sdkInt >= Build.VERSION_CODES.M ? systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : systemUiVisibility);
  }

  @Override
  public Resources getResources() {
    Resources resources = super.getResources();
    Configuration configuration = new Configuration();
    // setToDefaults resets every field, including fontScale to 1. Each getResources call pushes
    // that onto the shared Resources, so a larger system font size does not enlarge text here.
    configuration.setToDefaults();
    resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    return resources;
  }
}

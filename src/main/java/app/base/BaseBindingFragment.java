/*
 * Base fragment that inflates its layout once through data binding, attaches a fragment-scoped
 * ViewModel and runs onLazyLoad only when the view exists and the fragment is visible. Visibility
 * arrives from either setUserVisibleHint or onHiddenChanged, and both feed into tryLoadData.
 * tryLoadData consumes isFirstLoad, so each view creation loads at most once.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.ui.widget.status.StatusHelper;
import com.lib.core.util.ImageLoader;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

public abstract class BaseBindingFragment<VM extends ViewModel, SV extends ViewDataBinding>
    extends Fragment {
  public Activity activity;

  public SV binding;
  /**
   * Set when the binding is inflated and never cleared, since the binding itself is kept across
   * view re-creation.
   */
  public boolean isBindingCreated = false;
  public boolean isFirstLoad = true;
  public boolean isUserVisible = false;
  public EmptyStateHelper emptyHelper;
  public StatusHelper statusHelper;
  public VM viewModel;

  public abstract int getLayoutId();

  public abstract void initView(Bundle bundle);

  public abstract void onLazyLoad();

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host context must be an Activity; any other Context throws ClassCastException here.
    this.activity = (Activity) context;
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    if (this.emptyHelper == null) {
      this.emptyHelper = new EmptyStateHelper(requireContext());
    }
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
      Bundle bundle) {
    // Reset on every view creation. After onDestroyView and a re-creation, the next visible event
    // loads again, even though the kept binding is reused and initView is not rerun.
    this.isFirstLoad = true;
    if (this.binding == null) {
      this.binding = (SV) DataBindingUtil.inflate(this.activity.getLayoutInflater(), getLayoutId(), null, false);
      this.isBindingCreated = true;
      Class cls = ImageLoader.getGenericClass(this);
      if (cls != null) {
        this.viewModel = (VM) new ViewModelProvider(this).get(cls);
      }
      initView(bundle);
      // Loads here only if a visible hint arrived before the view existed; otherwise isUserVisible
      // is still false and the load waits for the next visibility event.
      tryLoadData();
    }
    this.statusHelper = new StatusHelper(requireContext(), null);
    return this.binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.isUserVisible = false;
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    if (!hidden) {
      this.isUserVisible = true;
      tryLoadData();
      return;
    }
    this.isUserVisible = false;
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // The load is only attempted after the superclass call, and only when the hint is true.
    if (getUserVisibleHint()) {
      this.isUserVisible = true;
      tryLoadData();
      return;
    }
    this.isUserVisible = false;
  }

  public boolean canLoadData() {
    // True only while the fragment is attached, not being removed and has a host activity;
    // tryLoadData does not consult it.
    return !isRemoving() && !isDetached() && getActivity() != null;
  }

  public final void tryLoadData() {
    // Example: a true hint arrives before onCreateView, so isBindingCreated is still false and
    // nothing loads. onCreateView's call then finds all three flags true, loads once and clears
    // isFirstLoad.
    if (this.isUserVisible && this.isBindingCreated && this.isFirstLoad) {
      this.isFirstLoad = false;
      onLazyLoad();
    }
  }
}

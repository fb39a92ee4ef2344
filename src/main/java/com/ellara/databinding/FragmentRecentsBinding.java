/*
 * Declares the recents screen's binding: five view fields fixed at construction, two bindable
 * variables (a status item and a dialer view model) whose setters a subclass supplies, and static
 * factories for the fragment_recents layout. Each short factory fetches the default component and
 * funnels into inflateInternal or the base bind method, which create the concrete binding for that
 * layout.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellara.R;
import com.ellara.call.DialerViewModel;
import com.ellara.commons.StatusItem;

public abstract class FragmentRecentsBinding extends ViewDataBinding {
  @NonNull
  public final EditText contactSearchEditText;

  @NonNull
  public final TextView noResultTv;

  @NonNull
  public final ProgressBar progressBarBottomCenter;

  @NonNull
  public final RecyclerView recentRecycler;

  @NonNull
  public final LinearLayout searchRecentMainLl;

  /**
   * Returned by getStatus; it is null until a setter assigns it.
   */
  @Bindable
  protected StatusItem mStatus;

  @Bindable
  protected DialerViewModel mViewModel;

  /**
   * The view arguments come from the concrete binding after it maps the layout's views, and
   * _localFieldCount sizes the base's table of observed fields.
   */
  protected FragmentRecentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText contactSearchEditText,
      TextView noResultTv,
      ProgressBar progressBarBottomCenter,
      RecyclerView recentRecycler,
      LinearLayout searchRecentMainLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactSearchEditText = contactSearchEditText;
    this.noResultTv = noResultTv;
    this.progressBarBottomCenter = progressBarBottomCenter;
    this.recentRecycler = recentRecycler;
    this.searchRecentMainLl = searchRecentMainLl;
  }

  /**
   * Abstract so that the concrete binding can also flag the change and schedule a rebind when the
   * field is set.
   */
  public abstract void setStatus(@Nullable StatusItem status);

  @Nullable
  public StatusItem getStatus() {
    return mStatus;
  }

  public abstract void setViewModel(@Nullable DialerViewModel viewModel);

  @Nullable
  public DialerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRecentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set with DataBindingUtil.setDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecentsBinding>inflateInternal(inflater, R.layout.fragment_recents, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy.
    return ViewDataBinding.<FragmentRecentsBinding>inflateInternal(inflater, R.layout.fragment_recents, null, false, component);
  }

  public static FragmentRecentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view's binding is for fragment_recents.
    return (FragmentRecentsBinding)bind(component, view, R.layout.fragment_recents);
  }
}

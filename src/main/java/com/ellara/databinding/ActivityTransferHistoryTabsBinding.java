/*
 * Gives typed access to the activity_transfer_history_tabs layout: a filter row with success and
 * fail labels, a no-records text and a FrameLayout container. It also holds two bindable
 * variables, a TransferHistoryTabViewModel and a BaseActivity. The setters are abstract and left
 * to a concrete subclass, while the getters return whatever was last stored, which is null until a
 * setter runs. The inflate and bind overloads all go through ViewDataBinding with the same layout
 * resource.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.commons.BaseActivity;
import com.ellara.topup.TransferHistoryTabViewModel;

public abstract class ActivityTransferHistoryTabsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout lnrHistoryFilter;

  @NonNull
  public final TextView tvNoRecordFound;

  @NonNull
  public final TextView txtHistoryFilterFail;

  @NonNull
  public final TextView txtHistoryFilterSuccess;

  /**
   * Protected so the concrete subclass can write it directly from setModel.
   */
  @Bindable
  protected TransferHistoryTabViewModel mModel;

  @Bindable
  protected BaseActivity mActivity;

  protected ActivityTransferHistoryTabsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameContainer, LinearLayout lnrHistoryFilter,
      TextView tvNoRecordFound, TextView txtHistoryFilterFail, TextView txtHistoryFilterSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.lnrHistoryFilter = lnrHistoryFilter;
    this.tvNoRecordFound = tvNoRecordFound;
    this.txtHistoryFilterFail = txtHistoryFilterFail;
    this.txtHistoryFilterSuccess = txtHistoryFilterSuccess;
  }

  /**
   * Each concrete subclass decides what setting the model does beyond storing it.
   */
  public abstract void setModel(@Nullable TransferHistoryTabViewModel Model);

  @Nullable
  public TransferHistoryTabViewModel getModel() {
    return mModel;
  }

  public abstract void setActivity(@Nullable BaseActivity Activity);

  @Nullable
  public BaseActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityTransferHistoryTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component. When attachToRoot is true, the
    // result is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransferHistoryTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every parent-aware inflate path ends here with the fixed layout resource.
    return ViewDataBinding.<ActivityTransferHistoryTabsBinding>inflateInternal(inflater, R.layout.activity_transfer_history_tabs, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransferHistoryTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransferHistoryTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Explicit null parent and false, so the result is never attached and the root's layout_
    // attributes are not resolved against a parent.
    return ViewDataBinding.<ActivityTransferHistoryTabsBinding>inflateInternal(inflater, R.layout.activity_transfer_history_tabs, null, false, component);
  }

  public static ActivityTransferHistoryTabsBinding bind(@NonNull View view) {
    // For a view already inflated from activity_transfer_history_tabs. It delegates with the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransferHistoryTabsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, looked up by layout resource. The cast
    // narrows it to this type.
    return (ActivityTransferHistoryTabsBinding)bind(component, view, R.layout.activity_transfer_history_tabs);
  }
}

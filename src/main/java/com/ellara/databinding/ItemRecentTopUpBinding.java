/*
 * Holds typed references to the views of the recent top-up list item, R.layout.item_recent_top_up,
 * and gets them in one of two ways. The inflate overloads build a new view tree through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a tree that already exists. Each
 * overload without a component argument fills in DataBindingUtil.getDefaultComponent() and hands
 * off to its deprecated Object-typed twin, so every path ends in one library call that gets the
 * same layout id. The view fields are final and set once, so callers read them directly after
 * inflating or binding.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class ItemRecentTopUpBinding extends ViewDataBinding {

  public final Button btnApplyPaymentAgain;

  public final View headingShadeView;

  public final ImageView ivHistoryItemIcon;

  public final LinearLayoutCompat llTopUpDetails;

  public final SwitchCompat switchAutoRenew;

  public final TextView tvDate;

  public final TextView tvHeading;

  public final TextView tvTopUpAmount;

  public final TextView tvTopUpVia;

  public final TextView tvTransactionId;

  protected ItemRecentTopUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnApplyPaymentAgain, View headingShadeView, ImageView ivHistoryItemIcon,
      LinearLayoutCompat llTopUpDetails, SwitchCompat switchAutoRenew, TextView tvDate,
      TextView tvHeading, TextView tvTopUpAmount, TextView tvTopUpVia, TextView tvTransactionId) {
    // The constructor only stores the views it is given, in parameter order, and passes
    // _localFieldCount to ViewDataBinding unchanged; it reads nothing from the views.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplyPaymentAgain = btnApplyPaymentAgain;
    this.headingShadeView = headingShadeView;
    this.ivHistoryItemIcon = ivHistoryItemIcon;
    this.llTopUpDetails = llTopUpDetails;
    this.switchAutoRenew = switchAutoRenew;
    this.tvDate = tvDate;
    this.tvHeading = tvHeading;
    this.tvTopUpAmount = tvTopUpAmount;
    this.tvTopUpVia = tvTopUpVia;
    this.tvTransactionId = tvTransactionId;
  }

  public static ItemRecentTopUpBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemRecentTopUpBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When root is not null, the inflater uses it for layout parameters even if attachToRoot is
    // false; the item is added to root only when attachToRoot is true.
    return ViewDataBinding.<ItemRecentTopUpBinding>inflateInternal(inflater, R.layout.item_recent_top_up, root, attachToRoot, component);
  }

  public static ItemRecentTopUpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemRecentTopUpBinding inflate(LayoutInflater inflater, Object component) {
    // Passes no parent and no attaching, so the returned item view is detached and gets no layout
    // parameters from a parent; the caller decides where it goes.
    return ViewDataBinding.<ItemRecentTopUpBinding>inflateInternal(inflater, R.layout.item_recent_top_up, null, false, component);
  }

  public static ItemRecentTopUpBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemRecentTopUpBinding bind(View view, Object component) {
    // ViewDataBinding.bind returns a general binding for the given layout id, and this cast
    // narrows it to this type.
    return (ItemRecentTopUpBinding)bind(component, view, R.layout.item_recent_top_up);
  }
}

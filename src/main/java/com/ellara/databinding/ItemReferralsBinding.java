/*
 * Gives typed access to the flag image and the number text of the referral history item,
 * R.layout.item_referrals. The inflate overloads create a new view tree through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing one. Overloads without
 * a component argument supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * Object-typed versions, which make the only library call.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class ItemReferralsBinding extends ViewDataBinding {

  public final ImageView ivReferHistoryFlag;

  public final TextView tvHistoryNumber;

  protected ItemReferralsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivReferHistoryFlag, TextView tvHistoryNumber) {
    // Both view fields are final and set here once, so a binding stays tied to the views it was
    // built with for its whole life.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivReferHistoryFlag = ivReferHistoryFlag;
    this.tvHistoryNumber = tvHistoryNumber;
  }

  public static ItemReferralsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemReferralsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, a non-null root still supplies layout parameters but the item is
    // not added to it.
    return ViewDataBinding.<ItemReferralsBinding>inflateInternal(inflater, R.layout.item_referrals, root, attachToRoot, component);
  }

  public static ItemReferralsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemReferralsBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemReferralsBinding>inflateInternal(inflater, R.layout.item_referrals, null, false, component);
  }

  public static ItemReferralsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemReferralsBinding bind(View view, Object component) {
    // The general binding returned for item_referrals is narrowed to this type by the cast.
    return (ItemReferralsBinding)bind(component, view, R.layout.item_referrals);
  }
}

/*
 * Declares the view references and the transaction variable for the transfer history row, and the
 * static entry points that inflate that layout or bind an existing view of it. Each inflate and
 * bind goes through ViewDataBinding with the item_transfer_history_new layout id. The overloads
 * that take no component pass DataBindingUtil's default component. Subclasses supply
 * setTransaction, and getTransaction reads the protected field they fill.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.webservices.Transaction;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemTransferHistoryNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView cost;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView info;

  @NonNull
  public final ImageView ivFlagProfileIcon;

  @NonNull
  public final View ivTopUp;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView msisdn;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final Button resend;

  @NonNull
  public final CircleImageView userImage;

  /**
   * Holds the row's transaction; subclasses write it and getTransaction returns it as stored, null
   * included.
   */
  @Bindable
  protected Transaction mTransaction;

  protected ItemTransferHistoryNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          TextView cost, TextView date, ImageView info,
                                          ImageView ivFlagProfileIcon, View ivTopUp,
                                          LinearLayout linearLayout2, TextView msisdn,
                                          RelativeLayout relativeLayout, Button resend,
                                          CircleImageView userImage) {
    // _localFieldCount is how many observed objects the subclass tracks; the views are stored
    // exactly as the subclass passes them from its mapped array.
    super(_bindingComponent, _root, _localFieldCount);
    this.cost = cost;
    this.date = date;
    this.info = info;
    this.ivFlagProfileIcon = ivFlagProfileIcon;
    this.ivTopUp = ivTopUp;
    this.linearLayout2 = linearLayout2;
    this.msisdn = msisdn;
    this.relativeLayout = relativeLayout;
    this.resend = resend;
    this.userImage = userImage;
  }

  public abstract void setTransaction(@Nullable Transaction transaction);

  @Nullable
  public Transaction getTransaction() {
    return mTransaction;
  }

  @NonNull
  public static ItemTransferHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
    // Same as the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTransferHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through, so with attachToRoot false the row takes layout
    // parameters from root without being added to it.
    return ViewDataBinding.<ItemTransferHistoryNewBinding>inflateInternal(inflater, R.layout.item_transfer_history_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTransferHistoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTransferHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<ItemTransferHistoryNewBinding>inflateInternal(inflater, R.layout.item_transfer_history_new, null, false, component);
  }

  public static ItemTransferHistoryNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTransferHistoryNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class created for the view, and the cast assumes the view
    // came from item_transfer_history_new.
    return (ItemTransferHistoryNewBinding)bind(component, view, R.layout.item_transfer_history_new);
  }
}

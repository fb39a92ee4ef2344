/*
 * Exposes the views of activity_messaging as final fields, together with the included
 * common_layout as a nested binding. One bindable variable holds a BaseActivity. The static
 * factories mirror the other bindings. Overloads without a component pass DataBindingUtil's
 * default component to those that take one, which inflate the layout or bind an existing view
 * through ViewDataBinding. getActivity reads the stored variable. setActivity is left to the
 * concrete subclass, which is also what the generic setVariable path calls.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ex.chips.RecipientEditTextView;
import com.ellara.R;
import com.ellara.commons.BaseActivity;

public abstract class ActivityMessagingBinding extends ViewDataBinding {
  /**
   * Each view field below is filled once by the constructor, from the view tree the subclass maps;
   * none is reassigned later.
   */
  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final EditText chatTextEt;

  @NonNull
  public final LinearLayout composeMessageLl;

  /**
   * A chips-style recipient field from com.android.ex.chips, so the cast in the subclass needs
   * that widget in the layout under this id.
   */
  @NonNull
  public final RecipientEditTextView contactsAutocompleteEt;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivPopup;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final ImageView ivTopUp;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final ConstraintLayout llFooter;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * Nested binding for the included layout; its views are reached through it rather than as fields
   * here.
   */
  @NonNull
  public final CommonLayoutBinding lytCommon;

  @NonNull
  public final LinearLayout lytError;

  @NonNull
  public final LinearLayout lytShowDetails;

  @NonNull
  public final RecyclerView messagesList;

  @NonNull
  public final TextView multiRecipientTv;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageButton selectContactIbtn;

  @NonNull
  public final ImageView sendBtn;

  @NonNull
  public final TextView toLabelTv;

  @NonNull
  public final TextView tvNewMessage;

  @NonNull
  public final TextView tvPart;

  @Bindable
  protected BaseActivity mActivity;

  /**
   * Field order here must match the argument order the subclass passes; _localFieldCount counts
   * observed local fields, which the subclass sets to 1 for lytCommon.
   */
  protected ActivityMessagingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomSheet, EditText chatTextEt, LinearLayout composeMessageLl,
      RecipientEditTextView contactsAutocompleteEt, ImageView ivCall, ImageView ivInfo,
      ImageView ivPopup, ImageView ivProfilePic, ImageView ivTopUp, LinearLayout linearLayout12,
      ConstraintLayout llFooter, LinearLayout llHeader, CommonLayoutBinding lytCommon,
      LinearLayout lytError, LinearLayout lytShowDetails, RecyclerView messagesList,
      TextView multiRecipientTv, ProgressBar progress, ImageButton selectContactIbtn,
      ImageView sendBtn, TextView toLabelTv, TextView tvNewMessage, TextView tvPart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.chatTextEt = chatTextEt;
    this.composeMessageLl = composeMessageLl;
    this.contactsAutocompleteEt = contactsAutocompleteEt;
    this.ivCall = ivCall;
    this.ivInfo = ivInfo;
    this.ivPopup = ivPopup;
    this.ivProfilePic = ivProfilePic;
    this.ivTopUp = ivTopUp;
    this.linearLayout12 = linearLayout12;
    this.llFooter = llFooter;
    this.llHeader = llHeader;
    this.lytCommon = lytCommon;
    this.lytError = lytError;
    this.lytShowDetails = lytShowDetails;
    this.messagesList = messagesList;
    this.multiRecipientTv = multiRecipientTv;
    this.progress = progress;
    this.selectContactIbtn = selectContactIbtn;
    this.sendBtn = sendBtn;
    this.toLabelTv = toLabelTv;
    this.tvNewMessage = tvNewMessage;
    this.tvPart = tvPart;
  }

  @NonNull
  public static ActivityMessagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new root to root during inflation; false leaves that to the
    // caller, with root used only for layout parameters.
    return ViewDataBinding.<ActivityMessagingBinding>inflateInternal(inflater, R.layout.activity_messaging, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new root view is not attached and gets no layout parameters from
    // a container.
    return ViewDataBinding.<ActivityMessagingBinding>inflateInternal(inflater, R.layout.activity_messaging, null, false, component);
  }

  public static ActivityMessagingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessagingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding type the base class builds; the cast assumes view was
    // inflated from activity_messaging.
    return (ActivityMessagingBinding)bind(component, view, R.layout.activity_messaging);
  }

  @Nullable
  public BaseActivity getActivity() {
    // Returns whatever setActivity last stored, or null before any call.
    return mActivity;
  }

  /**
   * Implemented by the subclass; callers may pass null.
   */
  public abstract void setActivity(@Nullable BaseActivity activity);
}

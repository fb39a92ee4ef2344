/*
 * Abstract base for the chat history screen binding. It exposes thirteen final view references,
 * including the included common layout binding and the search, permission and selection views,
 * plus the bindable activity variable. All references are assigned once through the protected
 * constructor by the subclass. The static inflate methods inflate R.layout.activity_chat_history,
 * either attached to a parent or standalone, and bind wraps a view that already exists. The
 * shorter overloads fill in DataBindingUtil's default component before delegating.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellara.R;
import com.ellara.commons.BaseActivity;

public abstract class ActivityChatHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnNewMessage;

  @NonNull
  public final EditText chatTextEt;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView historyRecycler;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSarch;

  @NonNull
  public final ImageView ivUnselect;

  @NonNull
  public final CommonLayoutBinding lytCommon;

  @NonNull
  public final LinearLayout lytSearch;

  @NonNull
  public final TextView permissionText;

  @NonNull
  public final LinearLayout permissionWrapper;

  @NonNull
  public final Button refresh;

  @NonNull
  public final TextView tvNoSelected;

  /**
   * Holds the activity passed to setActivity. It stays null until a subclass stores one, and
   * getActivity returns it as is.
   */
  @Bindable
  protected BaseActivity mActivity;

  protected ActivityChatHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnNewMessage, EditText chatTextEt, FrameLayout container,
      RecyclerView historyRecycler, ImageView ivDelete, ImageView ivSarch, ImageView ivUnselect,
      CommonLayoutBinding lytCommon, LinearLayout lytSearch, TextView permissionText,
      LinearLayout permissionWrapper, Button refresh, TextView tvNoSelected) {
    // The parent records the root view and sizes its tracking of observed local fields from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNewMessage = btnNewMessage;
    this.chatTextEt = chatTextEt;
    this.container = container;
    this.historyRecycler = historyRecycler;
    this.ivDelete = ivDelete;
    this.ivSarch = ivSarch;
    this.ivUnselect = ivUnselect;
    this.lytCommon = lytCommon;
    this.lytSearch = lytSearch;
    this.permissionText = permissionText;
    this.permissionWrapper = permissionWrapper;
    this.refresh = refresh;
    this.tvNoSelected = tvNoSelected;
  }

  public abstract void setActivity(@Nullable BaseActivity activity);

  @Nullable
  public BaseActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result matches the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_chat_history into root, attaching it only when
    // attachToRoot is true, and returns the binding cast to this type.
    return ViewDataBinding.<ActivityChatHistoryBinding>inflateInternal(inflater, R.layout.activity_chat_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false attach yields a detached tree, and the caller places getRoot()
    // itself.
    return ViewDataBinding.<ActivityChatHistoryBinding>inflateInternal(inflater, R.layout.activity_chat_history, null, false, component);
  }

  public static ActivityChatHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding built for view under activity_chat_history. view must come from that
    // layout for the cast to hold.
    return (ActivityChatHistoryBinding)bind(component, view, R.layout.activity_chat_history);
  }
}

/*
 * Holds typed references to the views of the chat-history row layout and one bindable Boolean,
 * chooseMode. Callers get an instance in one of two ways: inflate builds
 * R.layout.item_chat_history, and bind wraps a root that already exists. Each overload without a
 * component argument forwards to its deprecated sibling with
 * DataBindingUtil.getDefaultComponent(). The view fields are final and assigned once in the
 * constructor. chooseMode is meant to change only through the concrete subclass's setChooseMode,
 * which also schedules the view update.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class ItemChatHistoryBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView image;

  /**
   * A ConstraintLayout Barrier is a layout helper, not a visible view; it is kept here only so
   * code can reach it by field.
   */
  @NonNull
  public final Barrier imageEnd;

  @NonNull
  public final ImageView imageSelect;

  @NonNull
  public final TextView lastMsg;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final Barrier timeBarrier;

  @NonNull
  public final View view;

  /**
   * Stays null until setChooseMode runs, and getChooseMode returns it unchanged. Callers must
   * therefore handle null, even though the binding treats null as false when it updates the views.
   */
  @Bindable
  protected Boolean mChooseMode;

  /**
   * _localFieldCount tells ViewDataBinding how many observable objects the subclass may watch. The
   * view arguments arrive already cast from the subclass's mapped view array.
   */
  protected ItemChatHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, TextView count, ImageView image, Barrier imageEnd, ImageView imageSelect,
      TextView lastMsg, TextView name, TextView time, Barrier timeBarrier, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.count = count;
    this.image = image;
    this.imageEnd = imageEnd;
    this.imageSelect = imageSelect;
    this.lastMsg = lastMsg;
    this.name = name;
    this.time = time;
    this.timeBarrier = timeBarrier;
    this.view = view;
  }

  /**
   * Abstract so that the concrete class can set a dirty bit and request a rebind. Writing
   * mChooseMode directly would leave the views stale.
   */
  public abstract void setChooseMode(@Nullable Boolean chooseMode);

  @Nullable
  public Boolean getChooseMode() {
    return mChooseMode;
  }

  @NonNull
  public static ItemChatHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout against root for its layout parameters. It adds the new
    // row to root only when attachToRoot is true.
    return ViewDataBinding.<ItemChatHistoryBinding>inflateInternal(inflater, R.layout.item_chat_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false gives the row no parent layout parameters and leaves it
    // detached.
    return ViewDataBinding.<ItemChatHistoryBinding>inflateInternal(inflater, R.layout.item_chat_history, null, false, component);
  }

  public static ItemChatHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemChatHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of item_chat_history. Binding some other layout's
    // root does not yield this type.
    return (ItemChatHistoryBinding)bind(component, view, R.layout.item_chat_history);
  }
}

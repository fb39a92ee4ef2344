/*
 * Declares the binding for a status row: a message text and a progress bar, driven by one bindable
 * StatusItem. setStatus is abstract; ItemStatusBindingImpl stores the value in mStatus and
 * schedules a rebind that derives both views from it, while getStatus just returns mStatus. The
 * inflate and bind overloads create or wrap the R.layout.item_status tree through ViewDataBinding,
 * using DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.commons.StatusItem;

public abstract class ItemStatusBinding extends ViewDataBinding {

  public final TextView message;

  public final ProgressBar progress;

  /**
   * Null until setStatus is called; a null status is allowed and is read by the subclass's binding
   * pass.
   */
  @Bindable
  protected StatusItem mStatus;

  protected ItemStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.progress = progress;
  }

  /**
   * A single setter drives both the message text and which of the two views is visible.
   */
  public abstract void setStatus(@Nullable StatusItem status);

  @Nullable
  public StatusItem getStatus() {
    return mStatus;
  }

  public static ItemStatusBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemStatusBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // root, when not null, provides layout parameters; the row joins root only when attachToRoot
    // is true.
    return ViewDataBinding.<ItemStatusBinding>inflateInternal(inflater, R.layout.item_status, root, attachToRoot, component);
  }

  public static ItemStatusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemStatusBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemStatusBinding>inflateInternal(inflater, R.layout.item_status, null, false, component);
  }

  public static ItemStatusBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemStatusBinding bind(View view, Object component) {
    // Narrows the general binding returned for item_status to this type.
    return (ItemStatusBinding)bind(component, view, R.layout.item_status);
  }
}

/*
 * Declares the item_destination row, with its country name text view and a bindable Destination.
 * setDestination is left to the subclass, which stores the value, watches it for changes and
 * schedules the view update. getDestination returns whatever was last stored, or null. The static
 * overloads inflate the item_destination layout or bind an existing view to it, and they default
 * the component when none is given.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.data.entities.Destination;

public abstract class ItemDestinationBinding extends ViewDataBinding {
  @NonNull
  public final TextView countryName;

  /**
   * Written by the subclass setter and read when bindings run. It stays null until a destination
   * is assigned.
   */
  @Bindable
  protected Destination mDestination;

  protected ItemDestinationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryName = countryName;
  }

  public abstract void setDestination(@Nullable Destination destination);

  @Nullable
  public Destination getDestination() {
    return mDestination;
  }

  @NonNull
  public static ItemDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDestinationBinding>inflateInternal(inflater, R.layout.item_destination, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is not attached to any container.
    return ViewDataBinding.<ItemDestinationBinding>inflateInternal(inflater, R.layout.item_destination, null, false, component);
  }

  @NonNull
  public static ItemDestinationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDestinationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an item_destination layout.
    return (ItemDestinationBinding)bind(component, view, R.layout.item_destination);
  }
}

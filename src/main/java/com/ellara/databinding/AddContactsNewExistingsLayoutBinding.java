/*
 * Holds typed references to the three buttons of the add_contacts_new_existings_layout layout,
 * each set once by the constructor. Callers either inflate the layout through the inflate
 * overloads or wrap an existing view with bind. Both routes end in ViewDataBinding, which creates
 * the concrete subclass registered for this layout id.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class AddContactsNewExistingsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddExistingContacts;

  @NonNull
  public final Button btnAddNewContacts;

  @NonNull
  public final Button btnCancel;

  /**
   * The three buttons arrive already found by the subclass; _localFieldCount is passed through so
   * the base class sizes its observable slots.
   */
  protected AddContactsNewExistingsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddExistingContacts,
      Button btnAddNewContacts,
      Button btnCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddExistingContacts = btnAddExistingContacts;
    this.btnAddNewContacts = btnAddNewContacts;
    this.btnCancel = btnCancel;
  }

  @NonNull
  public static AddContactsNewExistingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component argument fill in DataBindingUtil's default component. With
    // attachToRoot false, the parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddContactsNewExistingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddContactsNewExistingsLayoutBinding>inflateInternal(inflater, R.layout.add_contacts_new_existings_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddContactsNewExistingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the inflated root gets no layout parameters from a container and
    // stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddContactsNewExistingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddContactsNewExistingsLayoutBinding>inflateInternal(inflater, R.layout.add_contacts_new_existings_layout, null, false, component);
  }

  public static AddContactsNewExistingsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddContactsNewExistingsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base method returns a ViewDataBinding picked by layout id, so the result is cast to this
    // type.
    return (AddContactsNewExistingsLayoutBinding)bind(component, view, R.layout.add_contacts_new_existings_layout);
  }
}

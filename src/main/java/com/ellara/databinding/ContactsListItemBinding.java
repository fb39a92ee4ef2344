/*
 * Holds the views of one contacts list row: a details layout, a circular contact image, name and
 * phone number texts, and an ImageButton named isEllaRa. It declares no bindable variables. The
 * inflate overloads go through the library's inflateInternal with this row's layout id, and bind
 * casts what the library returns for that id. The forms without a component argument use
 * DataBindingUtil's default component; the forms that take one are deprecated.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ContactsListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contactDetailLl;

  @NonNull
  public final CircleImageView contactImage;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactPhoneNumber;

  @NonNull
  public final ImageButton isEllaRa;

  /**
   * A subclass supplies the located views, and each is stored once in a final field.
   */
  protected ContactsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contactDetailLl, CircleImageView contactImage, TextView contactName,
      TextView contactPhoneNumber, ImageButton isEllaRa) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactDetailLl = contactDetailLl;
    this.contactImage = contactImage;
    this.contactName = contactName;
    this.contactPhoneNumber = contactPhoneNumber;
    this.isEllaRa = isEllaRa;
  }

  @NonNull
  public static ContactsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContactsListItemBinding>inflateInternal(inflater, R.layout.contacts_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ContactsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is returned unattached.
    return ViewDataBinding.<ContactsListItemBinding>inflateInternal(inflater, R.layout.contacts_list_item, null, false, component);
  }

  @NonNull
  public static ContactsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactsListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result for this row's layout id is cast to this abstract type.
    return (ContactsListItemBinding)bind(component, view, R.layout.contacts_list_item);
  }
}

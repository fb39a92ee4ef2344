/*
 * Holds the views of a contact-detail row, R.layout.item_contact_detail: call, message and marker
 * icons plus label and number texts. It also holds two bindable inputs, a ContactNumber and a
 * Boolean chooseMode. inflate builds the row and bind attaches to an existing root. Overloads
 * without a component use DataBindingUtil.getDefaultComponent() via the deprecated variants. The
 * view fields are final and set once in the constructor. Both inputs change only through the
 * abstract setters, whose implementation is responsible for refreshing the views.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.contactsync.ContactNumber;

public abstract class ItemContactDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView callIcon;

  @NonNull
  public final ImageView isEllara;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final TextView number;

  /**
   * Null until setNumber is called; getNumber returns the stored reference.
   */
  @Bindable
  protected ContactNumber mNumber;

  /**
   * Null until setChooseMode is called, so getChooseMode may return null.
   */
  @Bindable
  protected Boolean mChooseMode;

  protected ItemContactDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView callIcon, ImageView isEllara, TextView label, ImageView messageIcon,
      TextView number) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callIcon = callIcon;
    this.isEllara = isEllara;
    this.label = label;
    this.messageIcon = messageIcon;
    this.number = number;
  }

  /**
   * Abstract so that the concrete class can mark the binding dirty and schedule a rebind when the
   * number changes.
   */
  public abstract void setNumber(@Nullable ContactNumber number);

  @Nullable
  public ContactNumber getNumber() {
    return mNumber;
  }

  /**
   * Updating the field without this setter would leave the views unchanged until some other
   * rebind.
   */
  public abstract void setChooseMode(@Nullable Boolean chooseMode);

  @Nullable
  public Boolean getChooseMode() {
    return mChooseMode;
  }

  @NonNull
  public static ItemContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The row is added to root only when attachToRoot is true. root also supplies layout
    // parameters.
    return ViewDataBinding.<ItemContactDetailBinding>inflateInternal(inflater, R.layout.item_contact_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the row is detached and has no parent layout parameters.
    return ViewDataBinding.<ItemContactDetailBinding>inflateInternal(inflater, R.layout.item_contact_detail, null, false, component);
  }

  public static ItemContactDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemContactDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of item_contact_detail.
    return (ItemContactDetailBinding)bind(component, view, R.layout.item_contact_detail);
  }
}

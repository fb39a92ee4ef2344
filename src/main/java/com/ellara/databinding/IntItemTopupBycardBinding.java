/*
 * Declares the views and the single bindable card variable of the int_item_topup_bycard layout,
 * and offers factory methods that inflate or bind it. Subclasses pass in views they have already
 * located, and these are kept in public final fields, so callers can reach the payment button, CCV
 * input and three text views directly. The card is stored in mCard and read back through getCard.
 * setCard is left to the concrete class, which stores the card and triggers the rebind that
 * refreshes the text views. Overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads that do the work.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.webservices.responses.PaymentMethodResponses;

public abstract class IntItemTopupBycardBinding extends ViewDataBinding {
  @NonNull
  public final Button btnMakePayment;

  @NonNull
  public final EditText etCcv;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final LinearLayout lytCcv;

  /**
   * Protected so the concrete subclass can assign it in setCard. It stays null until a card is
   * set.
   */
  @Bindable
  protected PaymentMethodResponses mCard;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView38;

  protected IntItemTopupBycardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnMakePayment, EditText etCcv, ImageView imageView13, LinearLayout lytCcv,
      TextView textView36, TextView textView37, TextView textView38) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMakePayment = btnMakePayment;
    this.etCcv = etCcv;
    this.imageView13 = imageView13;
    this.lytCcv = lytCcv;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView38 = textView38;
  }

  /**
   * The concrete binding stores the value in mCard, registers it for change tracking and schedules
   * a rebind. null is accepted, and the next bind pass then clears the three card text views.
   */
  public abstract void setCard(@Nullable PaymentMethodResponses Card);

  @Nullable
  public PaymentMethodResponses getCard() {
    return mCard;
  }

  @NonNull
  public static IntItemTopupBycardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static IntItemTopupBycardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new hierarchy is added to root. root may be null.
    return ViewDataBinding.<IntItemTopupBycardBinding>inflateInternal(inflater, R.layout.int_item_topup_bycard, root, attachToRoot, component);
  }

  @NonNull
  public static IntItemTopupBycardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static IntItemTopupBycardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller adds getRoot() to a container.
    return ViewDataBinding.<IntItemTopupBycardBinding>inflateInternal(inflater, R.layout.int_item_topup_bycard, null, false, component);
  }

  public static IntItemTopupBycardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static IntItemTopupBycardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from int_item_topup_bycard.
    return (IntItemTopupBycardBinding)bind(component, view, R.layout.int_item_topup_bycard);
  }
}

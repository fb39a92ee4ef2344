/*
 * Binds the saved-card top-up item layout, item_topup_card, exposing its button, CCV input, image,
 * containers and three text views as fields. It also holds one bindable variable, a
 * PaymentMethodResponses card. A subclass implements setCard, which stores the card for the
 * layout's expressions. getCard reads the stored value back. The layout is inflated or attached
 * through static factories, and each factory passes the item_topup_card id to the base binding
 * class.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.webservices.responses.PaymentMethodResponses;

public abstract class ItemTopupCardBinding extends ViewDataBinding {
  @NonNull
  public final Button btnMakePayment;

  @NonNull
  public final EditText etCcv;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final LinearLayout lytCcv;

  @NonNull
  public final ConstraintLayout lytRoot;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView38;

  /**
   * Marked Bindable so the binding can follow changes to it. It stays null until setCard is
   * called.
   */
  @Bindable
  protected PaymentMethodResponses mCard;

  /**
   * No card argument: the variable is set separately after construction, through setCard.
   */
  protected ItemTopupCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnMakePayment, EditText etCcv, ImageView imageView13, LinearLayout lytCcv,
      ConstraintLayout lytRoot, TextView textView36, TextView textView37, TextView textView38) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMakePayment = btnMakePayment;
    this.etCcv = etCcv;
    this.imageView13 = imageView13;
    this.lytCcv = lytCcv;
    this.lytRoot = lytRoot;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView38 = textView38;
  }

  /**
   * Abstract because the subclass must record the card and schedule a rebind. A null card is
   * allowed.
   */
  public abstract void setCard(@Nullable PaymentMethodResponses card);

  @Nullable
  public PaymentMethodResponses getCard() {
    // Returns the last card set, or null if none was set.
    return mCard;
  }

  @NonNull
  public static ItemTopupCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopupCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true requires a non-null root. With false, root only provides layout
    // parameters.
    return ViewDataBinding.<ItemTopupCardBinding>inflateInternal(inflater, R.layout.item_topup_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTopupCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopupCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Leaves the inflated root without a parent, so the caller must add it.
    return ViewDataBinding.<ItemTopupCardBinding>inflateInternal(inflater, R.layout.item_topup_card, null, false, component);
  }

  public static ItemTopupCardBinding bind(@NonNull View view) {
    // Uses the default component. The view must be the root of item_topup_card.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopupCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base result to this card binding.
    return (ItemTopupCardBinding)bind(component, view, R.layout.item_topup_card);
  }
}

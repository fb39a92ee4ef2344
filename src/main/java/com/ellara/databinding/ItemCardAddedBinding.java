/*
 * Exposes the views of the saved card item layout as ten public fields: the default and remove
 * buttons, the CCV input and its container, the card icon, an inner ConstraintLayout, and four
 * text views. Subclasses receive these from the constructor. The static inflate and bind methods
 * pass item_card_added to the data binding library. Each overload without a component fills it
 * from DataBindingUtil.getDefaultComponent() and then calls its deprecated counterpart, so all
 * four inflate paths end in inflateInternal and both bind paths end in the library bind call.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class ItemCardAddedBinding extends ViewDataBinding {
  @NonNull
  public final Button btnMakeCardAsDefault;

  @NonNull
  public final Button btnRemoveCard;

  @NonNull
  public final EditText etCcv;

  @NonNull
  public final ImageView ivCardIcon;

  @NonNull
  public final LinearLayout lytCcv;

  @NonNull
  public final ConstraintLayout subCons;

  @NonNull
  public final TextView tvCardExpiryDate;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCardProviderName;

  @NonNull
  public final TextView tvDefaultCard;

  /**
   * The parameters are in the same order as the fields, which is alphabetical by name. Several
   * share a type, such as the two Buttons and the four TextViews, so a subclass that swaps them
   * still compiles but wires the wrong view.
   */
  protected ItemCardAddedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnMakeCardAsDefault,
      Button btnRemoveCard,
      EditText etCcv,
      ImageView ivCardIcon,
      LinearLayout lytCcv,
      ConstraintLayout subCons,
      TextView tvCardExpiryDate,
      TextView tvCardNumber,
      TextView tvCardProviderName,
      TextView tvDefaultCard) {
    // _localFieldCount is handed to ViewDataBinding as the number of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMakeCardAsDefault = btnMakeCardAsDefault;
    this.btnRemoveCard = btnRemoveCard;
    this.etCcv = etCcv;
    this.ivCardIcon = ivCardIcon;
    this.lytCcv = lytCcv;
    this.subCons = subCons;
    this.tvCardExpiryDate = tvCardExpiryDate;
    this.tvCardNumber = tvCardNumber;
    this.tvCardProviderName = tvCardProviderName;
    this.tvDefaultCard = tvDefaultCard;
  }

  /**
   * When attachToRoot is true the new view is added to root. When it is false, root only provides
   * layout parameters.
   */
  @NonNull
  public static ItemCardAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here with the layout id item_card_added.
    return ViewDataBinding.<ItemCardAddedBinding>inflateInternal(inflater, R.layout.item_card_added, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardAddedBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCardAddedBinding>inflateInternal(inflater, R.layout.item_card_added, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated, for example one handed back for reuse. The view
   * must come from item_card_added for the cast below to succeed.
   */
  public static ItemCardAddedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardAddedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCardAddedBinding)bind(component, view, R.layout.item_card_added);
  }
}

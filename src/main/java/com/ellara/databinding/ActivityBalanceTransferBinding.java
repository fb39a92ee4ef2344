/*
 * Declares the typed references for the balance-transfer screen, with the views for the recipient,
 * amount, balance display, transfer button and an included common layout. It also declares four
 * bindable variables: an activity, a contact number, an account balance and a
 * BalanceTransferViewModel. The constructor assigns every view field once. Variables are set
 * through abstract setters that a subclass implements, and read back through getters that return
 * the stored field. The static inflate and bind methods fall back to the default binding component
 * and let ViewDataBinding build the concrete binding for R.layout.activity_balance_transfer.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.commons.BaseActivity;
import com.ellara.contactsync.ContactNumber;
import com.ellara.transfer.inapp.BalanceTransferViewModel;
import com.ellara.webservices.responses.login.UserAccountBalance;

public abstract class ActivityBalanceTransferBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout amountParent;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView balanceLabel;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView currency;

  /**
   * This is the included layout's binding object, not a view. Its own views are fields of that
   * binding.
   */
  @NonNull
  public final CommonLayoutBinding lytCommon;

  @NonNull
  public final LinearLayout mainlLBalance;

  @NonNull
  public final FrameLayout numberParent;

  @NonNull
  public final FrameLayout selectContact;

  @NonNull
  public final TextView subNumber;

  @NonNull
  public final EditText toName;

  @NonNull
  public final EditText transferAmount;

  @NonNull
  public final Button transferBtn;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvNameLabel;

  @Bindable
  protected BaseActivity mActivity;

  @Bindable
  protected ContactNumber mContact;

  @Bindable
  protected UserAccountBalance mBalance;

  @Bindable
  protected BalanceTransferViewModel mModel;

  /**
   * _localFieldCount is the number of observable fields the concrete subclass registers. Each view
   * argument is stored as given.
   */
  protected ActivityBalanceTransferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout amountParent, TextView balance, TextView balanceLabel,
      ConstraintLayout constraintLayout, TextView currency, CommonLayoutBinding lytCommon,
      LinearLayout mainlLBalance, FrameLayout numberParent, FrameLayout selectContact,
      TextView subNumber, EditText toName, EditText transferAmount, Button transferBtn,
      TextView tvAmountLabel, TextView tvNameLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountParent = amountParent;
    this.balance = balance;
    this.balanceLabel = balanceLabel;
    this.constraintLayout = constraintLayout;
    this.currency = currency;
    this.lytCommon = lytCommon;
    this.mainlLBalance = mainlLBalance;
    this.numberParent = numberParent;
    this.selectContact = selectContact;
    this.subNumber = subNumber;
    this.toName = toName;
    this.transferAmount = transferAmount;
    this.transferBtn = transferBtn;
    this.tvAmountLabel = tvAmountLabel;
    this.tvNameLabel = tvNameLabel;
  }

  /**
   * Setting null is allowed by the annotation. How the value reaches the layout's expressions is
   * up to the implementing subclass.
   */
  public abstract void setActivity(@Nullable BaseActivity activity);

  @Nullable
  public BaseActivity getActivity() {
    return mActivity;
  }

  /**
   * The contact is a ContactNumber, nullable like the other variables. Its effect on the views is
   * defined by the subclass.
   */
  public abstract void setContact(@Nullable ContactNumber contact);

  @Nullable
  public ContactNumber getContact() {
    return mContact;
  }

  /**
   * Takes a UserAccountBalance or null. getBalance returns the field the subclass stores it in.
   */
  public abstract void setBalance(@Nullable UserAccountBalance balance);

  @Nullable
  public UserAccountBalance getBalance() {
    return mBalance;
  }

  /**
   * The view model is nullable too. Until it is set, getModel returns null.
   */
  public abstract void setModel(@Nullable BalanceTransferViewModel model);

  @Nullable
  public BalanceTransferViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityBalanceTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil.getDefaultComponent(), which is null unless the app has
    // installed a default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBalanceTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the transfer layout under root, attaches it only if attachToRoot is
    // true, and returns the binding created for it.
    return ViewDataBinding.<ActivityBalanceTransferBinding>inflateInternal(inflater, R.layout.activity_balance_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBalanceTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBalanceTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with no attachment, so the caller places the returned root itself.
    return ViewDataBinding.<ActivityBalanceTransferBinding>inflateInternal(inflater, R.layout.activity_balance_transfer, null, false, component);
  }

  public static ActivityBalanceTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBalanceTransferBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses or creates the binding for an already-inflated view of this layout. The cast fails
    // for a view from any other layout.
    return (ActivityBalanceTransferBinding)bind(component, view, R.layout.activity_balance_transfer);
  }
}

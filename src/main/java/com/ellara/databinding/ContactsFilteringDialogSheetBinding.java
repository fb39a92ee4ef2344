/*
 * Declares the view fields and two bindable variables for a contact filtering bottom sheet, and
 * leaves the setters to a subclass. Each inflate and bind overload ends in the library's
 * inflateInternal or bind helper with this sheet's layout id. The overloads without a component
 * argument first fetch DataBindingUtil's default component. The radio buttons, close icon,
 * clear-filter and transfer views are public final fields, and the activity and permission values
 * are read back through getters.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.commons.BaseActivity;

public abstract class ContactsFilteringDialogSheetBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton allContactsChk;

  @NonNull
  public final ImageView bottomSheetCloseBtn;

  @NonNull
  public final ConstraintLayout bottomSheetMainlayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView filterByLabel;

  @NonNull
  public final LinearLayout mainLl;

  @NonNull
  public final RadioButton nonEllaraContactsChk;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton ellaraContactsChk;

  @NonNull
  public final TextView transferBtn;

  @NonNull
  public final TextView tvClearFilter;

  /**
   * Read by getActivity and written by the subclass setter, so it stays null until a value is set.
   */
  @Bindable
  protected BaseActivity mActivity;

  /**
   * A boxed Boolean, so null means no value has been given, which is distinct from false.
   */
  @Bindable
  protected Boolean mHasPermission;

  /**
   * Protected and fed by a subclass that has already located each view; each field is assigned
   * once from the matching argument.
   */
  protected ContactsFilteringDialogSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton allContactsChk, ImageView bottomSheetCloseBtn,
      ConstraintLayout bottomSheetMainlayout, ConstraintLayout constraintLayout,
      TextView filterByLabel, LinearLayout mainLl, RadioButton nonEllaraContactsChk,
      RadioGroup radioGroup, RadioButton ellaraContactsChk, TextView transferBtn,
      TextView tvClearFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allContactsChk = allContactsChk;
    this.bottomSheetCloseBtn = bottomSheetCloseBtn;
    this.bottomSheetMainlayout = bottomSheetMainlayout;
    this.constraintLayout = constraintLayout;
    this.filterByLabel = filterByLabel;
    this.mainLl = mainLl;
    this.nonEllaraContactsChk = nonEllaraContactsChk;
    this.radioGroup = radioGroup;
    this.ellaraContactsChk = ellaraContactsChk;
    this.transferBtn = transferBtn;
    this.tvClearFilter = tvClearFilter;
  }

  public abstract void setActivity(@Nullable BaseActivity activity);

  @Nullable
  public BaseActivity getActivity() {
    return mActivity;
  }

  public abstract void setHasPermission(@Nullable Boolean hasPermission);

  @Nullable
  public Boolean getHasPermission() {
    return mHasPermission;
  }

  @NonNull
  public static ContactsFilteringDialogSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one; the four-argument form it calls
    // is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactsFilteringDialogSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this sheet's layout with root and attachToRoot as given and returns
    // the binding made for it, typed as this class.
    return ViewDataBinding.<ContactsFilteringDialogSheetBinding>inflateInternal(inflater, R.layout.contacts_filtering_dialog_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ContactsFilteringDialogSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactsFilteringDialogSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the form above, but with no parent and no attaching.
    return ViewDataBinding.<ContactsFilteringDialogSheetBinding>inflateInternal(inflater, R.layout.contacts_filtering_dialog_sheet, null, false, component);
  }

  @NonNull
  public static ContactsFilteringDialogSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactsFilteringDialogSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this sheet's layout id so the library picks the binding made for it; the result is
    // cast to this abstract type.
    return (ContactsFilteringDialogSheetBinding)bind(component, view, R.layout.contacts_filtering_dialog_sheet);
  }
}

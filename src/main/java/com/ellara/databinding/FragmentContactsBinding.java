/*
 * Declares the contacts screen's view references and two bindable variables, a permission flag and
 * an activity, which a subclass applies to the views. The constructor receives sixteen resolved
 * views in a fixed order. The getters read the protected fields directly, while the setters are
 * abstract, so any dirty marking and rebind request comes from the subclass. Static inflate and
 * bind overloads load R.layout.fragment_contacts, using DataBindingUtil's default component when
 * none is passed.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.commons.BaseActivity;

import fastscroll.app.fastscrollalphabetindex.AlphabetIndexFastScrollRecyclerView;

public abstract class FragmentContactsBinding extends ViewDataBinding {
  @NonNull
  public final AlphabetIndexFastScrollRecyclerView contactDisplayRecyclerView;

  @NonNull
  public final LinearLayout contactDisplayRecyclerViewLl;

  @NonNull
  public final EditText contactSearchEditText;

  @NonNull
  public final FrameLayout contactsBottomSheet;

  @NonNull
  public final TextView contactsTitleTv;

  @NonNull
  public final LinearLayout filterSelectLl;

  @NonNull
  public final ImageButton ibAdNewContacts;

  @NonNull
  public final ConstraintLayout llMainCl;

  @NonNull
  public final LinearLayout mainLl;

  @NonNull
  public final TextView noResultTv;

  @NonNull
  public final TextView permissionText;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final Button refresh;

  @NonNull
  public final TextView tvAddContact;

  @NonNull
  public final TextView tvRequestTopUp;

  @NonNull
  public final LinearLayout voucherLl;

  /**
   * Boxed, so it is null until a value is set. The subclass unboxes it with safeUnbox, which turns
   * null into false.
   */
  @Bindable
  protected Boolean mHasPermission;

  /**
   * getActivity returns whatever setActivity last stored, or null before any call.
   */
  @Bindable
  protected BaseActivity mActivity;

  /**
   * Parameter order must match the order in which the subclass casts entries from its bindings
   * array. Swapping two views of the same type here, such as two TextViews, still compiles but
   * points the fields at the wrong widgets.
   */
  protected FragmentContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphabetIndexFastScrollRecyclerView contactDisplayRecyclerView,
      LinearLayout contactDisplayRecyclerViewLl, EditText contactSearchEditText,
      FrameLayout contactsBottomSheet, TextView contactsTitleTv, LinearLayout filterSelectLl,
      ImageButton ibAdNewContacts, ConstraintLayout llMainCl, LinearLayout mainLl,
      TextView noResultTv, TextView permissionText, ProgressBar progressbar, Button refresh,
      TextView tvAddContact, TextView tvRequestTopUp, LinearLayout voucherLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactDisplayRecyclerView = contactDisplayRecyclerView;
    this.contactDisplayRecyclerViewLl = contactDisplayRecyclerViewLl;
    this.contactSearchEditText = contactSearchEditText;
    this.contactsBottomSheet = contactsBottomSheet;
    this.contactsTitleTv = contactsTitleTv;
    this.filterSelectLl = filterSelectLl;
    this.ibAdNewContacts = ibAdNewContacts;
    this.llMainCl = llMainCl;
    this.mainLl = mainLl;
    this.noResultTv = noResultTv;
    this.permissionText = permissionText;
    this.progressbar = progressbar;
    this.refresh = refresh;
    this.tvAddContact = tvAddContact;
    this.tvRequestTopUp = tvRequestTopUp;
    this.voucherLl = voucherLl;
  }

  /**
   * Implementations decide whether a new value marks the binding dirty and triggers a rebind.
   */
  public abstract void setHasPermission(@Nullable Boolean hasPermission);

  @Nullable
  public Boolean getHasPermission() {
    return mHasPermission;
  }

  public abstract void setActivity(@Nullable BaseActivity activity);

  @Nullable
  public BaseActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload, so both paths reach inflateInternal with the same
    // layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root. False uses root only for layout params,
    // and a null root gives neither.
    return ViewDataBinding.<FragmentContactsBinding>inflateInternal(inflater, R.layout.fragment_contacts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the root view.
    return ViewDataBinding.<FragmentContactsBinding>inflateInternal(inflater, R.layout.fragment_contacts, null, false, component);
  }

  public static FragmentContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view from fragment_contacts, since the superclass lookup is keyed
    // on that layout.
    return (FragmentContactsBinding)bind(component, view, R.layout.fragment_contacts);
  }
}

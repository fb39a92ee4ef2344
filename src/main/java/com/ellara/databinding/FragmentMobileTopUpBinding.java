/*
 * Declares the typed binding for the mobile top-up layout: eighteen views covering the confirm
 * button, the country and flag display, the phone input, the operator list and several status
 * layouts. It has no bindable variable, so it only gives callers typed access to these views. The
 * inflate and bind overloads all resolve to R.layout.fragment_mobile_top_up, and the forms without
 * a component use the library's default component. A concrete subclass supplies the views through
 * the protected constructor.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellara.R;

public abstract class FragmentMobileTopUpBinding extends ViewDataBinding {

    /**
     * Each public final field is assigned once in the constructor and is non-null per its
     * annotation, so callers can read views without lookups.
     */
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final TextView countryCode;
    @NonNull
    public final LinearLayout countryFlag;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final ImageView icFlag;
    @NonNull
    public final LinearLayout input;
    @NonNull
    public final ImageView ivContact;
    @NonNull
    public final ImageView ivFlag;
    @NonNull
    public final LinearLayout lytError;
    @NonNull
    public final LinearLayout lytNotFound;
    @NonNull
    public final LinearLayout lytSelectCountry;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView rvOperators;
    @NonNull
    public final TextView textView84;
    @NonNull
    public final TextView textView85;
    @NonNull
    public final TextView tvCountry;
    @NonNull
    public final TextView tvNetworkCountry;

    /**
     * Takes the views in the order the concrete subclass passes them. A mismatch between argument
     * order and field would silently bind the wrong view of the same type.
     */
    protected FragmentMobileTopUpBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnConfirm,
                                         ConstraintLayout constraintLayout, TextView countryCode, LinearLayout countryFlag, EditText etPhone,
                                         ImageView icFlag, LinearLayout input, ImageView ivContact, ImageView ivFlag, LinearLayout lytError,
                                         LinearLayout lytNotFound, LinearLayout lytSelectCountry, ProgressBar progressBar,
                                         RecyclerView rvOperators, TextView textView84, TextView textView85, TextView tvCountry,
                                         TextView tvNetworkCountry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.constraintLayout = constraintLayout;
        this.countryCode = countryCode;
        this.countryFlag = countryFlag;
        this.etPhone = etPhone;
        this.icFlag = icFlag;
        this.input = input;
        this.ivContact = ivContact;
        this.ivFlag = ivFlag;
        this.lytError = lytError;
        this.lytNotFound = lytNotFound;
        this.lytSelectCountry = lytSelectCountry;
        this.progressBar = progressBar;
        this.rvOperators = rvOperators;
        this.textView84 = textView84;
        this.textView85 = textView85;
        this.tvCountry = tvCountry;
        this.tvNetworkCountry = tvNetworkCountry;
    }

    /**
     * Delegates to the four-argument overload with the default component.
     */
    @NonNull
    public static FragmentMobileTopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Kept for callers that pass their own component. It inflates fragment_mobile_top_up into the
     * given parent and attaches it only when attachToParent is true.
     */
    @Deprecated
    @NonNull
    public static FragmentMobileTopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<FragmentMobileTopUpBinding>inflateInternal(inflater, R.layout.fragment_mobile_top_up,
                parent, attachToParent, component);
    }

    /**
     * Delegates to the two-argument overload with the default component.
     */
    @NonNull
    public static FragmentMobileTopUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMobileTopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated root stands alone.
        return ViewDataBinding.<FragmentMobileTopUpBinding>inflateInternal(inflater, R.layout.fragment_mobile_top_up,
                null, false, component);
    }

    /**
     * Delegates with the default component to bind an existing view.
     */
    @NonNull
    public static FragmentMobileTopUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMobileTopUpBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_mobile_top_up.
        return (FragmentMobileTopUpBinding) bind(component, view, R.layout.fragment_mobile_top_up);
    }
}

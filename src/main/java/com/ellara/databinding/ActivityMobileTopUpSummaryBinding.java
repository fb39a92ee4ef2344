/*
 * Gives typed access to every view in the mobile top-up summary layout and creates that binding,
 * either by inflating the layout or by attaching to a view that is already inflated. Each inflate
 * and bind overload without a component argument fetches DataBindingUtil.getDefaultComponent() and
 * delegates to its deprecated twin that takes one, which calls into ViewDataBinding with
 * R.layout.activity_mobile_top_up_summary. The class is abstract: a subclass locates the views in
 * the hierarchy and hands them to the protected constructor, which assigns every public final
 * field exactly once. After construction the references never change, so callers can read them
 * without null checks, as the NonNull annotations state.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.adyen.checkout.ui.core.AdyenComponentView;
import com.ellara.R;

public abstract class ActivityMobileTopUpSummaryBinding extends ViewDataBinding {
    @NonNull
    public final Button addBalance;

    /**
     * Payment view from the Adyen checkout UI library, kept in the hierarchy like any other view
     * so the screen can mount a checkout component into it.
     */
    @NonNull
    public final AdyenComponentView adynView;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final ConstraintLayout constraintLayout11;

    @NonNull
    public final ConstraintLayout constraintLayout3;

    @NonNull
    public final ConstraintLayout constraintLayout9;

    @NonNull
    public final View divider4;

    @NonNull
    public final View divider5;

    @NonNull
    public final View divider7;

    /**
     * A ConstraintLayout Group holds no children of its own; setting its visibility applies that
     * visibility to every view it references, so the promotion rows can be shown or hidden
     * together.
     */
    @NonNull
    public final Group groupPromotion;

    /**
     * Group used the same way as groupPromotion, for the reward rows.
     */
    @NonNull
    public final Group groupReward;

    @NonNull
    public final ImageView imageView17;

    @NonNull
    public final ImageView ivCardLogo;

    @NonNull
    public final ImageView ivEditAmount;

    @NonNull
    public final ImageView ivEditMethod;

    @NonNull
    public final ImageView ivEditOperator;

    @NonNull
    public final ImageView ivFlag;

    @NonNull
    public final ImageView ivOperator;

    @NonNull
    public final LinearLayout lytBalance;

    /**
     * A nested binding for an included layout rather than a View; its views are reached through
     * this object, and its own pending changes are flushed by the outer binding.
     */
    @NonNull
    public final CommonLayoutBinding lytCommon;

    @NonNull
    public final LinearLayout lytPlan;

    /**
     * Container for the loading state; its visibility is set against lytSummary to switch between
     * loading and content.
     */
    @NonNull
    public final LinearLayout lytProgress;

    @NonNull
    public final ScrollView lytSummary;

    /**
     * Root ConstraintLayout of the layout; it is the view returned by getRoot().
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final Button sendTopUpApplyCouponBtn;

    @NonNull
    public final EditText sendTopUpSummaryCouponEditText;

    @NonNull
    public final ImageView sendTopUpSummaryDiscountCloseBtn;

    @NonNull
    public final ImageView sendTopUpSummaryDiscountImg;

    @NonNull
    public final LinearLayout sendTopUpSummaryDiscountMainLayout;

    @NonNull
    public final TextView sendTopUpSummaryDiscountNumber;

    @NonNull
    public final ImageView sendTopUpSummaryHaveCouponAddBtn;

    @NonNull
    public final TextView textView58;

    @NonNull
    public final TextView textView60;

    @NonNull
    public final TextView textView62;

    @NonNull
    public final TextView textView64;

    @NonNull
    public final TextView textView65;

    @NonNull
    public final TextView textView69;

    @NonNull
    public final TextView textView70;

    @NonNull
    public final TextView textView86;

    @NonNull
    public final TextView textView93;

    @NonNull
    public final TextView textView96;

    @NonNull
    public final TextView topUpSummaryAddCouponErrorMessaege;

    /**
     * Group for the coupon entry views, so they can be toggled as one unit.
     */
    @NonNull
    public final Group topUpSummaryAddCouponGroup;

    @NonNull
    public final TextView tvAmountTitle;

    @NonNull
    public final TextView tvContactName;

    @NonNull
    public final TextView tvContactNo;

    @NonNull
    public final TextView tvData;

    @NonNull
    public final TextView tvDelivery;

    @NonNull
    public final TextView tvDiscountAmount;

    @NonNull
    public final TextView tvDiscountPercent;

    @NonNull
    public final TextView tvFee;

    @NonNull
    public final TextView tvFreeFee;

    @NonNull
    public final TextView tvLocalAmount;

    @NonNull
    public final TextView tvMins;

    @NonNull
    public final TextView tvOperatorName;

    @NonNull
    public final TextView tvPaymentAmount;

    @NonNull
    public final TextView tvPaymentMethod;

    @NonNull
    public final TextView tvRewardPoints;

    @NonNull
    public final TextView tvSms;

    @NonNull
    public final TextView tvSubTotal;

    @NonNull
    public final TextView tvTotalAmount;

    @NonNull
    public final TextView tvTransFee;

    @NonNull
    public final TextView tvValidity;

    @NonNull
    public final View view6;

    @NonNull
    public final View view7;

    /**
     * Receives the views found in the inflated hierarchy; the parameters arrive in the same order
     * as the fields, so a subclass must pass each view in its matching position or a field would
     * refer to the wrong widget. _localFieldCount is the number of observable local fields that
     * the base class tracks for change notifications.
     */
    protected ActivityMobileTopUpSummaryBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button addBalance, AdyenComponentView adynView, Button btnConfirm,
            ConstraintLayout constraintLayout11, ConstraintLayout constraintLayout3,
            ConstraintLayout constraintLayout9, View divider4, View divider5, View divider7,
            Group groupPromotion, Group groupReward, ImageView imageView17, ImageView ivCardLogo,
            ImageView ivEditAmount, ImageView ivEditMethod, ImageView ivEditOperator,
            ImageView ivFlag, ImageView ivOperator, LinearLayout lytBalance,
            CommonLayoutBinding lytCommon, LinearLayout lytPlan, LinearLayout lytProgress,
            ScrollView lytSummary, ConstraintLayout main, ProgressBar progress,
            Button sendTopUpApplyCouponBtn, EditText sendTopUpSummaryCouponEditText,
            ImageView sendTopUpSummaryDiscountCloseBtn, ImageView sendTopUpSummaryDiscountImg,
            LinearLayout sendTopUpSummaryDiscountMainLayout,
            TextView sendTopUpSummaryDiscountNumber, ImageView sendTopUpSummaryHaveCouponAddBtn,
            TextView textView58, TextView textView60, TextView textView62, TextView textView64,
            TextView textView65, TextView textView69, TextView textView70, TextView textView86,
            TextView textView93, TextView textView96, TextView topUpSummaryAddCouponErrorMessaege,
            Group topUpSummaryAddCouponGroup, TextView tvAmountTitle, TextView tvContactName,
            TextView tvContactNo, TextView tvData, TextView tvDelivery, TextView tvDiscountAmount,
            TextView tvDiscountPercent, TextView tvFee, TextView tvFreeFee, TextView tvLocalAmount,
            TextView tvMins, TextView tvOperatorName, TextView tvPaymentAmount,
            TextView tvPaymentMethod, TextView tvRewardPoints, TextView tvSms, TextView tvSubTotal,
            TextView tvTotalAmount, TextView tvTransFee, TextView tvValidity, View view6,
            View view7) {
        // The base class must be set up before the fields are assigned, because it stores the root
        // view and the component that the later calls rely on.
        super(_bindingComponent, _root, _localFieldCount);
        this.addBalance = addBalance;
        this.adynView = adynView;
        this.btnConfirm = btnConfirm;
        this.constraintLayout11 = constraintLayout11;
        this.constraintLayout3 = constraintLayout3;
        this.constraintLayout9 = constraintLayout9;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider7 = divider7;
        this.groupPromotion = groupPromotion;
        this.groupReward = groupReward;
        this.imageView17 = imageView17;
        this.ivCardLogo = ivCardLogo;
        this.ivEditAmount = ivEditAmount;
        this.ivEditMethod = ivEditMethod;
        this.ivEditOperator = ivEditOperator;
        this.ivFlag = ivFlag;
        this.ivOperator = ivOperator;
        this.lytBalance = lytBalance;
        // Holds the included binding object itself, not its root view, so callers can reach the
        // views nested inside it.
        this.lytCommon = lytCommon;
        this.lytPlan = lytPlan;
        this.lytProgress = lytProgress;
        this.lytSummary = lytSummary;
        this.main = main;
        this.progress = progress;
        this.sendTopUpApplyCouponBtn = sendTopUpApplyCouponBtn;
        this.sendTopUpSummaryCouponEditText = sendTopUpSummaryCouponEditText;
        this.sendTopUpSummaryDiscountCloseBtn = sendTopUpSummaryDiscountCloseBtn;
        this.sendTopUpSummaryDiscountImg = sendTopUpSummaryDiscountImg;
        this.sendTopUpSummaryDiscountMainLayout = sendTopUpSummaryDiscountMainLayout;
        this.sendTopUpSummaryDiscountNumber = sendTopUpSummaryDiscountNumber;
        this.sendTopUpSummaryHaveCouponAddBtn = sendTopUpSummaryHaveCouponAddBtn;
        this.textView58 = textView58;
        this.textView60 = textView60;
        this.textView62 = textView62;
        this.textView64 = textView64;
        this.textView65 = textView65;
        this.textView69 = textView69;
        this.textView70 = textView70;
        this.textView86 = textView86;
        this.textView93 = textView93;
        this.textView96 = textView96;
        this.topUpSummaryAddCouponErrorMessaege = topUpSummaryAddCouponErrorMessaege;
        this.topUpSummaryAddCouponGroup = topUpSummaryAddCouponGroup;
        this.tvAmountTitle = tvAmountTitle;
        this.tvContactName = tvContactName;
        this.tvContactNo = tvContactNo;
        this.tvData = tvData;
        this.tvDelivery = tvDelivery;
        this.tvDiscountAmount = tvDiscountAmount;
        this.tvDiscountPercent = tvDiscountPercent;
        this.tvFee = tvFee;
        this.tvFreeFee = tvFreeFee;
        this.tvLocalAmount = tvLocalAmount;
        this.tvMins = tvMins;
        this.tvOperatorName = tvOperatorName;
        this.tvPaymentAmount = tvPaymentAmount;
        this.tvPaymentMethod = tvPaymentMethod;
        this.tvRewardPoints = tvRewardPoints;
        this.tvSms = tvSms;
        this.tvSubTotal = tvSubTotal;
        this.tvTotalAmount = tvTotalAmount;
        this.tvTransFee = tvTransFee;
        this.tvValidity = tvValidity;
        this.view6 = view6;
        this.view7 = view7;
    }

    /**
     * Inflates without a parent, so layout params from a parent are not applied, and the view is
     * left detached for the caller to attach, for example with setContentView.
     */
    @NonNull
    public static ActivityMobileTopUpSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated because callers are expected to use the default component rather than pass one.
     */
    @Deprecated
    @NonNull
    public static ActivityMobileTopUpSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and attachToRoot false, which gives the same detached result as the
        // overload above.
        return ViewDataBinding.<ActivityMobileTopUpSummaryBinding>inflateInternal(inflater, R.layout.activity_mobile_top_up_summary, null, false, component);
    }

    /**
     * With a non-null root, the root's LayoutParams are applied to the inflated view; when
     * attachToRoot is true, the view is also added to root.
     */
    @NonNull
    public static ActivityMobileTopUpSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated twin of the overload above that takes an explicit component.
     */
    @Deprecated
    @NonNull
    public static ActivityMobileTopUpSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation and view lookup happen inside inflateInternal, which returns the concrete
        // binding typed as this abstract class.
        return ViewDataBinding.<ActivityMobileTopUpSummaryBinding>inflateInternal(inflater, R.layout.activity_mobile_top_up_summary, root, attachToRoot, component);
    }

    /**
     * Used when the layout was inflated some other way; view must be the root of an
     * activity_mobile_top_up_summary hierarchy.
     */
    @NonNull
    public static ActivityMobileTopUpSummaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMobileTopUpSummaryBinding bind(@NonNull View view,
            @Nullable Object component) {
        // ViewDataBinding.bind resolves the binding for this layout id; the cast assumes the view
        // came from this layout.
        return (ActivityMobileTopUpSummaryBinding)bind(component, view, R.layout.activity_mobile_top_up_summary);
    }
}

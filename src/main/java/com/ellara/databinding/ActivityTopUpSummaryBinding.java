/*
 * Holds a typed reference to each view with an id in the activity_top_up_summary layout, so screen
 * code can reach the payment component, the coupon entry, the discount and total texts and the
 * confirm button without any lookups. A concrete subclass passes every value through the protected
 * constructor, and each field is final, so each one keeps pointing at the same view for the life
 * of the binding. All the inflate overloads end in ViewDataBinding.inflateInternal with the same
 * layout resource. The bind overloads attach to a view that has already been inflated. The shorter
 * overloads fill in DataBindingUtil's default component.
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
import com.suke.widget.SwitchButton;
import com.ellara.R;

public abstract class ActivityTopUpSummaryBinding extends ViewDataBinding {
  /**
   * Payment view from the Adyen checkout UI library, exposed here as a view reference like the
   * others.
   */
  @NonNull
  public final AdyenComponentView adynView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * A ConstraintLayout Group sets visibility on all the views it references at once, so showing or
   * hiding this field toggles the whole auto top-up heading block together.
   */
  @NonNull
  public final Group groupAutotopupHeading;

  @NonNull
  public final Group groupCoupon;

  @NonNull
  public final Group groupPromotion;

  @NonNull
  public final Group groupRefer;

  @NonNull
  public final Group groupReward;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView ivCardLogo;

  /**
   * This is a nested binding for an included layout, not a plain view. The subclass invalidates
   * it, executes it and gives it the lifecycle owner together with this binding.
   */
  @NonNull
  public final CommonLayoutBinding lytCommon;

  @NonNull
  public final ConstraintLayout lytParent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView textView64;

  @NonNull
  public final TextView textView65;

  @NonNull
  public final TextView textView68;

  @NonNull
  public final TextView topUpSummaryAddCouponErrorMessaege;

  @NonNull
  public final Group topUpSummaryAddCouponGroup;

  @NonNull
  public final Button topUpSummaryApplyCouponBtn;

  /**
   * Its type comes from the third-party com.suke.widget library, not the framework's Switch, so
   * its listener and state methods are that library's own.
   */
  @NonNull
  public final SwitchButton topUpSummaryAutoTopUpSwitch;

  @NonNull
  public final EditText topUpSummaryCouponEditText;

  @NonNull
  public final ImageView topUpSummaryDiscountCloseBtn;

  @NonNull
  public final ImageView topUpSummaryDiscountImg;

  @NonNull
  public final LinearLayout topUpSummaryDiscountMainLayout;

  @NonNull
  public final TextView topUpSummaryDiscountNumber;

  @NonNull
  public final ImageView topUpSummaryHaveCouponAddBtn;

  @NonNull
  public final ScrollView topUpSummaryScrollView;

  @NonNull
  public final ImageView topUpSummaryTopUpAmountEditBtn;

  @NonNull
  public final ImageView topUpSummaryTopUpAmountEditBtn2;

  @NonNull
  public final TextView topUpSummaryTopUpAmountTv;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvDiscountPercent;

  @NonNull
  public final TextView tvEnableSwitch;

  @NonNull
  public final TextView tvReferalAmount;

  @NonNull
  public final TextView tvRewardPoint;

  @NonNull
  public final TextView tvSubDiscount;

  @NonNull
  public final TextView tvSubTotal;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * The order of the parameters must match the order the subclass casts its mapped views in. Two
   * adjacent arguments of the same type, such as TextViews, could be swapped without any compile
   * error and would bind the wrong view. _localFieldCount is the number of observed fields passed
   * to the base class.
   */
  protected ActivityTopUpSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdyenComponentView adynView, Button btnConfirm, ConstraintLayout constraintLayout3,
      View divider, View divider2, View divider3, Group groupAutotopupHeading, Group groupCoupon,
      Group groupPromotion, Group groupRefer, Group groupReward, ImageView imageView17,
      ImageView ivCardLogo, CommonLayoutBinding lytCommon, ConstraintLayout lytParent,
      ProgressBar progressBar, TextView textView50, TextView textView58, TextView textView59,
      TextView textView60, TextView textView61, TextView textView62, TextView textView64,
      TextView textView65, TextView textView68, TextView topUpSummaryAddCouponErrorMessaege,
      Group topUpSummaryAddCouponGroup, Button topUpSummaryApplyCouponBtn,
      SwitchButton topUpSummaryAutoTopUpSwitch, EditText topUpSummaryCouponEditText,
      ImageView topUpSummaryDiscountCloseBtn, ImageView topUpSummaryDiscountImg,
      LinearLayout topUpSummaryDiscountMainLayout, TextView topUpSummaryDiscountNumber,
      ImageView topUpSummaryHaveCouponAddBtn, ScrollView topUpSummaryScrollView,
      ImageView topUpSummaryTopUpAmountEditBtn, ImageView topUpSummaryTopUpAmountEditBtn2,
      TextView topUpSummaryTopUpAmountTv, TextView tvCardNumber, TextView tvDiscountAmount,
      TextView tvDiscountPercent, TextView tvEnableSwitch, TextView tvReferalAmount,
      TextView tvRewardPoint, TextView tvSubDiscount, TextView tvSubTotal, TextView tvSwitch,
      TextView tvTotalAmount) {
    // The base class must record the component, the root and the observed field count before any
    // field assignment, and Java requires the super call first anyway.
    super(_bindingComponent, _root, _localFieldCount);
    this.adynView = adynView;
    this.btnConfirm = btnConfirm;
    this.constraintLayout3 = constraintLayout3;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.groupAutotopupHeading = groupAutotopupHeading;
    this.groupCoupon = groupCoupon;
    this.groupPromotion = groupPromotion;
    this.groupRefer = groupRefer;
    this.groupReward = groupReward;
    this.imageView17 = imageView17;
    this.ivCardLogo = ivCardLogo;
    this.lytCommon = lytCommon;
    this.lytParent = lytParent;
    this.progressBar = progressBar;
    this.textView50 = textView50;
    this.textView58 = textView58;
    this.textView59 = textView59;
    this.textView60 = textView60;
    this.textView61 = textView61;
    this.textView62 = textView62;
    this.textView64 = textView64;
    this.textView65 = textView65;
    this.textView68 = textView68;
    this.topUpSummaryAddCouponErrorMessaege = topUpSummaryAddCouponErrorMessaege;
    this.topUpSummaryAddCouponGroup = topUpSummaryAddCouponGroup;
    this.topUpSummaryApplyCouponBtn = topUpSummaryApplyCouponBtn;
    this.topUpSummaryAutoTopUpSwitch = topUpSummaryAutoTopUpSwitch;
    this.topUpSummaryCouponEditText = topUpSummaryCouponEditText;
    this.topUpSummaryDiscountCloseBtn = topUpSummaryDiscountCloseBtn;
    this.topUpSummaryDiscountImg = topUpSummaryDiscountImg;
    this.topUpSummaryDiscountMainLayout = topUpSummaryDiscountMainLayout;
    this.topUpSummaryDiscountNumber = topUpSummaryDiscountNumber;
    this.topUpSummaryHaveCouponAddBtn = topUpSummaryHaveCouponAddBtn;
    this.topUpSummaryScrollView = topUpSummaryScrollView;
    this.topUpSummaryTopUpAmountEditBtn = topUpSummaryTopUpAmountEditBtn;
    this.topUpSummaryTopUpAmountEditBtn2 = topUpSummaryTopUpAmountEditBtn2;
    this.topUpSummaryTopUpAmountTv = topUpSummaryTopUpAmountTv;
    this.tvCardNumber = tvCardNumber;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvDiscountPercent = tvDiscountPercent;
    this.tvEnableSwitch = tvEnableSwitch;
    this.tvReferalAmount = tvReferalAmount;
    this.tvRewardPoint = tvRewardPoint;
    this.tvSubDiscount = tvSubDiscount;
    this.tvSubTotal = tvSubTotal;
    this.tvSwitch = tvSwitch;
    this.tvTotalAmount = tvTotalAmount;
  }

  /**
   * Same as the four-argument form with DataBindingUtil.getDefaultComponent(). When attachToRoot
   * is true, the inflated layout is added to root, as with LayoutInflater.
   */
  @NonNull
  public static ActivityTopUpSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every parent-aware inflate path ends here with the fixed layout resource. The returned type
   * comes from the type argument given to inflateInternal, not from a runtime check.
   */
  @NonNull
  @Deprecated
  public static ActivityTopUpSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTopUpSummaryBinding>inflateInternal(inflater, R.layout.activity_top_up_summary, root, attachToRoot, component);
  }

  /**
   * With no parent given, the root element's layout_ attributes are not resolved against any
   * container. The caller is expected to place the returned root itself, for example with
   * setContentView.
   */
  @NonNull
  public static ActivityTopUpSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopUpSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false to attachToRoot explicitly, so the overloads taking a
    // component never attach the result.
    return ViewDataBinding.<ActivityTopUpSummaryBinding>inflateInternal(inflater, R.layout.activity_top_up_summary, null, false, component);
  }

  /**
   * Use this for a view that was inflated from activity_top_up_summary without data binding. It
   * delegates with the default component.
   */
  public static ActivityTopUpSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopUpSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by layout resource and returns a plain ViewDataBinding.
    // The cast narrows it to this type.
    return (ActivityTopUpSummaryBinding)bind(component, view, R.layout.activity_top_up_summary);
  }
}

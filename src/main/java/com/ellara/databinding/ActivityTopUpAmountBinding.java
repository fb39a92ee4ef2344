/*
 * Declares the view fields of the top-up amount screen and the static entry points that inflate or
 * bind its layout. Each inflate overload ends in inflateInternal with the activity_top_up_amount
 * layout id. bind ends in the inherited bind with the same id, so every path returns a subclass
 * instance such as ActivityTopUpAmountBindingImpl. The constructor only stores references that the
 * subclass passes in; nothing here reads or changes the views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.suke.widget.SwitchButton;
import com.ellara.R;

/**
 * Abstract, so only a subclass that maps the layout's views can create it; every field is final
 * and set once in the constructor.
 */
public abstract class ActivityTopUpAmountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Group groupTopup;

  @NonNull
  public final Group groupVoucher;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ScrollView linearLayout4;

  @NonNull
  public final LinearLayout lytAutoTopUp;

  @NonNull
  public final Group lytCardGroup;

  /**
   * Binding of an included layout, not a plain view; its own views and pending bindings are
   * reached through it.
   */
  @NonNull
  public final CommonLayoutBinding lytCommon;

  @NonNull
  public final ConstraintLayout lytContainer;

  /**
   * Also a nested binding for an included layout.
   */
  @NonNull
  public final LytReferBinding lytRefers;

  @NonNull
  public final LinearLayout lytThreshold;

  @NonNull
  public final LinearLayout lytTopInfo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvRates;

  @NonNull
  public final SwitchButton sbAutoTop;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabItem tabTopup;

  @NonNull
  public final TabItem tabVoucher;

  @NonNull
  public final ImageView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final ImageView thrLeft;

  @NonNull
  public final ImageView thrRight;

  @NonNull
  public final ImageView topupLeft;

  @NonNull
  public final ImageView topupRight;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvHowMuch;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvThrAmount;

  @NonNull
  public final TextView tvTopupAmount;

  @NonNull
  public final EditText voucherCode;

  /**
   * The arguments follow the field order; _localFieldCount tells the superclass how many
   * observable fields the subclass tracks.
   */
  protected ActivityTopUpAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue, Group groupTopup, Group groupVoucher, ImageView imageView18,
      ScrollView linearLayout4, LinearLayout lytAutoTopUp, Group lytCardGroup,
      CommonLayoutBinding lytCommon, ConstraintLayout lytContainer, LytReferBinding lytRefers,
      LinearLayout lytThreshold, LinearLayout lytTopInfo, ProgressBar progressBar,
      RecyclerView rvRates, SwitchButton sbAutoTop, TabLayout tabLayout, TabItem tabTopup,
      TabItem tabVoucher, ImageView textView, TextView textView1, ImageView thrLeft,
      ImageView thrRight, ImageView topupLeft, ImageView topupRight, TextView tvError,
      TextView tvHowMuch, TextView tvSelect, TextView tvSwitch, TextView tvThrAmount,
      TextView tvTopupAmount, EditText voucherCode) {
    // Runs first, so the superclass holds the root and component before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.groupTopup = groupTopup;
    this.groupVoucher = groupVoucher;
    this.imageView18 = imageView18;
    this.linearLayout4 = linearLayout4;
    this.lytAutoTopUp = lytAutoTopUp;
    this.lytCardGroup = lytCardGroup;
    this.lytCommon = lytCommon;
    this.lytContainer = lytContainer;
    this.lytRefers = lytRefers;
    this.lytThreshold = lytThreshold;
    this.lytTopInfo = lytTopInfo;
    this.progressBar = progressBar;
    this.rvRates = rvRates;
    this.sbAutoTop = sbAutoTop;
    this.tabLayout = tabLayout;
    this.tabTopup = tabTopup;
    this.tabVoucher = tabVoucher;
    this.textView = textView;
    this.textView1 = textView1;
    this.thrLeft = thrLeft;
    this.thrRight = thrRight;
    this.topupLeft = topupLeft;
    this.topupRight = topupRight;
    this.tvError = tvError;
    this.tvHowMuch = tvHowMuch;
    this.tvSelect = tvSelect;
    this.tvSwitch = tvSwitch;
    this.tvThrAmount = tvThrAmount;
    this.tvTopupAmount = tvTopupAmount;
    this.voucherCode = voucherCode;
  }

  /**
   * Uses the app-wide default component; attachToRoot decides whether the inflated tree is added
   * to root.
   */
  @NonNull
  public static ActivityTopUpAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as above, with an explicit component passed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityTopUpAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation, binding creation and root tagging all happen in inflateInternal; the layout id is
    // what ties this class to its layout.
    return ViewDataBinding.<ActivityTopUpAmountBinding>inflateInternal(inflater, R.layout.activity_top_up_amount, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTopUpAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopUpAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the top view's layout parameters are not resolved against a parent.
    return ViewDataBinding.<ActivityTopUpAmountBinding>inflateInternal(inflater, R.layout.activity_top_up_amount, null, false, component);
  }

  /**
   * For a view already inflated from activity_top_up_amount, such as one set through
   * setContentView.
   */
  public static ActivityTopUpAmountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopUpAmountBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind finds or creates the binding for the view; the cast holds because the
    // layout id is fixed to this screen.
    return (ActivityTopUpAmountBinding)bind(component, view, R.layout.activity_top_up_amount);
  }
}

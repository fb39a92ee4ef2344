/*
 * Exposes typed references to every id'd view of the home screen layout, among them custom
 * carousel, shortcut and circular-image widgets, plus a bindable HomeViewModel. Callers obtain it
 * from the static inflate overloads, which inflate R.layout.activity_home, or from bind on an
 * existing root view. Both paths go through ViewDataBinding and return the concrete subclass,
 * whose constructor passes the cast views here in a fixed positional order. setModel is abstract
 * so the subclass can mark itself dirty and schedule a rebind, while getModel simply returns the
 * stored model.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellara.R;
import com.ellara.home.HomeViewModel;
import com.ellara.home.homecarousel.CircleLayout;
import com.ellara.home.homecarousel.CircularViewPager;
import com.ellara.widgets.ShortcutView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from inflate or bind below. Every field is final and assigned once in the
 * constructor, so each reference stays on the view found at inflation time for the binding's whole
 * life.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCardTopUp;

  @NonNull
  public final Button btnTopUp;

  @NonNull
  public final CardView cardView2;

  /**
   * circleLayout and circularViewPager are custom widgets from the home carousel package. This
   * class only holds the references and never configures them.
   */
  @NonNull
  public final CircleLayout circleLayout;

  @NonNull
  public final FrameLayout circleWrapper;

  @NonNull
  public final CircularViewPager circularViewPager;

  @NonNull
  public final ConstraintLayout container;

  /**
   * description and title are TextSwitchers, so text is changed through the switcher, which swaps
   * between its child views, rather than through a single TextView.
   */
  @NonNull
  public final TextSwitcher description;

  @NonNull
  public final TextView freeTopUpText1;

  @NonNull
  public final TextView freeTopUpText2;

  @NonNull
  public final ConstraintLayout homeFreeExtraMainLay1;

  @NonNull
  public final ConstraintLayout homeFreeExtraMainLay2;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final ImageView imageView2122;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final LinearLayout itemAccount;

  @NonNull
  public final LinearLayout itemCall;

  @NonNull
  public final LinearLayout itemHelp;

  @NonNull
  public final LinearLayout itemSetting;

  @NonNull
  public final ImageView ivBundles;

  @NonNull
  public final ImageView ivCardCart;

  @NonNull
  public final ImageView ivCardMenu;

  /**
   * ivCardProfilePic and ivProfilePic are separate CircleImageView instances from the hdodenhof
   * library, so an image set on one does not appear in the other.
   */
  @NonNull
  public final CircleImageView ivCardProfilePic;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivPopular;

  @NonNull
  public final CircleImageView ivProfilePic;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final CardView lytBottom;

  @NonNull
  public final LinearLayout lytEarn2;

  @NonNull
  public final ConstraintLayout pagerMainCons;

  @NonNull
  public final RecyclerView rvCardMenu;

  /**
   * The four ShortcutView fields come from the app's widgets package. Nothing in this class sets
   * their content or listeners.
   */
  @NonNull
  public final ShortcutView shortcutBundles;

  @NonNull
  public final ShortcutView shortcutCall;

  @NonNull
  public final ShortcutView shortcutTopup;

  @NonNull
  public final ShortcutView shortcutTopupWrld;

  @NonNull
  public final LinearLayout shortcuts;

  @NonNull
  public final TextSwitcher title;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBundles;

  @NonNull
  public final TextView tvCardBalance;

  @NonNull
  public final TextView tvCardUserName;

  @NonNull
  public final TextView tvCart;

  @NonNull
  public final TextView tvGridCart;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvPopular;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final FrameLayout wheelWrapper;

  /**
   * Holds whatever setModel last received and stays null until then. The subclass reads it when it
   * executes bindings.
   */
  @Bindable
  protected HomeViewModel mModel;

  /**
   * The parameter order must match the order in which the subclass passes its cast bindings.
   * Swapping two arguments of the same type, for example two TextViews, would still compile but
   * would wire the wrong view into a field.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCardTopUp, Button btnTopUp, CardView cardView2, CircleLayout circleLayout,
      FrameLayout circleWrapper, CircularViewPager circularViewPager, ConstraintLayout container,
      TextSwitcher description, TextView freeTopUpText1, TextView freeTopUpText2,
      ConstraintLayout homeFreeExtraMainLay1, ConstraintLayout homeFreeExtraMainLay2,
      ImageView imageLeft, ImageView imageRight, ImageView imageView2122, ImageView imageView22,
      LinearLayout itemAccount, LinearLayout itemCall, LinearLayout itemHelp,
      LinearLayout itemSetting, ImageView ivBundles, ImageView ivCardCart, ImageView ivCardMenu,
      CircleImageView ivCardProfilePic, ImageView ivCart, ImageView ivHome, ImageView ivMenu,
      ImageView ivPopular, CircleImageView ivProfilePic, LinearLayout linearLayout10,
      CardView lytBottom, LinearLayout lytEarn2, ConstraintLayout pagerMainCons,
      RecyclerView rvCardMenu, ShortcutView shortcutBundles, ShortcutView shortcutCall,
      ShortcutView shortcutTopup, ShortcutView shortcutTopupWrld, LinearLayout shortcuts,
      TextSwitcher title, TextView tvBalance, TextView tvBundles, TextView tvCardBalance,
      TextView tvCardUserName, TextView tvCart, TextView tvGridCart, TextView tvHome,
      TextView tvPopular, TextView tvUserName, FrameLayout wheelWrapper) {
    // _localFieldCount is the number of observable fields the subclass tracks. The home subclass
    // passes 0 because it observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCardTopUp = btnCardTopUp;
    this.btnTopUp = btnTopUp;
    this.cardView2 = cardView2;
    this.circleLayout = circleLayout;
    this.circleWrapper = circleWrapper;
    this.circularViewPager = circularViewPager;
    this.container = container;
    this.description = description;
    this.freeTopUpText1 = freeTopUpText1;
    this.freeTopUpText2 = freeTopUpText2;
    this.homeFreeExtraMainLay1 = homeFreeExtraMainLay1;
    this.homeFreeExtraMainLay2 = homeFreeExtraMainLay2;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.imageView2122 = imageView2122;
    this.imageView22 = imageView22;
    this.itemAccount = itemAccount;
    this.itemCall = itemCall;
    this.itemHelp = itemHelp;
    this.itemSetting = itemSetting;
    this.ivBundles = ivBundles;
    this.ivCardCart = ivCardCart;
    this.ivCardMenu = ivCardMenu;
    this.ivCardProfilePic = ivCardProfilePic;
    this.ivCart = ivCart;
    this.ivHome = ivHome;
    this.ivMenu = ivMenu;
    this.ivPopular = ivPopular;
    this.ivProfilePic = ivProfilePic;
    this.linearLayout10 = linearLayout10;
    this.lytBottom = lytBottom;
    this.lytEarn2 = lytEarn2;
    this.pagerMainCons = pagerMainCons;
    this.rvCardMenu = rvCardMenu;
    this.shortcutBundles = shortcutBundles;
    this.shortcutCall = shortcutCall;
    this.shortcutTopup = shortcutTopup;
    this.shortcutTopupWrld = shortcutTopupWrld;
    this.shortcuts = shortcuts;
    this.title = title;
    this.tvBalance = tvBalance;
    this.tvBundles = tvBundles;
    this.tvCardBalance = tvCardBalance;
    this.tvCardUserName = tvCardUserName;
    this.tvCart = tvCart;
    this.tvGridCart = tvGridCart;
    this.tvHome = tvHome;
    this.tvPopular = tvPopular;
    this.tvUserName = tvUserName;
    this.wheelWrapper = wheelWrapper;
  }

  /**
   * Left abstract so the implementation can flag the model dirty, notify listeners and request a
   * rebind whenever it changes.
   */
  public abstract void setModel(@Nullable HomeViewModel model);

  @Nullable
  public HomeViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent from DataBindingUtil, then delegates to the
    // overload that does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With root null, the layout's root
    // element gets no LayoutParams from a parent, per standard LayoutInflater behaviour.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and has no
    // parent LayoutParams.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    // Supplies the default component and delegates to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an activity_home layout.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}

/*
 * Exposes the eight views of the activity_detail_info layout as final typed fields, plus one
 * bindable activity variable, and offers static inflate and bind entry points for that layout.
 * Each public factory without a component forwards to its deprecated twin with DataBindingUtil's
 * default component. That twin calls inflateInternal or the base bind with the layout id.
 * setActivity is abstract, so the concrete subclass decides what storing an activity triggers;
 * getActivity only returns the stored field.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ellara.R;
import com.ellara.commons.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityDetailInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView callIv;

  @NonNull
  public final LinearLayout callLl;

  @NonNull
  public final ImageView messageIv;

  @NonNull
  public final LinearLayout messageLl;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView phoneTv;

  /**
   * CircleImageView comes from the hdodenhof circleimageview library rather than from the platform
   * widgets.
   */
  @NonNull
  public final CircleImageView profileIv;

  @Bindable
  protected BaseActivity mActivity;

  /**
   * The subclass supplies the views it has already located. _localFieldCount is the number of
   * observed fields the base class tracks.
   */
  protected ActivityDetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView callIv, LinearLayout callLl, ImageView messageIv, LinearLayout messageLl,
      TextView nameTv, ViewPager pager, TextView phoneTv, CircleImageView profileIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callIv = callIv;
    this.callLl = callLl;
    this.messageIv = messageIv;
    this.messageLl = messageLl;
    this.nameTv = nameTv;
    this.pager = pager;
    this.phoneTv = phoneTv;
    this.profileIv = profileIv;
  }

  public abstract void setActivity(@Nullable BaseActivity activity);

  @Nullable
  public BaseActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns its binding, typed by the explicit
    // type argument.
    return ViewDataBinding.<ActivityDetailInfoBinding>inflateInternal(inflater, R.layout.activity_detail_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is not attached to any view group.
    return ViewDataBinding.<ActivityDetailInfoBinding>inflateInternal(inflater, R.layout.activity_detail_info, null, false, component);
  }

  public static ActivityDetailInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id and casts it to this type.
    return (ActivityDetailInfoBinding)bind(component, view, R.layout.activity_detail_info);
  }
}

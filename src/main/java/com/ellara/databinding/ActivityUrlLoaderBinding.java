/*
 * Exposes the URL-loader layout's included common layout, progress bar and web view as fields,
 * plus one bindable variable holding a BaseActivity. inflate and bind return the concrete binding
 * for activity_url_loader, which fills the fields through the protected constructor and implements
 * setActivity.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.commons.BaseActivity;

public abstract class ActivityUrlLoaderBinding extends ViewDataBinding {
  @NonNull
  public final CommonLayoutBinding lytCommon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final WebView webView;

  /**
   * Returned by getActivity; it stays null until setActivity stores a value.
   */
  @Bindable
  protected BaseActivity mActivity;

  protected ActivityUrlLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonLayoutBinding lytCommon, ProgressBar progress, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytCommon = lytCommon;
    this.progress = progress;
    this.webView = webView;
  }

  public abstract void setActivity(@Nullable BaseActivity activity);

  @Nullable
  public BaseActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityUrlLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUrlLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached for the caller to
    // place.
    return ViewDataBinding.<ActivityUrlLoaderBinding>inflateInternal(inflater, R.layout.activity_url_loader, null, false, component);
  }

  @NonNull
  public static ActivityUrlLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUrlLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUrlLoaderBinding>inflateInternal(inflater, R.layout.activity_url_loader, root, attachToRoot, component);
  }

  public static ActivityUrlLoaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUrlLoaderBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_url_loader layout for the cast to hold.
    return (ActivityUrlLoaderBinding)bind(component, view, R.layout.activity_url_loader);
  }
}

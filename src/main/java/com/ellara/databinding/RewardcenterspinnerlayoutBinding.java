/*
 * Binds the rewardcenterspinnerlayout layout with plain view binding. inflate loads the layout and
 * hands its root to bind, which looks up the name and price TextViews by id and builds the
 * binding, or throws if either view is absent. The binding keeps the root, cast to LinearLayout,
 * for getRoot.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellara.R;

public final class RewardcenterspinnerlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRewardName;

  @NonNull
  public final TextView tvRewardPrice;

  private RewardcenterspinnerlayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRewardName, @NonNull TextView tvRewardPrice) {
    this.rootView = rootView;
    this.tvRewardName = tvRewardName;
    this.tvRewardPrice = tvRewardPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardcenterspinnerlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardcenterspinnerlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterward lets parent supply layout
    // params. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.rewardcenterspinnerlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardcenterspinnerlayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so a break names the view that was not found. For
    // example, a missing tv_reward_price leaves id at R.id.tv_reward_price.
    missingId: {
      id = R.id.tv_reward_name;
      TextView tvRewardName = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardName == null) {
        break missingId;
      }

      id = R.id.tv_reward_price;
      TextView tvRewardPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardPrice == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a LinearLayout.
      return new RewardcenterspinnerlayoutBinding((LinearLayout) rootView, tvRewardName,
          tvRewardPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

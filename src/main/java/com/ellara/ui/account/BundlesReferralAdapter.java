/*
 * Displays bundle rows followed by referral rows in one RecyclerView. The two sections are kept in
 * separate lists and the combined items list is rebuilt whenever either is replaced, so updating
 * one section keeps the other. Each model's getViewId supplies a layout resource that serves both
 * as the view type and as the layout to inflate, and the matching holder binds the model through
 * its bundle or referral form or its title.
 */
package com.ellara.ui.account;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellara.R;
import com.ellara.comm.data.MyBundle;

import java.util.ArrayList;
import java.util.List;

public class BundlesReferralAdapter extends RecyclerView.Adapter<BundlesReferralAdapter.BindableVH> {

    /**
     * Flattened bundles-then-referrals list from which positions, counts and view types are read.
     */
    private List<ReferralBundleModel> items = new ArrayList<>();
    private Context ctx;
    private List<ReferralBundleModel> bundles = new ArrayList<>();
    private List<ReferralBundleModel> referrals = new ArrayList<>();

    BundlesReferralAdapter(Context ctx, List<ReferralBundleModel> bundles, List<ReferralBundleModel> referrals) {
        this.ctx = ctx;
        this.bundles.clear();
        this.bundles.addAll(bundles);
        this.referrals.clear();
        this.referrals.addAll(referrals);
        collectItems();
    }

    private void collectItems() {
        items.clear();
        items.addAll(bundles);
        items.addAll(referrals);
    }

    /**
     * Expects a non-empty list, since its last element is flagged to hide its separator; e.g. a
     * title plus three referrals flags the third referral. The flag is set on the caller's model
     * object itself, as only references are copied.
     */
    void updateReferrals(List<? extends ReferralBundleModel> referrals) {
        this.referrals.clear();
        this.referrals.addAll(referrals);
        this.referrals.get(this.referrals.size() - 1).setLastItem(true);
        collectItems();
        notifyDataSetChanged();
    }

    /**
     * Same as updateReferrals for the bundle section, which always sits ahead of referrals in
     * items.
     */
    void updateBundles(List<? extends ReferralBundleModel> bundles) {
        this.bundles.clear();
        this.bundles.addAll(bundles);
        this.bundles.get(this.bundles.size() - 1).setLastItem(true);
        collectItems();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is a layout id, e.g. R.layout.account_title_item for title rows.
        return items.get(position).getViewId();
    }

    @NonNull
    @Override
    public BindableVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each supported layout id maps to one holder type; any other view type throws
        // IllegalArgumentException.
        if (viewType == R.layout.account_title_item) {
            View view = getInflatedView(parent, viewType);
            return new TitleVH(view);
        } else if (viewType == R.layout.account_referral_item) {
            View view = getInflatedView(parent, viewType);
            return new ReferralVH(view);
        } else if (viewType == R.layout.account_bundle_item) {
            View view = getInflatedView(parent, viewType);
            return new BundlesVH(view);
        } else {
            throw new IllegalArgumentException(viewType + " doesn't match any views");
        }
    }

    private View getInflatedView(ViewGroup parent, @LayoutRes int viewId) {
        // attachToRoot is false so RecyclerView attaches the view itself while the parent's layout
        // params still apply.
        return LayoutInflater.from(ctx).inflate(viewId, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull BindableVH holder, int position) {
        ReferralBundleModel item = items.get(position);
        holder.bind(ctx, item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal the row position.
        return position;
    }

    /**
     * Base holder letting onBindViewHolder bind any row type through one call.
     */
    abstract class BindableVH extends RecyclerView.ViewHolder {

        BindableVH(View itemView) {
            super(itemView);
        }

        abstract void bind(Context ctx, ReferralBundleModel item);
    }

    class BundlesVH extends BindableVH {

        private TextView title, expires, remaining;
        private View separator;

        BundlesVH(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.text1);
            expires = itemView.findViewById(R.id.expires);
            remaining = itemView.findViewById(R.id.text2);
            separator = itemView.findViewById(R.id.separator);
        }

        @Override
        void bind(Context ctx, ReferralBundleModel item) {
            MyBundle bundle = item.asBundle();
            title.setText(bundle.name);
            remaining.setText(bundle.getRemaining(ctx));
            expires.setText(bundle.getExpiry(ctx));
            // The last bundle row hides its separator.
            separator.setVisibility(item.isLastItem() ? View.GONE : View.VISIBLE);
        }

    }

    class ReferralVH extends BindableVH {

        private TextView amount;
        private View separator;

        ReferralVH(View itemView) {
            super(itemView);
            amount = itemView.findViewById(R.id.amount);
            separator = itemView.findViewById(R.id.separator);
        }

        @Override
        void bind(Context ctx, ReferralBundleModel item) {
            // The amount text comes from the referral's getAmount using the adapter's context.
            amount.setText(item.asReferral().getAmount(ctx));
            separator.setVisibility(item.isLastItem() ? View.GONE : View.VISIBLE);
        }
    }

    class TitleVH extends BindableVH {

        TextView labelView;

        TitleVH(View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.label);
        }

        @Override
        void bind(Context ctx, ReferralBundleModel item) {
            labelView.setText(item.getTitle());
        }

    }

}

/*
 * Lists promotion items in a RecyclerView and filters them in place by country and promotion
 * status. The constructor copies the given list into itemBackup. Every filter clears the live
 * items list, refills it from that copy and calls notifyDataSetChanged, so after construction the
 * copy is the only source the filters read. Empty results are reported either through the
 * PromotionTypeCallback set with setPromotionTypeCallback or through a FilterCompleteCallback
 * passed with each call. Each bound row carries its PromoItem as a tag, and the adapter handles
 * row clicks itself by opening PromotionDetailActivity.
 */
package com.ellara.ui.promotions;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.ellara.R;
import com.ellara.databinding.ItemPromotionAdapterBinding;
import com.ellara.ui.promotions.model.CountryModel;
import com.ellara.ui.promotions.model.PromoItem;

import java.util.ArrayList;
import java.util.List;

final class PromotionAdapter extends RecyclerView.Adapter<PromotionAdapter.PromotionVH> implements View.OnClickListener {

    private Context context;
    /**
     * This is the same list object the caller passed in, so filtering also changes the caller's
     * list.
     */
    private List<PromoItem> items;
    private List<PromoItem> itemBackup;
    private PromotionTypeCallback promotionTypeCallback;

    interface PromotionTypeCallback {
        void onEmptyPromotionType(String type);
    }

    interface FilterCompleteCallback {
        void onFilterComplete(int index, boolean hasResult);
    }

    PromotionAdapter(Context context, List<PromoItem> items) {
        this.context = context;
        this.items = items;
        // The copy is taken once; later adds or removes on the caller's list do not reach it, and
        // no filter modifies it.
        this.itemBackup = new ArrayList<>(items);
    }

    @Override
    public PromotionVH onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPromotionAdapterBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_promotion_adapter, parent, false);
        return new PromotionVH(binding);
    }

    @Override
    public void onBindViewHolder(PromotionVH holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * With no country, a null or "All Promotions" type restores every item, and any other type
     * keeps only the items whose status matches. With a country, items must match its id and,
     * unless the type is null or "All Promotions", also the status. For example, country id X with
     * "All Promotions" keeps every backup item for which hasSameCountry(X) is true.
     */
    void filterCountry(@Nullable CountryModel toCompare, String promotionType) {
        items.clear();
        if (null == toCompare) {
            if (null == promotionType || promotionType.equalsIgnoreCase("All Promotions")) {
                items.addAll(itemBackup);
            } else {
                for (PromoItem promoItem : itemBackup) {
                    if (promoItem.hasSamePromotionStatus(promotionType)) {
                        items.add(promoItem);
                    }
                }
            }

        } else {
            String countryName = toCompare.getCountryId();
            for (PromoItem promoItem : itemBackup) {
                if (promoItem.hasSameCountry(countryName)) {
                    if (null == promotionType || promotionType.equalsIgnoreCase("All Promotions")) {
                        items.add(promoItem);
                    } else if (promoItem.hasSamePromotionStatus(promotionType)) {
                        items.add(promoItem);
                    }
                }
            }
        }
        // The type passed on may be null, as when filterPromotion hands its "All Promotions" case
        // to this method.
        if (items.isEmpty() && null != promotionTypeCallback) {
            promotionTypeCallback.onEmptyPromotionType(promotionType);
        }
        notifyDataSetChanged();
    }

    /**
     * promotionType must not be null, because it is compared before any null check. Instead of the
     * empty-type callback, the given callback learns after refilling whether tab tabIndex has any
     * result. For "All Promotions" the method hands off to filterCountry, and the given callback
     * is not invoked.
     */
    void filterPromotionWithCallback(@Nullable CountryModel toCompare, String promotionType,
                                     int tabIndex, FilterCompleteCallback callback) {
        if (promotionType.equalsIgnoreCase("All Promotions")) {
            filterCountry(toCompare, null);
            return;
        }
        items.clear();
        if (null == toCompare) {
            for (PromoItem promoItem : itemBackup) {
                if (promoItem.hasSamePromotionStatus(promotionType)) {
                    items.add(promoItem);
                }
            }
        } else {
            String countryName = toCompare.getCountryId();
            for (PromoItem promoItem : itemBackup) {
                if (promoItem.hasSameCountryAndPromotion(countryName, promotionType)) {
                    items.add(promoItem);
                }
            }
        }

        callback.onFilterComplete(tabIndex, !items.isEmpty());
        notifyDataSetChanged();
    }

    void filterPromotion(@Nullable CountryModel toCompare, String promotionType) {
        if (promotionType.equalsIgnoreCase("All Promotions")) {
            filterCountry(toCompare, null);
            return;
        }

        items.clear();
        if (null == toCompare) {
            for (PromoItem promoItem : itemBackup) {
                if (promoItem.hasSamePromotionStatus(promotionType)) {
                    items.add(promoItem);
                }
            }
        } else {
            String countryName = toCompare.getCountryId();
            for (PromoItem promoItem : itemBackup) {
                if (promoItem.hasSameCountryAndPromotion(countryName, promotionType)) {
                    items.add(promoItem);
                }
            }
        }

        if (items.isEmpty() && null != promotionTypeCallback) {
            promotionTypeCallback.onEmptyPromotionType(promotionType);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The tag set in PromotionVH.bind tells which item was tapped.
        PromoItem promoItem = (PromoItem) v.getTag();
        PromotionDetailActivity.startActivity(context, promoItem);
    }

    void setPromotionTypeCallback(PromotionTypeCallback promotionTypeCallback) {
        this.promotionTypeCallback = promotionTypeCallback;
    }

    class PromotionVH extends RecyclerView.ViewHolder {
        private ItemPromotionAdapterBinding binding;

        PromotionVH(ItemPromotionAdapterBinding b) {
            super(b.getRoot());
            this.binding = b;
        }

        void bind(PromoItem item) {
            // Tagging the root with its item lets the one shared click listener find the item
            // without tracking positions.
            binding.getRoot().setTag(item);
            binding.getRoot().setOnClickListener(PromotionAdapter.this);

            binding.status.setText(item.getPromotionStatus());
            binding.countryName.setText(item.getCountryName());
            binding.amount.setText(item.getDenomination());
            binding.operator.setText(item.getOperatorName());

            binding.start.setText(item.getDateFrom());
            binding.end.setText(item.getDateTo());

            binding.promo.setText(item.getTitle2());
            binding.title2.setText(item.getTitle2());

            // Glide loads the flag from its URL as a bitmap, center-cropped to fill the flag view.
            Glide.with(context)
                    .load(item.getFlagUrl())
                    .asBitmap()
                    .centerCrop()
                    .into(binding.countryFlag);

        }
    }
}

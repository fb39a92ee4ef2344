/*
 * Shows one promotion on a flip view. The front lists the item's status, country, amount,
 * operator, dates, title and flag, and the back renders its HTML description in a WebView.
 * startActivity passes the item as a Parcelable extra under PROMOTION, and onCreate reads it back,
 * so the activity relies on being opened through that method.
 */
package com.ellara.ui.promotions;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ellara.R;
import com.ellara.databinding.ActivityPromotionDetailBinding;
import com.ellara.ui.promotions.model.PromoItem;

public class PromotionDetailActivity extends EllaraPromoBaseActivity implements View.OnClickListener {

    private ActivityPromotionDetailBinding binding;
    private static final String PROMOTION = "promotion";

    public static void startActivity(Context context, PromoItem promoItem) {
        Intent intent = new Intent(context, PromotionDetailActivity.class);
        intent.putExtra(PROMOTION, promoItem);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil.setContentView both sets the layout and returns the binding whose fields
        // the rest of the class uses.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_promotion_detail);
        binding.read.setOnClickListener(this);
        binding.readMore.setOnClickListener(this);
        setToolbarTitle(R.string.promotions);
        // The item must be present, because both view setters below read from it.
        PromoItem item = getIntent().getParcelableExtra(PROMOTION);
        setPromotionFront(item);
        setPromotionBackView(item);
    }

    private void setPromotionBackView(PromoItem item) {
        binding.webview.getSettings().setJavaScriptEnabled(true);
        // The description is loaded as HTML text with no base URL and UTF-8 encoding.
        binding.webview.loadDataWithBaseURL(null, item.getDescription(), "text/html",
                "utf-8", null);
    }

    private void setPromotionFront(PromoItem item) {
        binding.status.setText(item.getPromotionStatus());
        binding.countryName.setText(item.getCountryName());
        binding.amount.setText(item.getDenomination());
        binding.operator.setText(item.getOperatorName());

        binding.start.setText(item.getDateFrom());
        binding.end.setText(item.getDateTo());

        binding.promo.setText(item.getTitle2());
        binding.title2.setText(item.getTitle2());

        Glide.with(this)
                .load(item.getFlagUrl())
                .asBitmap()
                .centerCrop()
                .into(binding.countryFlag);
    }

    @Override
    public void onClick(View v) {
        // read and readMore both flip the view with the same argument; clicks on any other view do
        // nothing.
        if (v.getId() == binding.readMore.getId()) {
            binding.flip.flipTheView(true);
        } else if (v.getId() == binding.read.getId()) {
            binding.flip.flipTheView(true);
        }
    }
}

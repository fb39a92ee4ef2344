/*
 * Concrete binding for item_offer: it locates the views, keeps the two variables, and copies offer
 * values into the views when a binding pass runs. mapBindings fills 21 slots. Slots 9 to 20 come
 * by view id through sViewsWithIds; slots 0 to 8 are the CardView root and the bound views whose
 * tags the constructor clears. setModel and setOffer store their argument, set bit 0x1 or 0x2 in
 * mDirtyFlags, notify listeners and request a rebind. executeBindings takes and clears the flags
 * under the lock and refreshes only the views fed by the bits that were set. Bit 0x4, set by
 * invalidateAll, refreshes every bound view.
 */
package com.ellara.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellara.R;

public class ItemOfferBindingImpl extends ItemOfferBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Lists only views that take no bound value. For example, R.id.btn_top_up maps to 15,
        // which the constructor reads as btnTopUp.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_status, 9);
        sViewsWithIds.put(R.id.textView, 10);
        sViewsWithIds.put(R.id.textView3, 11);
        sViewsWithIds.put(R.id.textView32, 12);
        sViewsWithIds.put(R.id.textView33, 13);
        sViewsWithIds.put(R.id.textView40, 14);
        sViewsWithIds.put(R.id.btn_top_up, 15);
        sViewsWithIds.put(R.id.view5, 16);
        sViewsWithIds.put(R.id.tv_terms_condition, 17);
        sViewsWithIds.put(R.id.web_view, 18);
        sViewsWithIds.put(R.id.web_barrier, 19);
        sViewsWithIds.put(R.id.btn_read_more, 20);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemOfferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 covers slots 0 to 20. Slot 0 is the CardView root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in its slot; for example, bindings[1] becomes
        // countryFlag and bindings[2] becomes countryName.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[20]
            , (android.widget.Button) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (android.webkit.WebView) bindings[18]
            );
        // These eight views are the ones executeBindings writes to. Their tags are cleared once
        // mapping is done.
        this.countryFlag.setTag(null);
        this.countryName.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.textView2.setTag(null);
        this.textView34.setTag(null);
        this.textView35.setTag(null);
        this.textView4.setTag(null);
        this.textView41.setTag(null);
        this.title2.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set all bits. It leaves only 0x4, which both
        // refresh masks (0x6 and 0x7) include, so the first pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 selects the model and 20 the offer, the same ids the setters pass to
        // notifyPropertyChanged. Any other id returns false and stores nothing. A value of the
        // wrong type throws ClassCastException.
        if (17 == variableId) {
            setModel((com.ellara.offers.OffersViewModel) variable);
        }
        else if (20 == variableId) {
            setOffer((com.ellara.webservices.payloads.offers.OfferItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.ellara.offers.OffersViewModel Model) {
        // The field is written before its bit is set, so a pass that sees bit 0x1 reads the new
        // model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of id 17, then schedules the pass that applies the change.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setOffer(@Nullable com.ellara.webservices.payloads.offers.OfferItem Offer) {
        // Same order as setModel: store the value, set bit 0x2, notify id 20, request a rebind.
        this.mOffer = Offer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setter running during this
            // pass sets a fresh bit and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ellara.offers.OffersViewModel model = mModel;
        java.lang.String modelGetFormattedDateModelDateFrom = null;
        java.lang.String textViewTextView4AndroidStringCountryName = null;
        java.lang.String offerDenominationToString = null;
        java.lang.String modelGetFormattedDateModelDateTo = null;
        com.ellara.webservices.payloads.offers.OfferItem offer = mOffer;
        java.lang.String offerCountryName = null;
        java.lang.String offerTitle2 = null;
        java.lang.String offerFlagUrl = null;
        java.lang.String offerDateFrom = null;
        java.lang.String offerDateTo = null;
        java.lang.String offerOperatorName = null;
        java.lang.String offerOperatorNameToString = null;
        java.lang.String offerDenomination = null;

        // 0x7 matches any change. The date texts depend on both the model and the offer, so every
        // kind of change recomputes them.
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for bits 0x2 and 0x4. For a model-only change (0x1), these reads are skipped
            // and the views below keep their text.
            if ((dirtyFlags & 0x6L) != 0) {
                // With a null offer every read value stays null.
                if (offer != null) {
                    // read offer.denomination
                    offerDenomination = offer.getDenomination();
                    // read offer.countryName
                    offerCountryName = offer.getCountryName();
                    // read offer.title2
                    offerTitle2 = offer.getTitle2();
                    // read offer.flagUrl
                    offerFlagUrl = offer.getFlagUrl();
                    // read offer.operatorName
                    offerOperatorName = offer.getOperatorName();
                }

                // read offer.denomination.toString()
                offerDenominationToString = offerDenomination != null ? offerDenomination.toString() : null;
                // read offer.operatorName.toString()
                offerOperatorNameToString = offerOperatorName != null ? offerOperatorName.toString() : null;
            }

            // The dates are read again here because this block also runs on a model-only change,
            // when the reads above are skipped.
            if (offer != null) {
                // read offer.dateFrom
                offerDateFrom = offer.getDateFrom();
                // read offer.dateTo
                offerDateTo = offer.getDateTo();
            }
            // Without a model, both date texts end up null even if the offer has dates.
            if (model != null) {
                // read model.getFormattedDate(offer.dateFrom)
                modelGetFormattedDateModelDateFrom = model.getFormattedDate(offerDateFrom);
                // read model.getFormattedDate(offer.dateTo)
                modelGetFormattedDateModelDateTo = model.getFormattedDate(offerDateTo);
            }
        }
        // Example: an offer whose countryName is null gives countryName a null text and textView2
        // an empty string.
        if ((dirtyFlags & 0x6L) != 0) {
            // read (countryName != null) ? (offer.countryName) : ("")
            textViewTextView4AndroidStringCountryName = ((offerCountryName != null) ? (offerCountryName) : (""));

            // countryFlag takes the offer's flag URL through bindImageFromUrl from
            // com.ellara.commons.
            com.ellara.commons.BindingAdaptersKt.bindImageFromUrl(this.countryFlag, offerFlagUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryName, offerCountryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, textViewTextView4AndroidStringCountryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView34, offerDenominationToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, offerOperatorNameToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title2, offerTitle2);
        }
        // Uses the first block's mask, so a model change alone still updates the two date texts.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView35, modelGetFormattedDateModelDateFrom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView41, modelGetFormattedDateModelDateTo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): offer
        flag 2 (0x4L): null
    flag mapping end*/
}

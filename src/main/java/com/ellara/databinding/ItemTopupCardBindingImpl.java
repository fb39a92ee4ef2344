/*
 * Binds one saved payment card to a top-up card row: its logo image, expiry text, scheme name and
 * masked number. setCard stores the card, registers it for change callbacks and marks it dirty.
 * onFieldChange sets dirty bits when the card or its nested details report a change.
 * executeBindings later takes and clears those bits under the object lock and writes fresh values
 * into the four views. The nested details object is registered again on every binding pass, so its
 * listener follows whichever details the current card holds.
 */
package com.ellara.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellara.R;

public class ItemTopupCardBindingImpl extends ItemTopupCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Layout ids of the views that have no binding expression, mapped to slots 5 to 8 of the
        // bindings array; slot 0 is the root and slots 1 to 4 are the bound views, which is why 9
        // slots are mapped.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lyt_root, 5);
        sViewsWithIds.put(R.id.lyt_ccv, 6);
        sViewsWithIds.put(R.id.et_ccv, 7);
        sViewsWithIds.put(R.id.btn_make_payment, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTopupCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemTopupCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: index 0 for the card and index 1 for its
        // nested details.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags on the bound views and the root removes the markers used to find them
        // while mapping; setRootTag then ties this binding to the root view.
        this.imageView13.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView36.setTag(null);
        this.textView37.setTag(null);
        this.textView38.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it lies inside the 0x7 mask that executeBindings
                // tests, so the next pass rewrites all four views.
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
        // Id 4 is the card variable, the same id passed to notifyPropertyChanged; any other id is
        // refused with false.
        if (4 == variableId) {
            setCard((com.ellara.webservices.responses.PaymentMethodResponses) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCard(@Nullable com.ellara.webservices.responses.PaymentMethodResponses Card) {
        // Registering under local field 0 moves the change listener from the previous card to this
        // one, so later changes of this card reach onChangeCard.
        updateRegistration(0, Card);
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The indexes match those passed to updateRegistration; an unknown index returns false and
        // leaves the flags untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeCard((com.ellara.webservices.responses.PaymentMethodResponses) object, fieldId);
            case 1 :
                return onChangeCardCard((com.ellara.webservices.responses.CardDetailsResponse) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCard(com.ellara.webservices.responses.PaymentMethodResponses Card, int fieldId) {
        // Only a change reported with field id 0 sets the card bit; other field ids return false
        // and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardCard(com.ellara.webservices.responses.CardDetailsResponse CardCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 falls inside the same 0x7 mask, so a change of the nested details
                    // refreshes the same four views as a card change.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear the flags together under the lock, so a change arriving during this
            // pass sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardCardMaskedPan = null;
        java.lang.String cardExpiryDate = null;
        java.lang.String cardCardLogo = null;
        java.lang.String expDateToDisplayJava1 = null;
        com.ellara.webservices.responses.CardDetailsResponse cardCard = null;
        java.lang.String cardExpiryDateSubstring23 = null;
        java.lang.String cardCardScheme = null;
        java.lang.String expDateToDisplay = null;
        com.ellara.webservices.responses.PaymentMethodResponses card = mCard;
        java.lang.String expDateToDisplayJava = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (card != null) {
                    // read card.card
                    cardCard = card.getCard();
                }
                // Registered with null when the card or its details are absent, so only the
                // current details object is watched.
                updateRegistration(1, cardCard);


                if (cardCard != null) {
                    // read card.card.maskedPan
                    cardCardMaskedPan = cardCard.getMaskedPan();
                    // read card.card.cardLogo
                    cardCardLogo = cardCard.getCardLogo();
                    // read card.card.cardScheme
                    cardCardScheme = cardCard.getCardScheme();
                    // read card.card.expiryDate
                    cardExpiryDate = cardCard.getExpiryDate();
                }


                // The expiry string needs at least four characters, otherwise substring throws;
                // for "1225" the parts are "12" and "25", giving "12/25".
                if (cardExpiryDate != null) {
                    // read card.card.expiryDate.substring(2,4)
                    cardExpiryDateSubstring23 = cardExpiryDate.substring(2, 4);
                    // read card.card.expiryDate.substring(0, 2)
                    expDateToDisplayJava1 = cardExpiryDate.substring(0, 2);
                }
            // month followed by "/"
            expDateToDisplay = expDateToDisplayJava1 + "/";
            // then the year part of the expiry date
            expDateToDisplayJava = expDateToDisplay + cardExpiryDateSubstring23;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null card the logo, scheme and masked number stay null and reach the adapters
            // as null.
            com.ellara.commons.BindingAdaptersKt.bindImageFromUrl(this.imageView13, cardCardLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView36, expDateToDisplayJava);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView37, cardCardScheme);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView38, cardCardMaskedPan);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): card.card
        flag 2 (0x4L): null
    flag mapping end*/
}

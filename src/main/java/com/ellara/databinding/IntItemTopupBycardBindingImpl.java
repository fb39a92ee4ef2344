/*
 * Shows a PaymentMethodResponses card in three text views: the nested card's expiry date, scheme
 * and masked PAN. setCard, and change callbacks from the observed card or its nested
 * CardDetailsResponse, set bits in mDirtyFlags and request a rebind. executeBindings later takes a
 * copy of those bits and clears them, reads card.card afresh, registers it again as observed field
 * 1 and writes the three strings. Every read and write of mDirtyFlags is inside
 * synchronized(this), so marking work and the copy-and-clear step never interleave. The payment
 * button, CCV layout, CCV input and image are only located and never bound.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ellara.R;
import com.ellara.webservices.responses.CardDetailsResponse;
import com.ellara.webservices.responses.PaymentMethodResponses;

public class IntItemTopupBycardBindingImpl extends IntItemTopupBycardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found only by id take slots 4 to 7. Slots 1 to 3 are the three text views that
        // carry expressions, and slot 0 is the root.
        sViewsWithIds.put(R.id.imageView13, 4);
        sViewsWithIds.put(R.id.lyt_ccv, 5);
        sViewsWithIds.put(R.id.et_ccv, 6);
        sViewsWithIds.put(R.id.btn_make_payment, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IntItemTopupBycardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 covers slots 0 to 7 as mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IntItemTopupBycardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: 0 for card and 1 for card.card.
        super(bindingComponent, root, 2
            , (Button) bindings[7]
            , (EditText) bindings[6]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags the mapping step used to locate these views.
        this.textView36.setTag(null);
        this.textView37.setTag(null);
        this.textView38.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all flag. executeBindings tests the mask 0x7, so this flag
                // alone refreshes all three text views.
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
        // 4 is the id of the "card" variable
        if (4 == variableId) {
            setCard((PaymentMethodResponses) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCard(@Nullable PaymentMethodResponses Card) {
        // Registers the new card as observed field 0 before storing it, which replaces any
        // registration on the previous card. Later whole-object changes on the card then reach
        // onChangeCard.
        updateRegistration(0, Card);
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its card property changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These field ids come from the updateRegistration calls: 0 in setCard, and 1 in
                // executeBindings for card.card.
                return onChangeCard((PaymentMethodResponses) object, fieldId);
            case 1 :
                return onChangeCardCard((CardDetailsResponse) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCard(PaymentMethodResponses Card, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to a single named property is ignored. Only a whole-object change marks the
        // card dirty.
        return false;
    }
    private boolean onChangeCardCard(CardDetailsResponse CardCard, int fieldId) {
        // As with the card, only fieldId 0 marks card.card dirty, here with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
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
            // Copying and clearing under the lock means a change marked during this pass sets
            // fresh bits and causes another rebind, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardMaskedPan = null;
        com.ellara.webservices.responses.PaymentMethodResponses card = mCard;
        java.lang.String cardScheme = null;
        java.lang.String cardExpiryDate = null;
        com.ellara.webservices.responses.CardDetailsResponse cardCard = null;

        // Any of 0x1, 0x2 or 0x4 enters this branch, so the card and its nested card are read
        // again on every change.
        if ((dirtyFlags & 0x7L) != 0) {



                if (card != null) {
                    // read card.card
                    cardCard = card.getCard();
                }
                // Registering on each pass moves the listener to whatever card.card is now. For
                // example, setCard(null) sets 0x1; this pass then reads cardCard as null, drops
                // the field-1 registration and leaves all three strings null.
                updateRegistration(1, cardCard);


                if ((dirtyFlags & 0x7L) != 0) {

                        if (cardCard != null) {
                            // read card.card.maskedPan
                            cardMaskedPan = cardCard.getMaskedPan();
                            // read card.card.cardScheme
                            cardScheme = cardCard.getCardScheme();
                            // read card.card.expiryDate
                            cardExpiryDate = cardCard.getExpiryDate();
                        }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The expiry date goes to textView36, the scheme to textView37 and the masked PAN to
            // textView38. Null values are passed to the adapter unchanged.
            TextViewBindingAdapter.setText(this.textView36, cardExpiryDate);
            TextViewBindingAdapter.setText(this.textView37, cardScheme);
            TextViewBindingAdapter.setText(this.textView38, cardMaskedPan);
        }
    }
    /**
     * Every bit is set at the start, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the flags with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): card.card
        flag 2 (0x4L): null
    flag mapping end*/
}

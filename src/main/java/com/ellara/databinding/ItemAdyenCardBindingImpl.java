/*
 * Concrete binding for item_adyen_card: it locates the views, tracks pending work in a dirty-flag
 * mask, and writes card details into three text views. setCard and invalidateAll each set a bit
 * and request a rebind. executeBindings later takes and clears the mask, then formats the expiry,
 * name and masked number from the current card. Writers and reader touch mDirtyFlags only inside
 * synchronized(this), so a change made during a rebind is kept for the next pass.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public class ItemAdyenCardBindingImpl extends ItemAdyenCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by id go to fixed slots of the bindings array; the root at slot 0 and the
        // text views at slots 1 to 3 need no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyt_root, 4);
        sViewsWithIds.put(R.id.imageView13, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemAdyenCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root at 0, text views at 1 to 3, lyt_root at 4 and imageView13 at 5, matching
        // the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAdyenCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Binding tags are cleared once mapBindings has used them to find these views; the root is
        // then tagged with this binding by setRootTag.
        this.mboundView0.setTag(null);
        this.textView36.setTag(null);
        this.textView37.setTag(null);
        this.textView38.setTag(null);
        setRootTag(root);
        // Forces a first rebind so the text views are filled even if setCard is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones initial mask with just the
                // invalidate-all bit 0x2.
                mDirtyFlags = 0x2L;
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
        // 4 is the generated id for card and must match the id given to notifyPropertyChanged in
        // setCard; any other id returns false, so the caller knows nothing was set.
        if (4 == variableId) {
            setCard((com.adyen.checkout.components.core.StoredPaymentMethod) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCard(@Nullable com.adyen.checkout.components.core.StoredPaymentMethod Card) {
        this.mCard = Card;
        synchronized(this) {
            // Bit 0x1 marks the card as changed; executeBindings acts on it or on 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0 and no observable fields are registered, so every call
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setCard that arrives mid-pass sets a bit
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.adyen.checkout.components.core.StoredPaymentMethod card = mCard;
        java.lang.String cardExpiryMonth = null;
        java.lang.String cardMaskedNumberCardExpiryYearCardName = null;
        java.lang.String cardName = null;
        java.lang.String cardLastFour = null;
        java.lang.String cardExpiryYear = null;
        java.lang.String cardMaskedNumber = null;

        // 0x3 covers both bits, so a new card and an invalidate-all take the same path.
        if ((dirtyFlags & 0x3L) != 0) {



                if (card != null) {
                    // read card.expiryMonth
                    cardExpiryMonth = card.getExpiryMonth();
                    // read card.expiryYear
                    cardExpiryYear = card.getExpiryYear();
                    // read card.name
                    cardName = card.getName();
                    // read card.lastFour
                    cardLastFour = card.getLastFour();
                }


                // read (card.expiryMonth) + ("/")
                cardExpiryMonth = (cardExpiryMonth) + ("/");


                // read ("************") + (card.lastFour)
                cardMaskedNumber = ("************") + (cardLastFour);


                // read ((card.expiryMonth) + ("/")) + (card.expiryYear)
                cardMaskedNumberCardExpiryYearCardName = (cardExpiryMonth) + (cardExpiryYear);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView36, cardMaskedNumberCardExpiryYearCardName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView37, cardName);
            // textView36 gets the expiry, textView37 the name and textView38 the masked number.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView38, cardMaskedNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Shows a Destination in the item_destination row: its name fills the country text, and its flag
 * image URL goes to the image view. Unlike the other rows, the destination is observed.
 * setDestination registers it as local field 0, and a whole-object change notice goes through
 * onFieldChange to onChangeDestination, which marks the row dirty. Setters and change notices only
 * set bits. executeBindings reads and clears those bits under the lock, then writes both views.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ellara.commons.BindingAdaptersKt;
import com.ellara.data.entities.Destination;

public class ItemDestinationBindingImpl extends ItemDestinationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;

    public ItemDestinationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: the root, the flag image at index 1 and the country name at 2.
        // The image view has no public field and is kept privately.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDestinationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot that setDestination
        // registers.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            );
        this.countryName.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone still passes the 0x3 mask, so the first pass writes both views
                // even before a destination is set.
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
        if (12 == variableId) {
            setDestination((Destination) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDestination(@Nullable Destination Destination) {
        // Registering before storing moves the observation from any previous destination to this
        // one.
        updateRegistration(0, Destination);
        this.mDestination = Destination;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so a change from any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeDestination((Destination) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported for the whole object marks the row dirty. A notice for one named
     * property returns false and causes no rebind.
     */
    private boolean onChangeDestination(Destination Destination, int fieldId) {
        // field id 0 means every property of the observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Destination destination = mDestination;
        String destinationName = null;
        String destinationFlagImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null destination, the name and URL stay null. The country text is then
                // set from null, and null is handed to the image adapter.
                if (destination != null) {
                    // read destination.name
                    destinationName = destination.getName();
                    // read destination.flagImageUrl
                    destinationFlagImageUrl = destination.getFlagImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.countryName, destinationName);
            BindingAdaptersKt.bindImageToViewHolder(this.mboundView1, destinationFlagImageUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): destination
        flag 1 (0x2L): null
    flag mapping end*/
}

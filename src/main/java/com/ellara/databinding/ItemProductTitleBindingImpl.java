/*
 * Binds a product-title row to a ProviderTitle: the provider's name goes to the title TextView and
 * its icon url to the image view. setProvider, or setVariable with id 23, stores the provider,
 * sets dirty bit 0x1 and schedules a rebind. invalidateAll sets bit 0x2 instead. executeBindings
 * takes and clears the flags under the lock, then applies the provider's fields if either bit is
 * set, and writes nulls when no provider is set.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public class ItemProductTitleBindingImpl extends ItemProductTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are absent from this map because image and title carry binding
        // expressions; they are found by their layout tags instead of by id.
        sViewsWithIds.put(R.id.iv_operator, 3);
        sViewsWithIds.put(R.id.sep_1, 4);
        sViewsWithIds.put(R.id.sep_2, 5);
    }

    public ItemProductTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemProductTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout tags on the root and on the two bound views, which were only needed to
        // locate them.
        this.productTitleLayout.setTag(null);
        this.image.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bind-everything bit: after construction, the first executeBindings
                // sees 0x2 and binds even without a provider.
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
        if (23 == variableId) {
            // The cast throws ClassCastException if the value for id 23 is not a ProviderTitle;
            // null passes through.
            setProvider((com.ellara.transfer.ProviderTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProvider(@Nullable com.ellara.transfer.ProviderTitle Provider) {
        this.mProvider = Provider;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ellara.transfer.ProviderTitle provider = mProvider;
        // Mask 0x3 covers both bits. For example, flags of 0x1 after setProvider and 0x2 after
        // invalidateAll both give a nonzero result, and both views are rebound.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String providerName = null;
            java.lang.String providerIconUrl = null;
            if (provider != null) {
                // read provider.name
                providerName = provider.getName();
                // read provider.iconUrl
                providerIconUrl = provider.getIconUrl();
            }
            com.ellara.commons.BindingAdaptersKt.bindImageFromUrl(this.image, providerIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, providerName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): provider
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds one SocialAdapter.SocialItem to a row: its drawable resource goes to the image, and its
 * string resource goes to the name. setItem and invalidateAll set bits in mDirtyFlags and call
 * requestRebind; executeBindings later takes and clears those bits under the object's lock and
 * writes the values to the views. The dirty bits are the only state that the setters and the
 * binding pass share.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSocialBindingImpl extends ItemSocialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSocialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: index 0 is the root LinearLayout, 1 is the image
        // and 2 is the name text. sIncludes and sViewsWithIds are both null, so nothing beyond
        // those indexed views is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSocialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.socialImage.setTag(null);
        this.socialName.setTag(null);
        // Registers this binding on the root so it can be found from the view; invalidateAll then
        // replaces the all-ones initial flags with 0x2, so the first pass fills both views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x2 alone passes both 0x3 checks in executeBindings,
                // so dropping a pending 0x1 loses nothing.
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
        // 15 is the id of the item variable
        if (15 == variableId) {
            setItem((com.ellara.plusone.SocialAdapter.SocialItem) variable);
        }
        else {
            // Any id other than the item variable is reported back as not set, so a caller can
            // tell that this layout does not declare it.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ellara.plusone.SocialAdapter.SocialItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the lock, so it cannot interleave with executeBindings copying
            // and clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
            // Copying and clearing the flags in one locked step means a setItem that arrives
            // during this pass sets a fresh bit and causes another pass instead of being wiped
            // out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ellara.plusone.SocialAdapter.SocialItem item = mItem;
        int stringAndroidxDatabindingViewDataBindingSafeUnboxItemStringRes = 0;
        int drawableAndroidxDatabindingViewDataBindingSafeUnboxItemDrawable = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, both resource ids keep their default of 0, and those zeros are
                // what get applied below.
                if (item != null) {
                    // read item.stringRes
                    stringAndroidxDatabindingViewDataBindingSafeUnboxItemStringRes = item.getStringRes();
                    // read item.drawable
                    drawableAndroidxDatabindingViewDataBindingSafeUnboxItemDrawable = item.getDrawable();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after only setItem, dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so both views
            // are updated; with no bits set, neither view is touched.
            com.ellara.commons.BindingAdaptersKt.setImageResourceCompat(this.socialImage, drawableAndroidxDatabindingViewDataBindingSafeUnboxItemDrawable);
            this.socialName.setText(stringAndroidxDatabindingViewDataBindingSafeUnboxItemStringRes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds one bundle entry to the bundle detail card. setBundle stores the bundle and sets dirty bit
 * 0; invalidateAll sets bit 1. Either bit makes executeBindings copy name, type name, minute and
 * price into four text views. The other views are only looked up so the superclass can expose
 * them. The lyt_earn view is wrapped in its own LytEarnBinding. mDirtyFlags is shared between the
 * setter and the binding pass and is only read or changed under the instance lock.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public class ItemBundlesDetailNewBindingImpl extends ItemBundlesDetailNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView8, 5);
        sViewsWithIds.put(R.id.iv_info, 6);
        sViewsWithIds.put(R.id.linearLayout7, 7);
        sViewsWithIds.put(R.id.tv_price, 8);
        sViewsWithIds.put(R.id.guideline_for_saving_label, 9);
        sViewsWithIds.put(R.id.lyt_earn, 10);
        sViewsWithIds.put(R.id.top_buy, 11);
    }

    public ItemBundlesDetailNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 covers slots 0 through 11, the highest slot being top_buy.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemBundlesDetailNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // lyt_earn is passed to LytEarnBinding.bind only when mapBindings found a view for slot
        // 10; otherwise null goes to the superclass.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (bindings[10] != null) ? LytEarnBinding.bind((android.view.View) bindings[10]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            );
        // The tags on the root and the four bound text views are cleared once mapping has read
        // them.
        this.parentInCardView.setTag(null);
        this.tvBundleCountryName.setTag(null);
        this.tvBundleType.setTag(null);
        this.textView17.setTag(null);
        this.textView52.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets only bit 1, which executeBindings still treats as dirty through the
                // 0x3 mask. So a refresh rewrites all four texts even if no bundle was ever set.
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
        // Variable id 3 is the bundle. A value of another type fails the cast with
        // ClassCastException, and any other id returns false without storing anything.
        if (3 == variableId) {
            setBundle((com.ellara.webservices.responses.TopBundle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBundle(@Nullable com.ellara.webservices.responses.TopBundle Bundle) {
        // Stores the bundle and marks bit 0. It then notifies listeners registered for property 3
        // and schedules executeBindings, so the texts change on the next pass, not immediately.
        // Null is accepted.
        this.mBundle = Bundle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
            // The flags are copied and reset inside the lock. A setBundle that arrives during the
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ellara.webservices.responses.TopBundle bundle = mBundle;
        // After only setBundle, the flags are 0x1, and 0x1 & 0x3 = 0x1, so the texts are written.
        // If the flags were 0, the whole block is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String bundleName = null;
            java.lang.String bundleTypeName = null;
            java.lang.String bundleMinute = null;
            java.lang.String bundlePrice = null;
            // With a null bundle all four strings stay null, so each text view is set to no text.
            if (bundle != null) {
                // read bundle.name
                bundleName = bundle.getName();
                // read bundle.typeName
                bundleTypeName = bundle.getTypeName();
                // read bundle.minute
                bundleMinute = bundle.getMinute();
                // read bundle.price
                bundlePrice = bundle.getPrice();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBundleCountryName, bundleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBundleType, bundleTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView17, bundleMinute);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView52, bundlePrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bundle
        flag 1 (0x2L): null
    flag mapping end*/
}

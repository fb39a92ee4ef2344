/*
 * Locates the promo_detail_back_layout views with mapBindings over 4 slots and passes them to the
 * base class, whose promoDetailBack field is the root view in slot 0. After setup it records the
 * binding on the root and schedules a bind, while a dirty-flag word under synchronized(this)
 * tracks pending work.
 */
package com.ellara.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ellara.R;

public class PromoDetailBackLayoutBindingImpl extends PromoDetailBackLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 3; slot 0 is the root, so mapBindings needs 4 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.read_more, 1);
        sViewsWithIds.put(R.id.textView, 2);
        sViewsWithIds.put(R.id.webview, 3);
    }

    public PromoDetailBackLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PromoDetailBackLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (com.ellara.ui.widget.AppBoldTextView) bindings[1]
            , (com.ellara.ui.widget.AppBoldTextView) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        // Clears the root's tag once mapBindings has used it, then setRootTag records this binding
        // on root.
        this.promoDetailBack.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock makes hasPendingBindings false until
            // invalidateAll sets 0x1 again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, then the constructor's invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

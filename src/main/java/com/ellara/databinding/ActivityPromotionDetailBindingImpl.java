/*
 * Concrete binding for activity_promotion_detail that looks up its views once and keeps a one-bit
 * dirty state with nothing to bind. The public constructor has mapBindings fill a 27-slot array:
 * slot 0 is the root FrameLayout and slots 1 to 26 are the ids in sViewsWithIds. The private
 * constructor casts those slots into the parent's fields. invalidateAll sets the bit and requests
 * a rebind, executeBindings copies and clears it, and hasPendingBindings tests it, all while
 * holding the instance lock.
 */
package com.ellara.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ellara.R;

public class ActivityPromotionDetailBindingImpl extends ActivityPromotionDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so every mapped view is declared directly in this layout.
        sIncludes = null;
        // Each id maps to an array slot that the private constructor must read with the same
        // index. For example, R.id.sep_1 goes to slot 12, which is passed as sep1, and
        // R.id.title_2 goes to slot 26, passed as title2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flip, 1);
        sViewsWithIds.put(R.id.promo_detail_back, 2);
        sViewsWithIds.put(R.id.read, 3);
        sViewsWithIds.put(R.id.textView, 4);
        sViewsWithIds.put(R.id.webview, 5);
        sViewsWithIds.put(R.id.promo_detail_front, 6);
        sViewsWithIds.put(R.id.country_flag, 7);
        sViewsWithIds.put(R.id.country_name, 8);
        sViewsWithIds.put(R.id.status, 9);
        sViewsWithIds.put(R.id.promo_label, 10);
        sViewsWithIds.put(R.id.promo, 11);
        sViewsWithIds.put(R.id.sep_1, 12);
        sViewsWithIds.put(R.id.operator_label, 13);
        sViewsWithIds.put(R.id.operator, 14);
        sViewsWithIds.put(R.id.sep_2, 15);
        sViewsWithIds.put(R.id.amount_label, 16);
        sViewsWithIds.put(R.id.amount, 17);
        sViewsWithIds.put(R.id.sep_3, 18);
        sViewsWithIds.put(R.id.start_label, 19);
        sViewsWithIds.put(R.id.start, 20);
        sViewsWithIds.put(R.id.sep_4, 21);
        sViewsWithIds.put(R.id.end_label, 22);
        sViewsWithIds.put(R.id.end, 23);
        sViewsWithIds.put(R.id.read_more, 24);
        sViewsWithIds.put(R.id.bonus_wrapper, 25);
        sViewsWithIds.put(R.id.title_2, 26);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityPromotionDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: index 0 for the root plus the 26 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityPromotionDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's alphabetical parameter order, so bindings[17] is passed first
        // as amount and bindings[16] second as amountLabel.
        super(bindingComponent, root, 0
            , (com.ellara.ui.widget.AppBoldTextView) bindings[17]
            , (com.ellara.ui.widget.AppBoldTextView) bindings[16]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.ImageView) bindings[7]
            , (com.ellara.ui.widget.AppBoldTextView) bindings[8]
            , (com.ellara.ui.widget.AppBoldTextView) bindings[23]
            , (com.ellara.ui.widget.AppBoldTextView) bindings[22]
            , (com.wajahatkarim3.easyflipview.EasyFlipView) bindings[1]
            , (com.ellara.ui.widget.AppBoldTextView) bindings[14]
            , (com.ellara.ui.widget.AppBoldTextView) bindings[13]
            , (com.ellara.ui.widget.AppBoldTextView) bindings[11]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (com.ellara.ui.widget.AppBoldTextView) bindings[10]
            , (com.ellara.ui.widget.AppBoldTextView) bindings[3]
            , (com.ellara.ui.widget.AppBoldTextView) bindings[24]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[21]
            , (com.ellara.ui.widget.AppBoldTextView) bindings[20]
            , (com.ellara.ui.widget.AppBoldTextView) bindings[19]
            , (com.ellara.ui.widget.AppRegularTextView) bindings[9]
            , (com.ellara.ui.widget.AppBoldTextView) bindings[4]
            , (com.ellara.ui.widget.AppBoldTextView) bindings[26]
            , (android.webkit.WebView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag on the root, then setRootTag associates this binding with root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags already holds all ones from its initializer; this sets it to 0x1 and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices since onFieldChange never reports a change and setVariable
                // stores nothing.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the all-ones initial value, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as accepted, yet nothing is stored and no rebind is
        // requested.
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
            // The copy and reset happen under the lock, so an invalidateAll from another thread
            // either precedes the reset or sets the flag again afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

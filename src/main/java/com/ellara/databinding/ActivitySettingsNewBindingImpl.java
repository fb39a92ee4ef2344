/*
 * Wires one click-handler object to thirteen views of the settings screen. setClickHandler stores
 * the handler and sets dirty bit 0x1, and invalidateAll sets bit 0x2; both then request a rebind.
 * executeBindings later reads and clears the bits under the lock. When either bit was set, it
 * attaches one shared listener that forwards each click to the handler. The views come from
 * mapBindings, which fills an 18-slot array that the private constructor casts into the superclass
 * fields.
 */
package com.ellara.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public class ActivitySettingsNewBindingImpl extends ActivitySettingsNewBinding  {

    /**
     * No layouts are included, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no bindings go into slots 14 to 17 of the bindings array; slots
        // 0 to 13 hold the root and the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_home, 14);
        sViewsWithIds.put(R.id.linearLayout, 15);
        sViewsWithIds.put(R.id.textView9, 16);
        sViewsWithIds.put(R.id.tv_version, 17);
    }
    /**
     * Created on the first bind with a non-null handler and reused after that, so a rebind changes
     * the target handler without allocating a new listener.
     */
    private OnClickListenerImpl mClickHandlerListener;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivitySettingsNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array, one slot for each indexed view, 0 through 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked; each cast must match the
        // view type at that slot of the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the tags that mapBindings used to locate the bound views, including the root
        // lytParent, which gets no listener.
        this.generalSettingsLabel.setTag(null);
        this.ivChat.setTag(null);
        this.ivClose.setTag(null);
        this.ivHelp.setTag(null);
        this.llFaqsSection.setTag(null);
        this.llLogOut.setTag(null);
        this.llNotifications.setTag(null);
        this.llPayments.setTag(null);
        this.lytMessage.setTag(null);
        this.lytMyAccount.setTag(null);
        this.lytParent.setTag(null);
        this.lytRateUs.setTag(null);
        this.lytWhatNew.setTag(null);
        this.textView10.setTag(null);
        // Tags the root with this binding so the binding can be found from the view later.
        setRootTag(root);
        // Forces a first bind, so listeners are applied even if setClickHandler is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops any pending 0x1; nothing is lost, because
                // 0x2 alone passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from the handler or from a full invalidate, means a bind is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id this binding uses for the click handler, matching notifyPropertyChanged(7)
        // below; any other id returns false so the caller knows it was not consumed.
        if (7 == variableId) {
            setClickHandler((com.ellara.utils.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.ellara.utils.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // ORs in the bit so a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and resets the flags under the lock, so changes made during this pass set fresh
        // bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ellara.utils.ClickHandler clickHandler = mClickHandler;
        OnClickListenerImpl clickHandlerListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null handler the listener stays null, and the block below removes the
                // click listeners. Example: after a handler is set, flags are 0x1 and 0x1 & 0x3 =
                // 1, so the listener is bound to it; a later setClickHandler(null) sets 0x1 again,
                // the listener is null, and every view's listener is cleared.
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    clickHandlerListener = (((mClickHandlerListener == null) ? (mClickHandlerListener = new OnClickListenerImpl()) : mClickHandlerListener).setValue(clickHandler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same listener instance goes to all thirteen views, so the handler must tell
            // clicks apart by the View passed to onClick.
            this.generalSettingsLabel.setOnClickListener(clickHandlerListener);
            this.ivChat.setOnClickListener(clickHandlerListener);
            this.ivClose.setOnClickListener(clickHandlerListener);
            this.ivHelp.setOnClickListener(clickHandlerListener);
            this.llFaqsSection.setOnClickListener(clickHandlerListener);
            this.llLogOut.setOnClickListener(clickHandlerListener);
            this.llNotifications.setOnClickListener(clickHandlerListener);
            this.llPayments.setOnClickListener(clickHandlerListener);
            this.lytMessage.setOnClickListener(clickHandlerListener);
            this.lytMyAccount.setOnClickListener(clickHandlerListener);
            this.lytRateUs.setOnClickListener(clickHandlerListener);
            this.lytWhatNew.setOnClickListener(clickHandlerListener);
            this.textView10.setOnClickListener(clickHandlerListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that clicks are forwarded to; it is replaced on each bind.
         */
        private com.ellara.utils.ClickHandler value;
        /**
         * Returns null for a null handler, so the caller sets a null listener instead of one that
         * forwards to nothing.
         */
        public OnClickListenerImpl setValue(com.ellara.utils.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged.
            this.value.onClick(arg0); 
        }
    }

    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): component
        flag mapping end*/
}

/*
 * Wires the activity_select_preferences views to a ClickHandler through data binding's dirty-bit
 * tracking. The constructor maps the inflated tree into 21 slots, clears the binding tags and
 * calls invalidateAll, which marks everything dirty and cascades to the included common layout.
 * setClickHandler, and field changes reported by the included binding, set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits, and when the handler bit or the
 * full-invalidate bit is set it attaches one shared listener to the finish button and the four
 * option layouts. It then runs the include's pending bindings.
 */
package com.ellara.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public class ActivitySelectPreferencesBindingImpl extends ActivitySelectPreferencesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 21 slots cover the whole tree: index 0 is the root, 1 to 5 are the tagged clickable
        // views, 6 is the include, and 7 to 20 are the views found only by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The common_layout include sits directly under the root (index 0), and its binding lands
        // in slot 6.
        sIncludes.setIncludes(0, 
            new String[] {"common_layout"},
            new int[] {6},
            new int[] {com.ellara.R.layout.common_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lyt_parent, 7);
        sViewsWithIds.put(R.id.prompt, 8);
        sViewsWithIds.put(R.id.textView5, 9);
        sViewsWithIds.put(R.id.imageView2, 10);
        sViewsWithIds.put(R.id.rb_card, 11);
        sViewsWithIds.put(R.id.imageView3, 12);
        sViewsWithIds.put(R.id.rb_grid, 13);
        sViewsWithIds.put(R.id.group, 14);
        sViewsWithIds.put(R.id.textView6, 15);
        sViewsWithIds.put(R.id.imageView4, 16);
        sViewsWithIds.put(R.id.rb_light, 17);
        sViewsWithIds.put(R.id.imageView5, 18);
        sViewsWithIds.put(R.id.rb_dark, 19);
        sViewsWithIds.put(R.id.tvInformativeText, 20);
    }
    // listeners
    @Nullable
    private OnClickListenerImpl clickHandlerOnClickListener;

    public ActivitySelectPreferencesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivitySelectPreferencesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for lytCommon, which onFieldChange
        // routes to onChangeLytCommon. Each cast picks a slot from the map above; for example,
        // bindings[5] is the finish button and bindings[0] the root layout.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            , (com.ellara.databinding.CommonLayoutBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            );
        // The tags that mapBindings used to find these views are cleared once the views are held
        // in fields.
        this.btnFinish.setTag(null);
        this.lytCard.setTag(null);
        // Registering the include lets this binding receive its change notifications and drive its
        // pending bindings.
        setContainedBinding(this.lytCommon);
        this.lytDark.setTag(null);
        this.lytGrid.setTag(null);
        this.lytLight.setTag(null);
        this.parent.setTag(null);
        setRootTag(root);
        // Forces a first pass even if setClickHandler is never called, which leaves the five
        // clickable views with a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because bit 0x4 alone satisfies the 0x6
                // mask tested in executeBindings.
                mDirtyFlags = 0x4L;
        }
        lytCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first; the include is consulted only when this binding has
            // nothing pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lytCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the only variable handled here; any other id returns false, so callers can tell
        // that nothing was applied.
        if (7 == variableId) {
            setClickHandler((com.ellara.utils.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable com.ellara.utils.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Only sets the handler bit and asks for a rebind; the views keep their old listener
            // until executeBindings runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lytCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLytCommon((com.ellara.databinding.CommonLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLytCommon(com.ellara.databinding.CommonLayoutBinding LytCommon, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the include marks this binding dirty, with bit 0x1; any other
            // id is reported as unhandled.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means that a setter running during this pass
            // sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ellara.utils.ClickHandler clickHandler = mClickHandler;
        com.ellara.databinding.ActivitySelectPreferencesBindingImpl.OnClickListenerImpl clickHandlerOnClickListener = null;

        // Mask 0x6 joins the handler bit and the full-invalidate bit. For example, after
        // setClickHandler the flags are 0x2, and 0x2 & 0x6 = 0x2, so the listener is rebuilt.
        if ((dirtyFlags & 0x6L) != 0) {

                if (clickHandler != null) {
                    // reuse the cached listener wrapper around clickHandler::onClick
                    clickHandlerOnClickListener = (((this.clickHandlerOnClickListener == null) ? (this.clickHandlerOnClickListener = new OnClickListenerImpl()) : this.clickHandlerOnClickListener).setValue(clickHandler));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // If the handler is null the local stays null, so these calls remove any earlier
            // listener rather than keep one that calls the old handler.
            this.btnFinish.setOnClickListener(clickHandlerOnClickListener);
            this.lytCard.setOnClickListener(clickHandlerOnClickListener);
            this.lytDark.setOnClickListener(clickHandlerOnClickListener);
            this.lytGrid.setOnClickListener(clickHandlerOnClickListener);
            this.lytLight.setOnClickListener(clickHandlerOnClickListener);
        }
        // The include's bindings run after this layout's own, in the same pass.
        executeBindingsOn(lytCommon);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * onClick calls this without a null check; executeBindings only calls setValue with a
         * non-null handler, so an installed wrapper always has one.
         */
        private com.ellara.utils.ClickHandler value;
        /**
         * Returns this so the result can go straight into setOnClickListener, or null when given
         * null so that no listener is attached.
         */
        public OnClickListenerImpl setValue(com.ellara.utils.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lytCommon
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Binds the contact detail layout: a coordinator root that includes a toolbar layout as a nested
 * binding, plus four views looked up by id. The constructor maps the view tree once into a
 * six-slot array, hands slots 2 to 5 to the superclass, keeps slot 1 as the toolbar binding and
 * slot 0 as the root, then marks everything dirty. Setting the activity raises one dirty bit.
 * executeBindings later reads and clears the bits under the object lock, forwards the activity and
 * a title to the toolbar, then runs the toolbar's own pending bindings.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.commons.BaseActivity;

public class ActivityContactDetailBindingImpl extends ActivityContactDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: root 0, included toolbar 1, and the id-mapped views 2 to 5; the count passed
        // to mapBindings must match this size.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Within the root at slot 0, the layout tagged toolbar is bound as a nested binding and
        // stored at slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each id maps a view to its slot in the bindings array, and the constructor reads the
        // views back from those slots.
        sViewsWithIds.put(R.id.contact_image, 2);
        sViewsWithIds.put(R.id.contact_name, 3);
        sViewsWithIds.put(R.id.separator, 4);
        sViewsWithIds.put(R.id.number_recycler, 5);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView01;
    @NonNull
    private final com.ellara.databinding.ToolbarBinding mboundView0;

    public ActivityContactDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityContactDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so this binding observes no observable objects, which matches
        // onFieldChange always returning false; slots are passed in the superclass parameter
        // order, 2, 3, 5, 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (com.ellara.databinding.ToolbarBinding) bindings[1];
        setContainedBinding(this.mboundView0);

        this.mboundView01 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag the layout gave the root; setRootTag then stores this binding on the root
        // view.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Starts with a full invalidation so the first executeBindings pushes both the activity
        // and the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means everything is stale; assigning rather than ORing also replaces the
                // all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        // The toolbar binding is invalidated too, since its values come from this binding.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the activity; any other id returns false so the caller knows it was not
        // handled.
        if (1 == variableId) {
            setActivity((com.ellara.commons.BaseActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable BaseActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 marks only the activity as changed; ORing keeps any pending full
            // invalidation bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes with the same lifecycle owner.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change made while binding sets a fresh bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ellara.commons.BaseActivity activity = mActivity;
        // Example: after setActivity the flags are 0x1, so 0x1 & 0x3 is nonzero and the toolbar
        // gets the activity, while 0x1 & 0x2 is zero and the title is left alone; after
        // invalidateAll the flags are 0x2 and both run.
        if ((dirtyFlags & 0x3L) != 0) {
                this.mboundView0.setActivity(activity);
        }
        if ((dirtyFlags & 0x2L) != 0) {
                this.mboundView0.setTitle("");
        }
        // Runs the toolbar's pending bindings after its variables have been set above.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for activity_plus_one that maps the inflated view tree into an array of slots,
 * hands each slot to the parent constructor as a typed field, and keeps a dirty-bit word that says
 * whether a rebind is pending. The layout has no expressions of its own, so a rebind only clears
 * the bits and runs the included common_layout binding. Changes come in through invalidateAll,
 * setVariable and onFieldChange, which set bits or request a rebind, and go out through
 * executeBindings, which runs later. The lifecycle owner and invalidation are both forwarded to
 * the included binding so it stays in step.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public class ActivityPlusOneBindingImpl extends ActivityPlusOneBinding {

    /**
     * Describes the include: 23 is the total slot count, and the root view at slot 0 hosts
     * common_layout, whose binding goes into slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"common_layout"},
            new int[] {1},
            new int[] {R.layout.common_layout});
        // Maps each view id in the layout to its slot in the bindings array; slots 2 to 22 come
        // from these ids and must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.referFriendMainCons, 2);
        sViewsWithIds.put(R.id.animationView, 3);
        sViewsWithIds.put(R.id.textView75, 4);
        sViewsWithIds.put(R.id.textView76, 5);
        sViewsWithIds.put(R.id.imageView15, 6);
        sViewsWithIds.put(R.id.textView74, 7);
        sViewsWithIds.put(R.id.view1, 8);
        sViewsWithIds.put(R.id.imageView16, 9);
        sViewsWithIds.put(R.id.textView77, 10);
        sViewsWithIds.put(R.id.view2, 11);
        sViewsWithIds.put(R.id.imageView17, 12);
        sViewsWithIds.put(R.id.textView78, 13);
        sViewsWithIds.put(R.id.btn_generate_code, 14);
        sViewsWithIds.put(R.id.btn_invite_friend, 15);
        sViewsWithIds.put(R.id.referFrendDes, 16);
        sViewsWithIds.put(R.id.tv_invite_friend_link, 17);
        sViewsWithIds.put(R.id.btn_copy, 18);
        sViewsWithIds.put(R.id.invite_friend_group, 19);
        sViewsWithIds.put(R.id.referFriendProgress, 20);
        sViewsWithIds.put(R.id.progressMainCons, 21);
        sViewsWithIds.put(R.id.apiProgressBar, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPlusOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of 23 objects indexed by the slot numbers
        // above, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityPlusOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, matching the single observed field, lytCommon, which
        // onFieldChange handles as id 0.
        super(bindingComponent, root, 1
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.ProgressBar) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (com.ellara.databinding.CommonLayoutBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            );
        // Links the included binding to this one so its rebinds are driven from this binding's
        // executeBindings.
        setContainedBinding(this.lytCommon);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout placed on the root view once that view has been mapped into
        // slot 0.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that bind and DataBindingUtil can find it from
        // the view later.
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pass runs in full.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits guarded by this lock: 0x1 marks a change reported by lytCommon and 0x4 a
                // full invalidation. This is assignment, not OR, so earlier bits are dropped; the
                // all-ones start value is replaced here when the constructor calls this method.
                mDirtyFlags = 0x4L;
        }
        lytCommon.invalidateAll();
        // This schedules executeBindings instead of running it now, so several changes before the
        // next pass share one rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the included binding still counts, so a caller flushing this
        // binding also flushes lytCommon.
        if (lytCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1, the activity, is accepted; any other id returns false so a caller
        // can tell that the layout has no such variable.
        boolean variableSet = true;
        // 1: activity
        if (1 == variableId) {
            setActivity((com.ellara.commons.BaseActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.ellara.commons.BaseActivity Activity) {
        // This only stores the value: no dirty bit is set and no rebind is requested, and
        // executeBindings reads no variable.
        this.mActivity = Activity;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that any LiveData used in the included layout is observed under
        // the same lifecycle.
        lytCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is lytCommon; any other id returns false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLytCommon((com.ellara.databinding.CommonLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLytCommon(com.ellara.databinding.CommonLayoutBinding LytCommon, int fieldId) {
        // A fieldId of 0 stands for a change to the whole object; any other property id is ignored
        // and returns false.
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
        synchronized(this) {
            // The bits are cleared before the included binding runs, so a change raised during
            // that run sets fresh bits and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(lytCommon);
    }
}

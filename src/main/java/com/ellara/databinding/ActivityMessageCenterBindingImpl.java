/*
 * Binds activity_message_center by mapping its views by id and by building the nested
 * common_layout binding through an includes table. The nested binding is kept in step with this
 * one. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to
 * lytCommon, and a whole-object change reported by lytCommon sets bit 0 of this binding's flags.
 * invalidateAll sets bit 1. No expression reads either bit, so executeBindings only clears them
 * and then runs the nested binding.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public class ActivityMessageCenterBindingImpl extends ActivityMessageCenterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized to 3 like the bindings array; the include sits inside slot 0, the root, and its
    // binding object is stored in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[] {"common_layout"},
            new int[] {1},
            new int[] {com.ellara.R.layout.common_layout});
    sViewsWithIds = new SparseIntArray();
    // content_frame takes slot 2, after 0 for the root and 1 for the include.
    sViewsWithIds.put(R.id.content_frame, 2);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityMessageCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityMessageCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field, index 0, which is lytCommon; onFieldChange's case 0 relies on that
    // index.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[2]
        , (com.ellara.databinding.CommonLayoutBinding) bindings[1]
        );
    // Links lytCommon to this binding as its parent, so rebinds the child requests go through this
    // binding.
    setContainedBinding(this.lytCommon);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 1; the nested binding is invalidated separately just below.
        mDirtyFlags = 0x2L;
    }
    lytCommon.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Work pending in the included layout counts here too, because it runs from this binding's
    // executeBindings.
    if (lytCommon.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist in this layout; every id is reported as set and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed down so the included layout observes with the same lifecycle owner.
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
      // fieldId 0 means the whole nested binding changed; any other field id is ignored and
      // reports no change.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs lytCommon's pending bindings right away, after this binding's own flags are cleared.
    executeBindingsOn(lytCommon);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): lytCommon
      flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Builds the profile-picture binding by mapping the inflated hierarchy into 10 slots and passing
 * them, cast, to the parent constructor. No variables or observed fields are declared, so
 * mDirtyFlags only marks a pending rebind. executeBindings clears it without changing any view.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public class SheetUpdateProfilePictureBindingImpl extends SheetUpdateProfilePictureBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to a slot, with slot 0 kept for the root lytParent. The highest slot is 9,
   * so mapBindings gets 10 slots. For example, ivCamera maps to 5 and tvCameraText to 8.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_cancel, 1);
    sViewsWithIds.put(R.id.constraintLayout, 2);
    sViewsWithIds.put(R.id.textView10, 3);
    sViewsWithIds.put(R.id.ivOpenGallery, 4);
    sViewsWithIds.put(R.id.ivCamera, 5);
    sViewsWithIds.put(R.id.ivRemoveProfilePic, 6);
    sViewsWithIds.put(R.id.tvGalleryText, 7);
    sViewsWithIds.put(R.id.tvCameraText, 8);
    sViewsWithIds.put(R.id.tvRemoveText, 9);
  }

  /**
   * Every bit starts set, so a pending rebind is reported from construction on.
   */
  private long mDirtyFlags = -1L;

  public SheetUpdateProfilePictureBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private SheetUpdateProfilePictureBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's parameter order. For example, ivCamera takes
    // bindings[5] while ivCancel, the next parameter, takes bindings[1].
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[9]);
    // Clears the root's tag once mapping has found it. setRootTag then links root to this binding,
    // and invalidateAll schedules the first rebind.
    this.lytParent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only flag, because no variable or field has its own bit.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variableId and stores nothing, since no variables are handled here.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observed change can call for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole rebind, because there is nothing to bind.
      mDirtyFlags = 0;
    }
  }
}

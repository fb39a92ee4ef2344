/*
 * Concrete binding for sheet_payment_methods. It maps six view ids to array slots, lets
 * mapBindings fill a seven-entry array, and passes the views to the parent, with the root at slot
 * 0 exposed as lytParent. The only state it keeps is one dirty flag: invalidateAll raises it, and
 * executeBindings clears it without writing to any view.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public class SheetPaymentMethodsBindingImpl extends SheetPaymentMethodsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps ids to slots; for example, btnYesOption goes to slot 5 and btnNoOption to slot 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_cancel, 1);
    sViewsWithIds.put(R.id.constraintLayout, 2);
    sViewsWithIds.put(R.id.tvMessageTitle, 3);
    sViewsWithIds.put(R.id.tvMessageDescription, 4);
    sViewsWithIds.put(R.id.btnYesOption, 5);
    sViewsWithIds.put(R.id.btnNoOption, 6);
  }

  public SheetPaymentMethodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root at 0 plus six ids. The size must exceed the highest mapped slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private SheetPaymentMethodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[6] goes first because btnNoOption is the parent's first parameter. Each index must
    // match its sViewsWithIds entry.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[6]
      , (android.widget.Button) bindings[5]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      , (android.widget.ImageView) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[3]
      );
    // Clears the tag left on the root now that mapping is done.
    this.lytParent.setTag(null);
    setRootTag(root);
    // Comes after all fields are set, since it schedules a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment leaves exactly the one flag this binding uses.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and reports true for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so this never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // After this, hasPendingBindings returns false. No view is written.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for sheet_payment_history_filter. It maps thirteen view ids to array slots,
 * lets mapBindings gather the views, and passes them to the parent in its parameter order. Here
 * the root itself is a public field, lytParent, read from slot 0. A single dirty flag, raised by
 * invalidateAll and cleared by executeBindings, is the only state this class keeps, and no view
 * value is ever written by it.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public class SheetPaymentHistoryFilterBindingImpl extends SheetPaymentHistoryFilterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array; for example, the apply button goes to slot 12
    // and the guideline to slot 13.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_cancel, 1);
    sViewsWithIds.put(R.id.constraintLayout, 2);
    sViewsWithIds.put(R.id.tvFilterBy, 3);
    sViewsWithIds.put(R.id.tvClearFilter, 4);
    sViewsWithIds.put(R.id.checkBoxAll, 5);
    sViewsWithIds.put(R.id.checkBoxTopUps, 6);
    sViewsWithIds.put(R.id.checkBoxIntTopUps, 7);
    sViewsWithIds.put(R.id.checkBoxGiftCard, 8);
    sViewsWithIds.put(R.id.checkBoxInAppTransfers, 9);
    sViewsWithIds.put(R.id.checkBoxBundles, 10);
    sViewsWithIds.put(R.id.checkBoxFailedTransactions, 11);
    sViewsWithIds.put(R.id.btnApplyFilterPaymentHistory, 12);
    sViewsWithIds.put(R.id.centerGuideLine, 13);
  }

  public SheetPaymentHistoryFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size of 14 covers the root at slot 0 plus slots 1 through 13. It must exceed the highest
    // slot in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private SheetPaymentHistoryFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[0] is the root and fills lytParent. The other indices must match sViewsWithIds: for
    // example, bindings[5] is checkBoxAll and bindings[11] is checkBoxFailedTransactions. The 0
    // means no local fields are observed.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[12]
      , (androidx.constraintlayout.widget.Guideline) bindings[13]
      , (android.widget.CheckBox) bindings[5]
      , (android.widget.CheckBox) bindings[10]
      , (android.widget.CheckBox) bindings[11]
      , (android.widget.CheckBox) bindings[8]
      , (android.widget.CheckBox) bindings[9]
      , (android.widget.CheckBox) bindings[7]
      , (android.widget.CheckBox) bindings[6]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      , (android.widget.ImageView) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[3]
      );
    // lytParent is the root, so this clears the tag the layout left on it after mapping.
    this.lytParent.setTag(null);
    // Lets the library look up this binding from the root view later.
    setRootTag(root);
    // Placed after every field is set, because it schedules a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment collapses any earlier state to the single flag in use.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value counts as pending, including the all-ones start value.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored, and true is returned for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, no change can request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Resets the flag so hasPendingBindings returns false. No view is updated.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

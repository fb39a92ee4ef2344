/*
 * Builds the top-up help binding by mapping the inflated hierarchy into 12 slots and handing each
 * slot, cast to its view type, to the parent constructor. No variables or observed fields exist,
 * so mDirtyFlags only records whether a rebind is pending. executeBindings clears it without
 * touching any view.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public class SheetTopupHelpBindingImpl extends SheetTopupHelpBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot. Slot 0 is the root lytParent, and the highest id slot is 11,
   * which is why mapBindings gets 12 slots. For example, rb_Voucher maps to 6, so bindings[6]
   * becomes rbVoucher.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_cancel, 1);
    sViewsWithIds.put(R.id.constraintLayout, 2);
    sViewsWithIds.put(R.id.textView10, 3);
    sViewsWithIds.put(R.id.textView34, 4);
    sViewsWithIds.put(R.id.linearLayout, 5);
    sViewsWithIds.put(R.id.rb_Voucher, 6);
    sViewsWithIds.put(R.id.rb_paypal, 7);
    sViewsWithIds.put(R.id.linearLayout1, 8);
    sViewsWithIds.put(R.id.rb_debit_card, 9);
    sViewsWithIds.put(R.id.rb_ivr_calls, 10);
    sViewsWithIds.put(R.id.btn_send_email, 11);
  }

  /**
   * All bits start set, so hasPendingBindings reports true from construction until executeBindings
   * runs.
   */
  private long mDirtyFlags = -1L;

  public SheetTopupHelpBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private SheetTopupHelpBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order must match the parent constructor's parameter order, not the slot order.
    // For example, rbPaypal takes bindings[7] and comes before rbVoucher at bindings[6].
    super(bindingComponent, root, 0, (android.widget.Button) bindings[11], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (android.widget.ImageView) bindings[1], (android.widget.LinearLayout) bindings[5], (android.widget.LinearLayout) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.RadioButton) bindings[9], (android.widget.RadioButton) bindings[10], (android.widget.RadioButton) bindings[7], (android.widget.RadioButton) bindings[6], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4]);
    // Clears the root's tag after mapping has used it. setRootTag then points root at this
    // binding, and invalidateAll requests the first rebind.
    this.lytParent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0 is used, since no variable or field needs its own dirty bit.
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
    // Returns true for any variableId and stores nothing, because no variables are handled.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so every change report returns false and triggers no rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With nothing to bind, resetting the flag is all a rebind does.
      mDirtyFlags = 0;
    }
  }
}

/*
 * Concrete binding for sheet_order_summary. It maps the layout's view ids to array slots, lets
 * ViewDataBinding.mapBindings gather the views into that array, and hands each slot to the parent
 * constructor. The root layout sits at slot 0 and the twenty id'd views at slots 1 through 20,
 * giving 21 entries. One dirty flag tracks pending work: the constructor raises it through
 * invalidateAll, and executeBindings only clears it without setting any view value.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public class SheetOrderSummaryBindingImpl extends SheetOrderSummaryBinding {

  /**
   * Null because this layout pulls in no other layouts through include.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Keys are view ids and values are slots in the bindings array. mapBindings walks the tree and
    // stores each view whose id appears here at its slot; for example, the view with id divider
    // lands at index 18.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lyt_top, 1);
    sViewsWithIds.put(R.id.iv_hide, 2);
    sViewsWithIds.put(R.id.textView102, 3);
    sViewsWithIds.put(R.id.tv_amount, 4);
    sViewsWithIds.put(R.id.lyt_details, 5);
    sViewsWithIds.put(R.id.iv_logo, 6);
    sViewsWithIds.put(R.id.linearLayout13, 7);
    sViewsWithIds.put(R.id.tv_name, 8);
    sViewsWithIds.put(R.id.iv_flag, 9);
    sViewsWithIds.put(R.id.tv_contact, 10);
    sViewsWithIds.put(R.id.tv_delivery, 11);
    sViewsWithIds.put(R.id.iv_edit, 12);
    sViewsWithIds.put(R.id.textView70, 13);
    sViewsWithIds.put(R.id.tv_total, 14);
    sViewsWithIds.put(R.id.tv_earn, 15);
    sViewsWithIds.put(R.id.iv_star, 16);
    sViewsWithIds.put(R.id.tv_reward_points, 17);
    sViewsWithIds.put(R.id.divider, 18);
    sViewsWithIds.put(R.id.textView71, 19);
    sViewsWithIds.put(R.id.tv_total_amount, 20);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public SheetOrderSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 is the array size: slot 0 for the root plus the 20 mapped ids. It must stay larger than
    // the highest slot in sViewsWithIds, or mapBindings would index past the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private SheetOrderSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast index must agree with sViewsWithIds. For example, bindings[18] is the divider and
    // bindings[1] is lytTop, listed in the parent's parameter order. The 0 is the local field
    // count, so nothing is observed.
    super(bindingComponent, root, 0
      , (android.view.View) bindings[18]
      , (android.widget.ImageView) bindings[12]
      , (android.widget.ImageView) bindings[9]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.ImageView) bindings[16]
      , (android.widget.LinearLayout) bindings[7]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
      , (android.widget.LinearLayout) bindings[1]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[19]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[20]
      );
    // The root at slot 0 has no public field in the parent, so it is kept privately here.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag the layout left on the root view, now that mapping is done.
    this.mboundView0.setTag(null);
    // Stores this binding on the root so the library can find it again from the view.
    setRootTag(root);
    // Runs last, after every field is assigned, because it schedules a rebind that may touch them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any earlier bits collapse to the single flag this binding
        // uses.
        mDirtyFlags = 0x1L;
    }
    // Asks the library to run executeBindings later rather than running it inline.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // The lock pairs with the writes in invalidateAll and executeBindings, so a caller on another
    // thread sees the latest flag.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and returns true for any id and value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, there is nothing to observe, so no change ever requests a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing under the lock makes hasPendingBindings return false until the next invalidateAll.
    // No view is written.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

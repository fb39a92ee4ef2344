/*
 * Binds activity_messaging by mapping 25 slots of views and building the nested common_layout
 * binding. Slot 0 is the root CoordinatorLayout, slot 1 an unnamed ConstraintLayout that holds the
 * include, and slot 2 the nested binding. The activity variable is only stored, and the layout's
 * expressions never read it. Dirty bit 0 follows whole-object changes in lytCommon, and
 * invalidateAll sets bit 2. executeBindings clears all bits and then runs the nested binding.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.commons.BaseActivity;

public class ActivityMessagingBindingImpl extends ActivityMessagingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized to 25 like the bindings array; the include lives inside slot 1 and its binding object
    // lands in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(25);
    sIncludes.setIncludes(1, 
            new String[] {"common_layout"},
            new int[] {2},
            new int[] {com.ellara.R.layout.common_layout});
    sViewsWithIds = new SparseIntArray();
    // Ids take slots 3 to 24 in order, after the root, the container and the include.
    sViewsWithIds.put(R.id.tv_new_message, 3);
    sViewsWithIds.put(R.id.lyt_show_details, 4);
    sViewsWithIds.put(R.id.iv_profile_pic, 5);
    sViewsWithIds.put(R.id.multi_recipient_tv, 6);
    sViewsWithIds.put(R.id.iv_call, 7);
    sViewsWithIds.put(R.id.iv_topUp, 8);
    sViewsWithIds.put(R.id.iv_popup, 9);
    sViewsWithIds.put(R.id.ll_header, 10);
    sViewsWithIds.put(R.id.compose_message_ll, 11);
    sViewsWithIds.put(R.id.to_label_tv, 12);
    sViewsWithIds.put(R.id.contacts_autocomplete_et, 13);
    sViewsWithIds.put(R.id.select_contact_ibtn, 14);
    sViewsWithIds.put(R.id.messages_list, 15);
    sViewsWithIds.put(R.id.progress, 16);
    sViewsWithIds.put(R.id.lyt_error, 17);
    sViewsWithIds.put(R.id.ll_footer, 18);
    sViewsWithIds.put(R.id.linearLayout12, 19);
    sViewsWithIds.put(R.id.chat_text_et, 20);
    sViewsWithIds.put(R.id.send_btn, 21);
    sViewsWithIds.put(R.id.iv_info, 22);
    sViewsWithIds.put(R.id.tv_part, 23);
    sViewsWithIds.put(R.id.bottom_sheet, 24);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

  public ActivityMessagingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root once and fills a 25-element array by the slots above; views with no
    // listed id are not stored.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private ActivityMessagingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index 0 of the one observed local field is lytCommon, matching case 0 in onFieldChange; each
    // cast index follows the id table, for example bindings[24] is bottom_sheet.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[24]
        , (android.widget.EditText) bindings[20]
        , (android.widget.LinearLayout) bindings[11]
        , (com.android.ex.chips.RecipientEditTextView) bindings[13]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[10]
        , (com.ellara.databinding.CommonLayoutBinding) bindings[2]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ProgressBar) bindings[16]
        , (android.widget.ImageButton) bindings[14]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[23]
        );
    // Links lytCommon to this binding as its parent, so the child's rebind requests go through
    // this binding.
    setContainedBinding(this.lytCommon);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Kept as a field but exposed nowhere; only its tag is cleared.
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4L is bit 2; lytCommon is invalidated separately right after.
        mDirtyFlags = 0x4L;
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
    // The included layout's pending work counts here, since executeBindings runs it.
    if (lytCommon.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 1 is accepted and goes to setActivity, with the value cast to BaseActivity; for
    // example setVariable(1, a) stores a and returns true, while any other id changes nothing and
    // returns false.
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
    // Only stores the value; no dirty bit is set and no rebind is requested, since no expression
    // reads activity.
    this.mActivity = Activity;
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
      // fieldId 0 means the whole nested binding changed; it sets bit 0, and other field ids are
      // ignored.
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
    // Runs lytCommon's pending bindings right away, after this binding's flags are cleared.
    executeBindingsOn(lytCommon);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): lytCommon
      flag 1 (0x2L): activity
      flag 2 (0x4L): null
    flag mapping end*/
}

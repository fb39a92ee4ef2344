/*
 * Binds the home screen layout to concrete views and applies one data-driven rule. A static id
 * table places the 50 id'd views in slots 3 to 52 of a 53-slot bindings array, leaving slots 0 to
 * 2 for the unnamed root and two unnamed ConstraintLayouts. The constructor casts those slots into
 * the parent's fields. The only bound expression is the model's isGridStyle, which chooses which
 * of the two unnamed ConstraintLayouts is visible. setModel sets a dirty bit and schedules a
 * rebind; executeBindings snapshots and clears the flags under a lock, then applies the
 * visibilities only if the model or full-rebind bit was set.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings only resolves plain views and creates no nested
        // bindings.
        sIncludes = null;
        // Keys are view ids and values are slot indexes into the bindings array. Every index has
        // to stay below the 53 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_profile_pic, 3);
        sViewsWithIds.put(R.id.iv_menu, 4);
        sViewsWithIds.put(R.id.iv_cart, 5);
        sViewsWithIds.put(R.id.tv_cart, 6);
        sViewsWithIds.put(R.id.tv_user_name, 7);
        sViewsWithIds.put(R.id.linearLayout10, 8);
        sViewsWithIds.put(R.id.tv_balance, 9);
        sViewsWithIds.put(R.id.btn_top_up, 10);
        sViewsWithIds.put(R.id.cardView2, 11);
        sViewsWithIds.put(R.id.container, 12);
        sViewsWithIds.put(R.id.pagerMainCons, 13);
        sViewsWithIds.put(R.id.circular_view_pager, 14);
        sViewsWithIds.put(R.id.homeFreeExtraMainLay1, 15);
        sViewsWithIds.put(R.id.imageView2122, 16);
        sViewsWithIds.put(R.id.freeTopUpText1, 17);
        sViewsWithIds.put(R.id.circle_wrapper, 18);
        sViewsWithIds.put(R.id.image_right, 19);
        sViewsWithIds.put(R.id.image_left, 20);
        sViewsWithIds.put(R.id.title, 21);
        sViewsWithIds.put(R.id.description, 22);
        sViewsWithIds.put(R.id.wheel_wrapper, 23);
        sViewsWithIds.put(R.id.circle_layout, 24);
        sViewsWithIds.put(R.id.shortcuts, 25);
        sViewsWithIds.put(R.id.shortcut_call, 26);
        sViewsWithIds.put(R.id.shortcut_topup, 27);
        sViewsWithIds.put(R.id.shortcut_topup_wrld, 28);
        sViewsWithIds.put(R.id.shortcut_bundles, 29);
        sViewsWithIds.put(R.id.iv_card_profile_pic, 30);
        sViewsWithIds.put(R.id.iv_card_menu, 31);
        sViewsWithIds.put(R.id.iv_card_cart, 32);
        sViewsWithIds.put(R.id.tv_grid_cart, 33);
        sViewsWithIds.put(R.id.tv_card_user_name, 34);
        sViewsWithIds.put(R.id.tv_card_balance, 35);
        sViewsWithIds.put(R.id.btn_card_top_up, 36);
        sViewsWithIds.put(R.id.homeFreeExtraMainLay2, 37);
        sViewsWithIds.put(R.id.imageView22, 38);
        sViewsWithIds.put(R.id.freeTopUpText2, 39);
        sViewsWithIds.put(R.id.lyt_earn2, 40);
        sViewsWithIds.put(R.id.rv_card_menu, 41);
        sViewsWithIds.put(R.id.lyt_bottom, 42);
        sViewsWithIds.put(R.id.item_call, 43);
        sViewsWithIds.put(R.id.iv_home, 44);
        sViewsWithIds.put(R.id.tv_home, 45);
        sViewsWithIds.put(R.id.item_account, 46);
        sViewsWithIds.put(R.id.iv_popular, 47);
        sViewsWithIds.put(R.id.tv_popular, 48);
        sViewsWithIds.put(R.id.item_help, 49);
        sViewsWithIds.put(R.id.item_setting, 50);
        sViewsWithIds.put(R.id.iv_bundles, 51);
        sViewsWithIds.put(R.id.tv_bundles, 52);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 53 slots are needed: three unnamed views at 0 to 2 plus 50 id'd views at 3 to 52.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Each argument is taken from the slot
        // its id was given, so the first, slot 36, becomes btnCardTopUp because btn_card_top_up
        // was put at 36.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[36]
            , (android.widget.Button) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (com.ellara.home.homecarousel.CircleLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[18]
            , (com.ellara.home.homecarousel.CircularViewPager) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextSwitcher) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[31]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[30]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[47]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[42]
            , (android.widget.LinearLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (com.ellara.widgets.ShortcutView) bindings[29]
            , (com.ellara.widgets.ShortcutView) bindings[26]
            , (com.ellara.widgets.ShortcutView) bindings[27]
            , (com.ellara.widgets.ShortcutView) bindings[28]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextSwitcher) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[23]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags on the three unnamed views are cleared. mboundView1 and mboundView2 are the
        // only views executeBindings changes.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Requests a first pass even if setModel is never called. With a null model, isGridStyle
        // stays false, so mboundView1 becomes GONE and mboundView2 VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value with just flag 1
                // (0x2), the full-rebind bit.
                mDirtyFlags = 0x2L;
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
        // Only this binding's own flags matter, since it has no nested bindings to ask.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 17 is the model, the same id setModel passes to notifyPropertyChanged. Any
        // other id returns false.
        if (17 == variableId) {
            setModel((com.ellara.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ellara.home.HomeViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Sets flag 0 (0x1) by ORing, so a full-rebind bit that is already pending is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners that property 17 changed, then schedules executeBindings
        // to read the new model.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset in one locked step. A setModel that runs during this
            // pass therefore leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once so both visibilities come from the same instance even if setModel
        // runs concurrently.
        com.ellara.home.HomeViewModel model = mModel;
        int modelIsGridStyleViewGONEViewVISIBLE = 0;
        int modelIsGridStyleViewVISIBLEViewGONE = 0;
        boolean modelIsGridStyle = false;

        // 0x3 covers the model bit and the full-rebind bit. If neither is set, the pass leaves
        // both views alone.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model keeps isGridStyle false, which gives the same visibilities as a
                // model reporting false.
                if (model != null) {
                    // read model.isGridStyle
                    modelIsGridStyle = model.isGridStyle();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsGridStyle) {
                        // 0x28 sets flags 3 and 5 and 0x14 sets flags 2 and 4, recording which
                        // branch of each conditional applies according to the flag mapping.
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }


                // read model.isGridStyle ? View.GONE : View.VISIBLE
                modelIsGridStyleViewGONEViewVISIBLE = ((modelIsGridStyle) ? (View.GONE) : (View.VISIBLE));
                // read model.isGridStyle ? View.VISIBLE : View.GONE
                modelIsGridStyleViewVISIBLEViewGONE = ((modelIsGridStyle) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: isGridStyle true gives mboundView1 VISIBLE and mboundView2 GONE, and false
        // gives the reverse, so exactly one of the two is ever shown.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(modelIsGridStyleViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(modelIsGridStyleViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.isGridStyle ? View.GONE : View.VISIBLE
        flag 3 (0x8L): model.isGridStyle ? View.GONE : View.VISIBLE
        flag 4 (0x10L): model.isGridStyle ? View.VISIBLE : View.GONE
        flag 5 (0x20L): model.isGridStyle ? View.VISIBLE : View.GONE
    flag mapping end*/
}

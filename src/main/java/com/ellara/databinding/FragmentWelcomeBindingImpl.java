/*
 * Shows a welcome config's image, title and message in three views under a LinearLayout root.
 * setConfig stores the config, marks bit 0x1 and schedules a rebind. executeBindings takes and
 * clears the bits under the lock, then reads all three values and pushes them to the views in one
 * pass.
 */
package com.ellara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public class FragmentWelcomeBindingImpl extends FragmentWelcomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id map: the four views are found through their binding tags, and slots 0 to
        // 3 are read back in the constructor.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root plus the image and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView3 = (android.widget.TextView) bindings[3];
        // Each mapped view's tag is reset to null once its reference is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; it passes the 0x3 mask below just as a config change
                // does.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the id setConfig passes to notifyPropertyChanged, and any other id returns false.
        if (8 == variableId) {
            setConfig((com.ellara.onboarding.welcome.WelcomeConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfig(@Nullable com.ellara.onboarding.welcome.WelcomeConfig Config) {
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ellara.onboarding.welcome.WelcomeConfig config = mConfig;
        // For example, after setConfig the flags are 0x1, and 0x1 & 0x3 is non-zero, so all three
        // views are refreshed together.
        if ((dirtyFlags & 0x3L) != 0) {
            int configDrawable = 0;
            java.lang.String configTitle = null;
            java.lang.String configMessage = null;
            // With a null config, the image gets resource 0 and both texts get null.
            if (config != null) {
                // read config.drawable
                configDrawable = config.getDrawable();
                // read config.title
                configTitle = config.getTitle();
                // read config.message
                configMessage = config.getMessage();
            }
            // Each value goes to its own adapter: the image through the app's setImageResource and
            // the texts through the library's TextViewBindingAdapter.
            com.ellara.commons.BindingAdaptersKt.setImageResource(this.mboundView1, configDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, configTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, configMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): config
        flag 1 (0x2L): null
    flag mapping end*/
}

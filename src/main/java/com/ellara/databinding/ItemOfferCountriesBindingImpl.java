/*
 * Shows one country entry: the name from a CountryModel goes into the text view at binding slot 1,
 * while the flag image and code text at slots 2 and 3 are only handed to the superclass.
 * setCountry stores the model, ORs dirty bit 0x1 and requests a rebind, and invalidateAll sets bit
 * 0x2 instead. executeBindings later copies and clears the flags under the object's lock. It
 * rewrites the text only when either bit is set, turning a null model or a null name into an empty
 * string.
 */
package com.ellara.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public class ItemOfferCountriesBindingImpl extends ItemOfferCountriesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the flag and code views are keyed by id, at slots 2 and 3. Slots 0 and 1, the root
        // and the name text, are filled by mapBindings without an id entry, and the array size of
        // 4 passed below must cover the highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.country_flag, 2);
        sViewsWithIds.put(R.id.tv_country_code, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemOfferCountriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemOfferCountriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, now that the reference is
        // held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs once at construction so the first pass writes the name, or an empty string, even if
        // setCountry is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 marks everything dirty and is separate from the 0x1
                // that setCountry sets.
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
        // Id 10 is the same id that setCountry passes to notifyPropertyChanged. Any other id
        // changes nothing and returns false, and a value that is not a CountryModel makes the cast
        // throw.
        if (10 == variableId) {
            setCountry((com.ellara.webservices.payloads.offers.CountryModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountry(@Nullable com.ellara.webservices.payloads.offers.CountryModel Country) {
        this.mCountry = Country;
        synchronized(this) {
            // OR keeps any bit already pending, such as the 0x2 set during construction.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means a setCountry arriving during this pass
        // sets a fresh bit and leads to another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String countryCountryName = null;
        com.ellara.webservices.payloads.offers.CountryModel country = mCountry;
        java.lang.String countryCountryName1 = null;
        boolean countryCountryNameJavaLangObjectNull = false;

        // 0x3 covers the country bit and the invalidate bit. For example, flags of 0x1 after
        // setCountry give 0x1 & 0x3 = 1, so the name is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (country != null) {
                    // read country.countryName
                    countryCountryName = country.getCountryName();
                }


                // read country.countryName == null
                countryCountryNameJavaLangObjectNull = (countryCountryName) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(countryCountryNameJavaLangObjectNull) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read country.countryName == null ? "":country.countryName
                countryCountryName1 = ((countryCountryNameJavaLangObjectNull) ? ("") : (countryCountryName));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a model whose name is "Chile" shows "Chile", while a null model or a null
            // name shows "".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, countryCountryName1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

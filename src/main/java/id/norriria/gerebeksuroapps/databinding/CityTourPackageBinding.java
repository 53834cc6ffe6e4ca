/*
 * Binds a city_tour_package row to a CityTourPackageViewModel, putting its name, qty and price
 * into three TextViews and setting their fonts. setViewmodel registers the view model as observed
 * slot 0. Its property changes then reach onFieldChange and onChangeViewmodel, which each set one
 * bit in mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits under a
 * lock, calls only the getters whose bit or the whole view model bit is set, and writes the
 * matching TextViews. Fonts are applied only in a pass that carries the 0x10 bit from
 * invalidateAll.
 */
package id.norriria.gerebeksuroapps.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.norriria.gerebeksuroapps.BR;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.viewmodel.CityTourPackageViewModel;
import id.norriria.gerebeksuroapps.viewmodel.FontBinding;

/**
 * Binds the city_tour_package layout (one package row of a city tour) to a
 * CityTourPackageViewModel: package name, days/people and price.
 */
public class CityTourPackageBinding extends ViewDataBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every mapped view carries a binding expression, so none is found by id alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // variables
    @Nullable
    private CityTourPackageViewModel mViewmodel;

    // state
    private long mDirtyFlags = -1L;

    public CityTourPackageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot is reserved, and setViewmodel registers the view model in it as slot
        // 0.
        super(bindingComponent, root, 1);
        // Four slots: the root LinearLayout at index 0 and the three TextViews at indexes 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10, but every text mask below also contains 0x10, so a full
                // invalidation re-reads all three properties and reapplies the fonts; for example
                // 0x10 & 0x13 = 0x10, which is nonzero.
                mDirtyFlags = 0x10L;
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
        // Only BR.viewmodel is accepted; any other id returns false and leaves mViewmodel
        // unchanged.
        if (BR.viewmodel == variableId) {
            setViewmodel((CityTourPackageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable CityTourPackageViewModel Viewmodel) {
        // Moves the change listener in slot 0 to the new view model before the field is replaced,
        // so later property changes come through onFieldChange.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x1 appears in all three text masks (0x13, 0x15 and 0x19), so swapping the view
            // model refreshes every text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }
    @Nullable
    public CityTourPackageViewModel getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only one registered, by setViewmodel.
            case 0 :
                return onChangeViewmodel((CityTourPackageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(CityTourPackageViewModel Viewmodel, int fieldId) {
        // BR._all means every property may have changed and is mapped to the whole view model bit
        // 0x1. Each true return tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.price) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.qty) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // An unknown property id sets no bit and returns false, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copy and the reset share one lock with the setters, so a bit set during the pass
            // is left for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String ViewmodelName = null;
        java.lang.String ViewmodelPrice = null;
        java.lang.String ViewmodelQty = null;
        // Read once into a local so the whole pass uses a single view model even if setViewmodel
        // runs meanwhile.
        CityTourPackageViewModel Viewmodel = this.mViewmodel;

        // 0x1f is the union of all five bits, so this skips every read when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x13 is the view model bit, the name bit or the full invalidation bit. A
                // price-only change gives 0x4, and 0x4 & 0x13 = 0, so getName is not called.
                if ((dirtyFlags & 0x13L) != 0) {

                        // With a null view model the value stays null and the TextView below is
                        // set from null.
                        if (Viewmodel != null) {
                            // read viewmodel.name
                            ViewmodelName = Viewmodel.getName();
                        }
                }
                if ((dirtyFlags & 0x15L) != 0) {

                        if (Viewmodel != null) {
                            // read viewmodel.price
                            ViewmodelPrice = Viewmodel.getPrice();
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {

                        if (Viewmodel != null) {
                            // read viewmodel.qty
                            ViewmodelQty = Viewmodel.getQty();
                        }
                }
        }
        // These masks repeat the ones above, so each TextView is written only in a pass that just
        // recomputed its value.
        if ((dirtyFlags & 0x13L) != 0) {

            // The name goes to index 1, the price to index 3 and the qty to index 2.
            TextViewBindingAdapter.setText(this.mboundView1, ViewmodelName);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, ViewmodelPrice);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, ViewmodelQty);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Fonts are set only on full invalidation.
            FontBinding.setFont(this.mboundView1, "sigsem");
            FontBinding.setFont(this.mboundView2, "sigreg");
            FontBinding.setFont(this.mboundView3, "sigsem");
        }
    }

    @NonNull
    public static CityTourPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CityTourPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CityTourPackageBinding)DataBindingUtil.<CityTourPackageBinding>inflate(inflater, R.layout.city_tour_package, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CityTourPackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CityTourPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.city_tour_package, null, false), bindingComponent);
    }
    @NonNull
    public static CityTourPackageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CityTourPackageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not the city_tour_package marker, null included, throws with the tag
        // it actually had.
        if (!"layout/city_tour_package_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CityTourPackageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): viewmodel.name
        flag 2 (0x4L): viewmodel.price
        flag 3 (0x8L): viewmodel.qty
        flag 4 (0x10L): null
    flag mapping end*/
}

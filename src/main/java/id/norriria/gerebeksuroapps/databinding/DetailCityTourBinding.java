/*
 * Connects the detail_city_tour layout to a DetailCityTourViewModel: it looks up the layout's
 * views once, observes the view model, and copies its title and price into two TextViews. Calls to
 * setViewmodel or invalidateAll, and property notifications, only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose bits are set. Bit 0 means the whole view model changed, bits 1 and 2 mean title or price
 * changed, and bit 3 means a full refresh that also applies the "sigsem" font.
 */
package id.norriria.gerebeksuroapps.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import id.norriria.gerebeksuroapps.BR;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.helper.ViewpagerInsideScrollview;
import id.norriria.gerebeksuroapps.viewmodel.DetailCityTourViewModel;
import id.norriria.gerebeksuroapps.viewmodel.FontBinding;

public class DetailCityTourBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to their slot in the array from mapBindings; slots 5 to 12 are found by id,
     * while slots 0 to 4 are the views this class writes to, which is why the constructor clears
     * their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.app_bar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.image, 7);
        sViewsWithIds.put(R.id.tabLayout, 8);
        sViewsWithIds.put(R.id.viewpager, 9);
        sViewsWithIds.put(R.id.recycler_package, 10);
        sViewsWithIds.put(R.id.recycler_image, 11);
        sViewsWithIds.put(R.id.btn_contact, 12);
    }

    // views
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final AppCompatButton btnContact;
    @NonNull
    public final ImageView image;
    /**
     * judul only ever receives the font, never text from the view model.
     */
    @NonNull
    public final TextView judul;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shows the view model's price; mboundView4 next to it only receives the font.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    public final RecyclerView recyclerImage;
    @NonNull
    public final RecyclerView recyclerPackage;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewpagerInsideScrollview viewpager;
    // variables
    @Nullable
    private DetailCityTourViewModel mViewmodel;

    public DetailCityTourBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // 13 is the slot count, one more than the highest index used (12).
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[5];
        this.btnContact = (AppCompatButton) bindings[12];
        this.image = (ImageView) bindings[7];
        this.judul = (TextView) bindings[1];
        this.judul.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerImage = (RecyclerView) bindings[11];
        this.recyclerPackage = (RecyclerView) bindings[10];
        this.tabLayout = (TabLayout) bindings[8];
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.toolbar = (Toolbar) bindings[6];
        this.viewpager = (ViewpagerInsideScrollview) bindings[9];
        // The root is tagged with this binding before invalidateAll schedules the first pass, so
        // every bound view is filled once after construction.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The field starts with every bit set, but this call from the constructor replaces
            // that with 0x8; that one bit is enough for a full pass, because the price mask 0xd
            // and the title mask 0xb both contain 0x8, so both values are read again and the fonts
            // are applied.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than BR.viewmodel, telling the caller this layout has no
        // such variable.
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((DetailCityTourViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewmodel(@Nullable DetailCityTourViewModel Viewmodel) {
        // Registers the new view model as observed slot 0, so its property notifications reach
        // onFieldChange; a null view model leaves both texts set to null on the next pass.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0 alone refreshes title and price but not the fonts, since the font step checks only
        // bit 3.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Nullable
    public DetailCityTourViewModel getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, registered in setViewmodel, is the only one handled; any other slot returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeViewmodel((DetailCityTourViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(DetailCityTourViewModel Viewmodel, int fieldId) {
        // BR._all marks the whole view model dirty; an unlisted property id returns false and sets
        // no bit, so no rebind follows from it.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.price) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelPrice = null;
        java.lang.String viewmodelTitle = null;
        id.norriria.gerebeksuroapps.viewmodel.DetailCityTourViewModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: a price notification sets 0x4; 0x4 & 0xd is non-zero so the price is read,
            // while 0x4 & 0xb is 0 and the title is left as it is.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.price
                        viewmodelPrice = viewmodel.getPrice();
                    }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.title
                        viewmodelTitle = viewmodel.getTitle();
                    }
            }
        }
        // Fonts are applied only on a full refresh, not when the view model is replaced or a
        // property changes.
        if ((dirtyFlags & 0x8L) != 0) {

            FontBinding.setFont(this.judul, "sigsem");
            FontBinding.setFont(this.mboundView4, "sigsem");
            FontBinding.setFont(this.title, "sigsem");
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewmodelPrice);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.title, viewmodelTitle);
        }
    }

    @NonNull
    public static DetailCityTourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Every overload without a DataBindingComponent falls back to the library's default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailCityTourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (DetailCityTourBinding) DataBindingUtil.inflate(inflater, R.layout.detail_city_tour, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DetailCityTourBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailCityTourBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the same tag check applies as for an
        // existing view.
        return bind(inflater.inflate(R.layout.detail_city_tour, null, false), bindingComponent);
    }

    @NonNull
    public static DetailCityTourBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailCityTourBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/detail_city_tour_0"; any other view, including one
        // with no tag, throws a RuntimeException before a binding is built.
        if (!"layout/detail_city_tour_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DetailCityTourBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): viewmodel.title
        flag 2 (0x4L): viewmodel.price
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Binds one city tour card to a CityTourCardViewModel and shows its title and price. Title and
 * price changes set separate dirty bits, so executeBindings rewrites only the TextView whose value
 * changed. Replacing the view model or a full invalidation refreshes both, and only a full
 * invalidation applies the title font. The static inflate and bind methods create instances from
 * the card layout.
 */
package id.norriria.gerebeksuroapps.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.norriria.gerebeksuroapps.BR;
import id.norriria.gerebeksuroapps.R;

public class CityTourCardBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image is found by id, into slot 3. The card, title and price views fill the
        // tagged slots 0 to 2. Nothing in this class sets the image's content.
        sViewsWithIds.put(R.id.image, 3);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView image;
    @android.support.annotation.NonNull
    private final android.support.v7.widget.CardView mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView2;
    @android.support.annotation.NonNull
    public final android.widget.TextView title;
    // variables
    @android.support.annotation.Nullable
    private id.norriria.gerebeksuroapps.viewmodel.CityTourCardViewModel mViewmodel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Declares one observed slot for the view model and maps 4 slots. invalidateAll then replaces
     * the all-ones starting flags with 0x8 before the first pass.
     */
    public CityTourCardBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.image = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.title = (android.widget.TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Other ids return false.
        if (BR.viewmodel == variableId) {
            setViewmodel((id.norriria.gerebeksuroapps.viewmodel.CityTourCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the listener on the new view model at slot 0 and sets 0x1, which refreshes the
     * title and the price but not the font. With null, both texts are set to null.
     */
    public void setViewmodel(@Nullable id.norriria.gerebeksuroapps.viewmodel.CityTourCardViewModel viewmodel) {
        updateRegistration(0, viewmodel);
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }
    @Nullable
    public id.norriria.gerebeksuroapps.viewmodel.CityTourCardViewModel getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((id.norriria.gerebeksuroapps.viewmodel.CityTourCardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(id.norriria.gerebeksuroapps.viewmodel.CityTourCardViewModel Viewmodel, int fieldId) {
        // A title change sets bit 0x2 and a price change bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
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
        // Properties other than title and price, and other than the all-properties id, request no
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewmodelTitle = null;
        java.lang.String viewmodelPrice = null;
        id.norriria.gerebeksuroapps.viewmodel.CityTourCardViewModel viewmodel = mViewmodel;

        // The view model was read before this point. The flags are copied and reset under the lock
        // so that bits set during the pass are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0xd is 0x8 | 0x4 | 0x1 and covers the price. For example, a price change leaves the
        // flags at 0x4, so only mboundView2 is rewritten and the title keeps its text.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.price
                    viewmodelPrice = viewmodel.getPrice();
                }
        }
        // 0xb is 0x8 | 0x2 | 0x1 and covers the title in the same way.
        if ((dirtyFlags & 0xbL) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.title
                    viewmodelTitle = viewmodel.getTitle();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewmodelPrice);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewmodelTitle);
        }
        // Only invalidateAll sets 0x8, so the font is not reapplied when the title text changes.
        if ((dirtyFlags & 0x8L) != 0) {

            id.norriria.gerebeksuroapps.viewmodel.FontBinding.setFont(this.title, "sigsem");
        }
    }

    @NonNull
    public static CityTourCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CityTourCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, attaching to root only when attachToRoot is true.
        return (CityTourCardBinding)DataBindingUtil.<CityTourCardBinding>inflate(inflater, R.layout.city_tour_card, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CityTourCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CityTourCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.city_tour_card, null, false), bindingComponent);
    }
    @NonNull
    public static CityTourCardBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CityTourCardBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Views that lack the city_tour_card layout tag, untagged ones included, fail with a
        // RuntimeException.
        if (!"layout/city_tour_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CityTourCardBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): viewmodel.title
        flag 2 (0x4L): viewmodel.price
        flag 3 (0x8L): null
    flag mapping end*/
}

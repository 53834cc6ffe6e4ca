/*
 * Binds the detail_product layout to a DetailProductViewModel: price and title go into two
 * TextSwitchers, and the seller is formatted through the R.string.seller resource into the btnCall
 * text. The view model is observed as slot 0, and its notifications set bits 1 (price), 2 (title)
 * or 3 (seller) in mDirtyFlags. Replacing it sets bit 0, and invalidateAll sets bit 4, which is
 * also the only bit that applies the "sigsem" font to btnCall and judul. executeBindings reads and
 * clears the bits, fetches only the values whose masks match and pushes them to the views.
 */
package id.norriria.gerebeksuroapps.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import id.norriria.gerebeksuroapps.BR;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.helper.KKViewPager;
import id.norriria.gerebeksuroapps.viewmodel.DetailProductViewModel;
import id.norriria.gerebeksuroapps.viewmodel.FontBinding;

public class DetailProductBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the app bar, toolbar and viewpager (slots 5 to 7) are found by id; slots 0 to 4 are
     * written by this class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.app_bar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
    }

    // views
    @NonNull
    public final AppBarLayout appBar;
    /**
     * btnCall's label is built from the seller value, not copied from it directly.
     */
    @NonNull
    public final AppCompatButton btnCall;
    @NonNull
    public final TextView judul;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * price and title are TextSwitchers, so they receive text through the switcher's own setText
     * rather than TextViewBindingAdapter.
     */
    @NonNull
    public final TextSwitcher price;
    @NonNull
    public final TextSwitcher title;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final KKViewPager viewpager;
    // variables
    @Nullable
    private DetailProductViewModel mDetail;

    public DetailProductBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // 8 slots, indexes 0 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[5];
        this.btnCall = (AppCompatButton) bindings[4];
        // Tags are cleared on each written view, leaving the root tag for setRootTag.
        this.btnCall.setTag(null);
        this.judul = (TextView) bindings[1];
        this.judul.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.price = (TextSwitcher) bindings[2];
        this.price.setTag(null);
        this.title = (TextSwitcher) bindings[3];
        this.title.setTag(null);
        this.toolbar = (Toolbar) bindings[6];
        this.viewpager = (KKViewPager) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The constructor's call replaces the all-ones start value with 0x10, which is
            // contained in all three property masks (0x13, 0x15, 0x19); this single bit re-reads
            // price, title and seller and also applies the fonts.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero flags mean a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any id but BR.detail.
        if (BR.detail == variableId) {
            setDetail((DetailProductViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDetail(@Nullable DetailProductViewModel Detail) {
        // Registers the new view model as observed slot 0, so its property notifications reach
        // onFieldChange.
        updateRegistration(0, Detail);
        this.mDetail = Detail;
        synchronized (this) {
            // Bit 0 is in every property mask, so a new view model, or null, refreshes all three
            // values; the fonts need bit 4 and are not touched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }

    @Nullable
    public DetailProductViewModel getDetail() {
        return mDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only slot 0 is ever registered; anything else returns false.
                return onChangeDetail((DetailProductViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetail(DetailProductViewModel Detail, int fieldId) {
        // Known property ids each set one bit and return true; an unknown id returns false and
        // leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.price) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.seller) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps notifications that arrive mid-pass for a
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailPrice = null;
        android.content.res.Resources btnCallResources = null;
        java.lang.String detailTitle = null;
        java.lang.String detailSeller = null;
        java.lang.String btnCallDetailSellerJavaLangObjectNullBtnCallResourcesGetStringRId_id_seller_detailSeller = null;
        id.norriria.gerebeksuroapps.viewmodel.DetailProductViewModel detail = mDetail;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Example: a title notification sets 0x4; 0x4 & 0x15 is non-zero, while 0x4 & 0x13 and
            // 0x4 & 0x19 are 0, so only the title switcher is updated.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (detail != null) {
                        // read detail.price
                        detailPrice = detail.getPrice();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (detail != null) {
                        // read detail.title
                        detailTitle = detail.getTitle();
                    }
            }
            // When this mask matches, the seller string is formatted even if detail is null;
            // detailSeller then stays null and is passed to getString as the format argument.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (detail != null) {
                        // read detail.seller
                        detailSeller = detail.getSeller();
                    }


                        // read btnCall.resources
                        btnCallResources = btnCall.getResources();


                        // read btnCall.resources.getString(R.string.seller, detail.seller)
                        btnCallDetailSellerJavaLangObjectNullBtnCallResourcesGetStringRId_id_seller_detailSeller = btnCallResources.getString(R.string.seller, detailSeller);
            }
        }
        // The button text is replaced only when the seller, the view model or a full refresh is
        // flagged.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.btnCall, btnCallDetailSellerJavaLangObjectNullBtnCallResourcesGetStringRId_id_seller_detailSeller);
        }
        // Fonts are applied only on a full refresh, never on a property change.
        if ((dirtyFlags & 0x10L) != 0) {

            FontBinding.setFont(this.btnCall, "sigsem");
            FontBinding.setFont(this.judul, "sigsem");
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // TextSwitcher.setText puts the text into the switcher's next child and shows it, so
            // each matching pass switches views even when the price is unchanged.
            this.price.setText(detailPrice);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.title.setText(detailTitle);
        }
    }

    @NonNull
    public static DetailProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (DetailProductBinding) DataBindingUtil.inflate(inflater, R.layout.detail_product, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DetailProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the root through bind's tag check.
        return bind(inflater.inflate(R.layout.detail_product, null, false), bindingComponent);
    }

    @NonNull
    public static DetailProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailProductBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root not tagged "layout/detail_product_0" makes bind throw a RuntimeException before
        // the constructor runs.
        if (!"layout/detail_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DetailProductBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): detail.price
        flag 2 (0x4L): detail.title
        flag 3 (0x8L): detail.seller
        flag 4 (0x10L): null
    flag mapping end*/
}

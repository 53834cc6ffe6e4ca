/*
 * Fills a product card's four text views from a ProductCardViewModel: title, category, maker
 * (produser) and price, each with its own font. setProduct registers the model at observer slot 0.
 * onFieldChange maps each property event of the model to one dirty bit, so a single changed
 * property rewrites only its own text view. executeBindings snapshots the bits, calls only the
 * getters whose mask matches, then writes the matching views. The full-refresh bit 0x20 set by
 * invalidateAll also applies the fonts.
 */
package id.norriria.gerebeksuroapps.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import id.norriria.gerebeksuroapps.BR;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.viewmodel.FontBinding;
import id.norriria.gerebeksuroapps.viewmodel.ProductCardViewModel;

/**
 * Binds the product_card layout (one merchandise card) to a ProductCardViewModel: title,
 * category, maker and price. The photo is loaded into image by the adapter.
 */
public class ProductCardBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The view with an id but no expression: slot 5 of the 6 mapBindings slots.
        sViewsWithIds.put(R.id.image, 5);
    }
    // views
    @NonNull
    public final ImageView image;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    // variables
    @Nullable
    private ProductCardViewModel mProduct;

    // state
    private long mDirtyFlags = -1L;

    public ProductCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observer slot for the product model. mapBindings fills 6 slots: 0 to 4 from views
        // with expressions, and 5 from sViewsWithIds.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[5];
        this.mboundView0 = (CardView) bindings[0];
        // Clearing the binding tags frees them for other use; setRootTag later stores this binding
        // on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 5 is set, yet it is in every text mask (0x23, 0x25, 0x29, 0x31), so the
                // first pass sets all four texts and the fonts.
                mDirtyFlags = 0x20L;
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
        // Only the product variable is known; any other id returns false.
        if (BR.product == variableId) {
            setProduct((ProductCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProduct(@Nullable ProductCardViewModel Product) {
        // Moves the slot-0 listener from any previous model to this one, so property events from
        // the new model reach onFieldChange.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }
    @Nullable
    public ProductCardViewModel getProduct() {
        return mProduct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProduct((ProductCardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProduct(ProductCardViewModel Product, int fieldId) {
        // Each known property has its own bit: category 0x2, price 0x4, produser 0x8, title 0x10.
        // BR._all sets the same bit as a new model, 0x1, which lies in every text mask. Unknown
        // ids return false and schedule nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.category) {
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
        else if (fieldId == BR.produser) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives during binding is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ProductCategory = null;
        java.lang.String ProductPrice = null;
        java.lang.String ProductProduser = null;
        java.lang.String ProductTitle = null;
        ProductCardViewModel Product = this.mProduct;

        // 0x3f is the union of all six bits; each inner mask is one property bit plus the model
        // bit 0x1 and the full bit 0x20. Example: a price event sets 0x4. 0x4 & 0x25 is non-zero,
        // but 0x4 & 0x23, 0x29 and 0x31 are zero, so only getPrice is called.
        if ((dirtyFlags & 0x3fL) != 0) {

                if ((dirtyFlags & 0x23L) != 0) {

                        // With no model the string stays null, and null is what the text view is
                        // given.
                        if (Product != null) {
                            // read product.category
                            ProductCategory = Product.getCategory();
                        }
                }
                if ((dirtyFlags & 0x25L) != 0) {

                        if (Product != null) {
                            // read product.price
                            ProductPrice = Product.getPrice();
                        }
                }
                if ((dirtyFlags & 0x29L) != 0) {

                        if (Product != null) {
                            // read product.produser
                            ProductProduser = Product.getProduser();
                        }
                }
                if ((dirtyFlags & 0x31L) != 0) {

                        if (Product != null) {
                            // read product.title
                            ProductTitle = Product.getTitle();
                        }
                }
        }
        // The writes use the same masks as the reads, so a view is touched only when its value was
        // just read. In the price example only mboundView4 changes.
        if ((dirtyFlags & 0x23L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, ProductCategory);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, ProductPrice);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, ProductProduser);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, ProductTitle);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Fonts are set only on full invalidation.
            FontBinding.setFont(this.mboundView1, "sigsem");
            FontBinding.setFont(this.mboundView2, "sigreg");
            FontBinding.setFont(this.mboundView3, "sigreg");
            FontBinding.setFont(this.mboundView4, "sigsem");
        }
    }

    @NonNull
    public static ProductCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProductCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ProductCardBinding)DataBindingUtil.<ProductCardBinding>inflate(inflater, R.layout.product_card, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProductCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProductCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then bind checks the root's tag before building
        // the binding.
        return bind(inflater.inflate(R.layout.product_card, null, false), bindingComponent);
    }
    @NonNull
    public static ProductCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProductCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one without this tag, is refused with a RuntimeException.
        if (!"layout/product_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductCardBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): product.category
        flag 2 (0x4L): product.price
        flag 3 (0x8L): product.produser
        flag 4 (0x10L): product.title
        flag 5 (0x20L): null
    flag mapping end*/
}

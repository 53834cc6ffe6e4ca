package id.norriria.gerebeksuroapps.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.norriria.gerebeksuroapps.BR;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.viewmodel.FontBinding;
import id.norriria.gerebeksuroapps.viewmodel.ProductsViewModel;

/**
 * Binds R.layout.products to one ProductsViewModel. The model's loading state decides whether the
 * progress bar or the list is shown, and the title TextView gets a font on full invalidation.
 */
public class ProductsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These views have ids only. Indices 4 to 6 follow the tagged views 0 to 3 and must stay
        // below the count of 7 passed to mapBindings.
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.refresh, 6);
    }

    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout refresh;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    @Nullable
    private ProductsViewModel mProduct;

    private long mDirtyFlags = -1L;

    public ProductsBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observed field, slot 0, which updateRegistration uses in setProduct and
        // onFieldChange matches.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.refresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[6];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This method sets a variable on the BR id.
     * setVariable is used from data binding generated code and
     * sets a variable to the passed in value.
     *
     * @param variableId id of the variable in the BR (Binding Resources) file.
     * @param variable   variable value
     * @return true if the value was set, false if there is no variable in the set with the
     * BR id.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id than the one setProduct notifies is reported as not set.
        if (BR.product == variableId) {
            setProduct((ProductsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProduct(@Nullable ProductsViewModel Product) {
        // Registers the new model in slot 0 before storing it, which moves the change listener off
        // the previous model. A null model leaves nothing observed.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    @Nullable
    public ProductsViewModel getProduct() {
        return mProduct;
    }

    /**
     * Marks every binding dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside mask 7, so a full invalidation reruns both the visibility step
            // and the font step.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * Whether there are dirty bindings that have not been executed yet.
     *
     * @return boolean
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles a change notification from an observed field.
     *
     * @param localFieldId id of the observed field in this class.
     * @param object       the observed object.
     * @param fieldId BR id of the changed property.
     * @return true if the change marked bindings dirty, false otherwise.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // changeable variables
            case 0:
                return onChangeProduct((ProductsViewModel) object, fieldId);
        }
        return false;
    }

    // Marks the dirty flags matching the property the view model reported as changed.
    private boolean onChangeProduct(ProductsViewModel Product, int fieldId) {
        // All properties changing sets bit 1 and a loading change bit 2. Any other id returns
        // false and schedules no rebind.
        switch (fieldId) {
            // all properties
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            }
            case BR.loading: {
                synchronized (this) {
                    mDirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Applies the dirty bindings to the views.
     */
    @Override
    protected void executeBindings() {
        // Bit 1 means the product was replaced or all of its properties changed, bit 2 means
        // loading changed, and bit 4 means a full invalidation. Example: setProduct leaves 1,
        // so 1 & 7 runs the visibility block but 1 & 4 skips the font.
        long dirtyFlags = 0;
        // Snapshots and resets the flags under the lock. A change arriving during the apply then
        // sets a fresh bit and requests another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable values
        ProductsViewModel Product = mProduct;

        // variable processed for apply
        boolean productIsLoading = false;
        int mboundView3Visibility = 0;
        int recyclerViewVisibility = 0;

        // view logic cases
        if ((dirtyFlags & 7) != 0) {
            // data bind/binding expression
            productIsLoading = (Product != null) ? Product.isLoading() : false;
            if ((dirtyFlags & 7) != 0) {
                if (productIsLoading) {
                    dirtyFlags |= 16;
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 8;
                    dirtyFlags |= 32;
                }
            }

            // A null product counts as not loading, so the list is VISIBLE and the progress bar
            // GONE. While loading the two swap, so exactly one of them is shown.
            mboundView3Visibility = (productIsLoading) ? android.view.View.VISIBLE : android.view.View.GONE;
            recyclerViewVisibility = (productIsLoading) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // The font is set only on full invalidation, so replacing the product or a loading change
        // does not reapply it.
        if ((dirtyFlags & 4) != 0) {
            // apply variables to view
            FontBinding.setFont(mboundView1, "sigsem");
        }
        if ((dirtyFlags & 7) != 0) {
            // apply variables to view conditioning/expressions
            this.mboundView3.setVisibility(mboundView3Visibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }

    }

    @NonNull
    public static ProductsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductsBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.products, null, false), bindingComponent);
    }

    @NonNull
    public static ProductsBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductsBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ProductsBinding>inflate(inflater, R.layout.products, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ProductsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductsBinding bind(@NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/products_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductsBinding(bindingComponent, view);
    }
}

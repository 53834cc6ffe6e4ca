package id.norriria.gerebeksuroapps.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.norriria.gerebeksuroapps.R;

/**
 * Binds R.layout.product_layout. Index 0 is the root LinearLayout and index 1 is the RecyclerView.
 * No variables are declared, so the only binding work is clearing the dirty flag.
 */
public class ProductLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The recycler has an id but no expressions, so it is found through this id-to-index map,
        // not a binding tag. Index 1 must stay below the count of 2 passed to mapBindings.
        sViewsWithIds.put(R.id.recycler_product, 1);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerProduct;

    /**
     * Starts with every bit set (-1L), so the binding counts as pending from the start. The
     * constructor's invalidateAll then narrows this to 1.
     */
    private long mDirtyFlags = -1L;

    public ProductLayoutBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Zero observed fields, because this layout registers no change listeners.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind() checks, and setRootTag below then reuses the root's
        // tag slot for this binding. Keep the clear before setRootTag.
        this.mboundView0.setTag(null);
        this.recyclerProduct = (android.support.v7.widget.RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This layout declares no variables, so every variable id is accepted.
     *
     * @param variableId id of the variable in the BR (Binding Resources) file.
     * @param variable   variable value
     * @return always true
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Marks every binding dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since bit 1 is the only flag this layout uses.
            mDirtyFlags = 1;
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
     * This layout observes no fields, so no change is handled.
     *
     * @param localFieldId id of the observed field in this class.
     * @param object       the observed object.
     * @param androidDataBinding BR id of the changed property.
     * @return always false
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int androidDataBinding) {
        switch (localFieldId) {
            // changeable variables
        }
        return false;
    }

    /**
     * Clears the dirty flags; this layout has no expressions to apply.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductLayoutBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container contributes layout params to the root; bind()
        // then checks the root tag.
        return bind(inflater.inflate(R.layout.product_layout, null, false), bindingComponent);
    }

    @NonNull
    public static ProductLayoutBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductLayoutBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ProductLayoutBinding>inflate(inflater, R.layout.product_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ProductLayoutBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductLayoutBinding bind(@NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, or one with a null tag, fails this equals and throws instead
        // of being cast to the wrong view types.
        if (!"layout/product_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductLayoutBinding(bindingComponent, view);
    }
}

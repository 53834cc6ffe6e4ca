package id.norriria.gerebeksuroapps.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.viewmodel.FontBinding;

/**
 * Binds R.layout.recycler_item. No variables are declared; the only work is setting the item
 * TextView's font.
 */
public class RecyclerItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final android.widget.TextView item;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set (-1L), so the binding counts as pending from the start. The
     * constructor's invalidateAll narrows this to 1.
     */
    private long mDirtyFlags = -1L;

    public RecyclerItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Zero observed fields, because this layout registers no change listeners.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.item = (android.widget.TextView) bindings[1];
        // Clears the binding tag on the item view, which the layout tags because it carries the
        // font expression.
        this.item.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // Bit 1 is the only flag, and it is exactly what executeBindings checks before setting
            // the font.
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
     * Applies the dirty bindings to the views.
     */
    @Override
    protected void executeBindings() {
        // Bit 1 comes only from invalidateAll, so the font is applied once per invalidation and
        // never from a data change.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // view logic cases
        if ((dirtyFlags & 1) != 0) {
            // apply variables to view
            FontBinding.setFont(item, "sigsem");
        }

    }

    @NonNull
    public static RecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container; bind() then
        // checks the root tag.
        return bind(inflater.inflate(R.layout.recycler_item, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerItemBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RecyclerItemBinding>inflate(inflater, R.layout.recycler_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemBinding bind(@NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, or one with a null tag, fails this equals and throws before
        // any cast is made.
        if (!"layout/recycler_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemBinding(bindingComponent, view);
    }
}

/*
 * Keeps references to one inflated image-slider card: the CardView root and its ImageView, which
 * is exposed as image. The no-parent inflate overloads inflate the layout and pass it to bind.
 * bind accepts only a view that carries this layout's tag and then runs the constructor. The
 * constructor resolves the views by slot, attaches the binding to the root and schedules a first
 * rebind. mDirtyFlags is the only mutable state, and it is read and written under the binding's
 * own lock.
 */
package id.norriria.gerebeksuroapps.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.norriria.gerebeksuroapps.R;

/**
 * Binds R.layout.layout_image_slider, an image card of the event image slider. No variables are declared, so the only binding work is clearing the dirty flag.
 */
public class LayoutImageSliderBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views with an id but no expression are found through this id-to-index map.
        sViewsWithIds.put(R.id.image, 1);
    }

    // views
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;

    /**
     * Starting at -1L sets every bit, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows the flags to 1.
     */
    private long mDirtyFlags = -1L;

    public LayoutImageSliderBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The last argument is 0 because no observable objects are registered, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // Two slots are mapped: slot 0 is the root CardView and slot 1 is the ImageView, found
        // through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.image = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        // Clears the layout tag that bind checked on the root; setRootTag then attaches this
        // binding to the root view instead.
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by the single
            // full-invalidation bit.
            mDirtyFlags = 1;
        }
        // The rebind is only scheduled here; executeBindings clears the flag when it runs later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int androidDataBinding) {
        switch (localFieldId) {
            // changeable variables
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so after a pass hasPendingBindings
            // returns false until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutImageSliderBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the new root is returned as is and bind
        // checks its tag.
        return bind(inflater.inflate(R.layout.layout_image_slider, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutImageSliderBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutImageSliderBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutImageSliderBinding>inflate(inflater, R.layout.layout_image_slider, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutImageSliderBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutImageSliderBinding bind(@NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view with any other tag, or with no tag, fails the check, because equals on null
        // returns false; the RuntimeException then reports the tag it found.
        if (!"layout/layout_image_slider_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutImageSliderBinding(bindingComponent, view);
    }
}

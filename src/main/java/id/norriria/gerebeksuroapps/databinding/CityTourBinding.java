/*
 * Binds the city tour list screen to a BaseViewModel, whose only observed property is its loading
 * state. Setting the view model, or a change in loading, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings takes and clears the bits, then shows the progress bar and hides the
 * list while loading, and does the opposite otherwise. The title font is applied only after a full
 * invalidation. Instances come from the static inflate and bind methods.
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

public class CityTourBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The app bar, toolbar and refresh layout are found by id and placed in slots 4 to 6. The
        // tagged root, title, list and progress bar fill slots 0 to 3.
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.refresh, 6);
    }
    // views
    @android.support.annotation.NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView1;
    @android.support.annotation.NonNull
    private final android.widget.ProgressBar mboundView3;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @android.support.annotation.NonNull
    public final android.support.v4.widget.SwipeRefreshLayout refresh;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    @android.support.annotation.Nullable
    private id.norriria.gerebeksuroapps.viewmodel.BaseViewModel mViewmodel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Declares one observed slot, which matches slot 0 in setViewmodel, and lets mapBindings fill
     * 7 slots. The closing invalidateAll turns the all-ones starting flags into 0x4 and schedules
     * the first pass.
     */
    public CityTourBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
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
        // refresh is only exposed as a field; nothing in this class sets its state.
        this.refresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[6];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
            setViewmodel((id.norriria.gerebeksuroapps.viewmodel.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves the loading listener to the new view model at slot 0 and sets 0x1. That reruns the
     * visibility branch but not the font. A null view model leaves isLoading false, so the list is
     * visible and the progress bar is gone.
     */
    public void setViewmodel(@Nullable id.norriria.gerebeksuroapps.viewmodel.BaseViewModel viewmodel) {
        updateRegistration(0, viewmodel);
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }
    @Nullable
    public id.norriria.gerebeksuroapps.viewmodel.BaseViewModel getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((id.norriria.gerebeksuroapps.viewmodel.BaseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(id.norriria.gerebeksuroapps.viewmodel.BaseViewModel Viewmodel, int fieldId) {
        // All properties changing counts as a new view model. A loading change sets the isLoading
        // bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Any property other than loading and the all-properties id is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int mboundView3Visibility = 0;
        int recyclerViewVisibility = 0;
        boolean isLoading = false;

        // Taking and clearing the flags under the lock means that bits set during the pass survive
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once per pass, after the flags are taken, so a view model set
        // since then keeps its bit for the next pass.
        id.norriria.gerebeksuroapps.viewmodel.BaseViewModel viewmodel = mViewmodel;

        // 0x7 is 0x4 | 0x2 | 0x1, meaning a full invalidation, a loading change or a new view
        // model. For example, a loading change leaves only 0x2, so both visibilities are
        // recomputed and the font branch, which needs 0x4, is skipped.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.isLoading
                    isLoading = viewmodel.isLoading();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(isLoading) {
                        dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }


                // read (viewmodel.isLoading) ? View.VISIBLE : View.GONE
                mboundView3Visibility = ((isLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (viewmodel.isLoading) ? View.GONE : View.VISIBLE
                recyclerViewVisibility = ((isLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Only invalidateAll sets 0x4, so the font is applied after a full invalidation and never
        // after a loading change.
        if ((dirtyFlags & 0x4L) != 0) {

            id.norriria.gerebeksuroapps.viewmodel.FontBinding.setFont(this.mboundView1, "sigsem");
        }
        // The progress bar and the list always receive opposite visibilities from the same
        // isLoading value.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView3.setVisibility(mboundView3Visibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
    }

    @NonNull
    public static CityTourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CityTourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, attaching the result to root only when attachToRoot is
        // true.
        return (CityTourBinding)DataBindingUtil.<CityTourBinding>inflate(inflater, R.layout.city_tour, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CityTourBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CityTourBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.city_tour, null, false), bindingComponent);
    }
    @NonNull
    public static CityTourBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CityTourBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view without the tag of the city_tour layout, including an untagged one, throws a
        // RuntimeException.
        if (!"layout/city_tour_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CityTourBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): viewmodel.isLoading
        flag 2 (0x4L): null
        flag 3 (0x8L): (viewmodel.isLoading) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): (viewmodel.isLoading) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): (viewmodel.isLoading) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): (viewmodel.isLoading) ? View.GONE : View.VISIBLE
    flag mapping end*/
}

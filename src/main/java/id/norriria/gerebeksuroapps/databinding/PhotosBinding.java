/*
 * Keeps the photos screen in step with a PhotosViewModel: a progress bar and a photo grid follow
 * the model's loading flag, and a header text gets a font once. setPhoto registers the model as
 * the single observed field (local id 0), onFieldChange turns its property events into bits of
 * mDirtyFlags, and executeBindings reads and clears those bits on rebind to decide which views to
 * touch. The static inflate and bind methods are the entry points. Each ends in the constructor,
 * which maps the views and marks everything dirty so the first pass sets every view.
 */
package id.norriria.gerebeksuroapps.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.norriria.gerebeksuroapps.BR;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.viewmodel.FontBinding;
import id.norriria.gerebeksuroapps.viewmodel.PhotosViewModel;

/**
 * Binds a PhotosViewModel to the photos layout. Loading shows the progress bar and hides the
 * photo grid; otherwise the reverse.
 */
public class PhotosBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with an id but no expression: slots 4 to 5 of the 6 mapBindings slots.
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
    }
    // views
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ProgressBar mboundView3;
    @NonNull
    public final RecyclerView recyclerPhotos;
    @NonNull
    public final Toolbar toolbar;
    // variables
    @Nullable
    private PhotosViewModel mPhoto;

    // state
    private long mDirtyFlags = -1L;

    /**
     * Passing 1 to the superclass reserves one observer slot, the one setPhoto fills at id 0.
     * mapBindings finds the 6 views by their binding tags: slots 0 to 3 are views with
     * expressions, and 4 and 5 come from sViewsWithIds.
     */
    public PhotosBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the binding tag on each bound view frees the tag for other use; setRootTag then
        // stores this binding on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerPhotos = (RecyclerView) bindings[2];
        this.recyclerPhotos.setTag(null);
        this.toolbar = (Toolbar) bindings[5];
        setRootTag(root);
        // The first rebind runs even before a model is set: with a null model photoIsLoading stays
        // false, so the grid shows and the progress bar is hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only flag 2 remains; that flag alone drives the font
                // block and also matches the 0x7 visibility mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any flag change until the next executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the photo variable is known; any other id returns false so the caller can tell it
        // was not applied.
        if (BR.photo == variableId) {
            setPhoto((PhotosViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPhoto(@Nullable PhotosViewModel Photo) {
        // Moves the slot-0 listener from any previous model to this one, so loading changes on the
        // new model reach onFieldChange.
        updateRegistration(0, Photo);
        this.mPhoto = Photo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.photo);
        super.requestRebind();
    }
    @Nullable
    public PhotosViewModel getPhoto() {
        return mPhoto;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePhoto((PhotosViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePhoto(PhotosViewModel Photo, int fieldId) {
        // BR._all arrives when the model reports that all its properties changed; it is handled
        // like setting a new model.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives during this
            // pass sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean photoIsLoading = false;
        int recyclerPhotosVisibility = 0;
        int mboundView3Visibility = 0;
        PhotosViewModel Photo = this.mPhoto;

        // Mask 0x7 covers a new model, a loading change and a full refresh, and any of them
        // recomputes both visibilities. Example: loading true gives the grid GONE and the progress
        // bar VISIBLE; false gives the reverse.
        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x7L) != 0) {

                        if (Photo != null) {
                            // read photo.loading
                            photoIsLoading = Photo.isLoading();
                        }
                    if((dirtyFlags & 0x7L) != 0) {
                        if(photoIsLoading) {
                                dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                        }
                    }

                        // read (photo.loading) ? View.GONE : View.VISIBLE
                        recyclerPhotosVisibility = ((photoIsLoading) ? (View.GONE) : (View.VISIBLE));
                        // read (photo.loading) ? View.VISIBLE : View.GONE
                        mboundView3Visibility = ((photoIsLoading) ? (View.VISIBLE) : (View.GONE));
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Fonts are set only on full invalidation.
            FontBinding.setFont(this.mboundView1, "sigsem");
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both visibilities are written in the same block from opposite choices, so after a
            // pass the grid and the progress bar are never both visible.
            this.mboundView3.setVisibility(mboundView3Visibility);
            this.recyclerPhotos.setVisibility(recyclerPhotosVisibility);
        }
    }

    @NonNull
    public static PhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with the given parent and attach choice, and the library builds this binding
        // from the layout.
        return (PhotosBinding)DataBindingUtil.<PhotosBinding>inflate(inflater, R.layout.photos, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PhotosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, so no parent layout params apply; bind then
        // checks the root's tag.
        return bind(inflater.inflate(R.layout.photos, null, false), bindingComponent);
    }
    @NonNull
    public static PhotosBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PhotosBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag names this layout. A view from any other layout is refused with a
        // RuntimeException instead of being cast wrongly.
        if (!"layout/photos_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PhotosBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): photo
        flag 1 (0x2L): photo.loading
        flag 2 (0x4L): null
        flag 3 (0x8L): (photo.loading) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): (photo.loading) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): (photo.loading) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): (photo.loading) ? View.GONE : View.VISIBLE
    flag mapping end*/
}

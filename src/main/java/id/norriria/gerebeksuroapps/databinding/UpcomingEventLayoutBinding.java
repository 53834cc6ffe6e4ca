/*
 * Binds an upcoming-event card to an UpcomingEventViewModel: its title and countDown strings fill
 * two text views, and the title also gets a custom font. The model is watched through observer
 * slot 0, so setting it, or a change it reports, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and touches only the views whose bits are set.
 * Every inflate and bind path ends in the constructor, whose full invalidation lets the first pass
 * fill the texts and the font.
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
import id.norriria.gerebeksuroapps.viewmodel.UpcomingEventViewModel;

public class UpcomingEventLayoutBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image, 3);
    }
    // views
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView image;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final TextView mboundView2;
    // variables
    @Nullable
    private UpcomingEventViewModel mUpcoming;

    // state
    private long mDirtyFlags = -1L;

    public UpcomingEventLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observer slot, used for the upcoming model at slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[3];
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x8 set, which both text masks and the font check include, so the first
        // pass sets the title, the countdown and the font.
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
        if (BR.upcoming == variableId) {
            setUpcoming((UpcomingEventViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUpcoming(@Nullable UpcomingEventViewModel Upcoming) {
        // Moves observation to the new model in slot 0 before storing it, so title and countDown
        // changes from it arrive at onFieldChange.
        updateRegistration(0, Upcoming);
        this.mUpcoming = Upcoming;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.upcoming);
        super.requestRebind();
    }
    @Nullable
    public UpcomingEventViewModel getUpcoming() {
        return mUpcoming;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is registered; any other slot id is answered with false.
                return onChangeUpcoming((UpcomingEventViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUpcoming(UpcomingEventViewModel Upcoming, int fieldId) {
        // A change of every property marks the whole object via bit 0x1. A title change touches
        // only bit 0x2, and a countdown change only bit 0x4.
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
        else if (fieldId == BR.countDown) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and resets them under the lock, so bits set by a change during this pass
        // are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Left null when Upcoming is null, which clears both texts instead of keeping old ones.
        java.lang.String UpcomingTitle = null;
        java.lang.String UpcomingCountDown = null;
        UpcomingEventViewModel Upcoming = this.mUpcoming;

        // Nothing is read unless some bit in 0xf is set. 0xb means model, title or full
        // invalidation, and 0xd means model, countDown or full invalidation. Example: a title-only
        // change sets 0x2; 0x2 & 0xb is nonzero, so the title is read and set, and 0x2 & 0xd is
        // zero, so the countdown text keeps its value.
        if ((dirtyFlags & 0xfL) != 0) {



                if ((dirtyFlags & 0xbL) != 0) {

                        if (Upcoming != null) {
                            // read Upcoming.title
                            UpcomingTitle = Upcoming.getTitle();
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {

                        if (Upcoming != null) {
                            // read Upcoming.countDown
                            UpcomingCountDown = Upcoming.getCountDown();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, UpcomingCountDown);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.title, UpcomingTitle);
        }
        // Bit 0x8 is set only by invalidateAll, so replacing the model or changing its fields
        // never reapplies the font.
        if ((dirtyFlags & 0x8L) != 0) {

            FontBinding.setFont(this.title, "sigsem");
        }
    }
    @NonNull
    public static UpcomingEventLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UpcomingEventLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (UpcomingEventLayoutBinding)DataBindingUtil.<UpcomingEventLayoutBinding>inflate(inflater, R.layout.upcoming_event_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UpcomingEventLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UpcomingEventLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then calls bind, so the same tag check guards this path
        // too.
        return bind(inflater.inflate(R.layout.upcoming_event_layout, null, false), bindingComponent);
    }
    @NonNull
    public static UpcomingEventLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UpcomingEventLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // bind throws unless the root's tag names this layout, for example when the view was
        // inflated from a different layout.
        if (!"layout/upcoming_event_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UpcomingEventLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): upcoming
        flag 1 (0x2L): upcoming.title
        flag 2 (0x4L): upcoming.countDown
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Keeps the events layout in step with an observable EventViewModel held in mEvent. setEvent, or
 * setVariable with BR.event, observes the model as local field 0, so each property change reaches
 * onChangeEvent, which ORs that property's bit into mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the flags under the lock, reads only the properties whose
 * masks match, and writes the title, the countdown and the progress bar's visibility; fonts go on
 * only with the full-rebind bit 0x10. The refresh layout, button, image and recycler are public
 * fields with no bound values.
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

/**
 * Binds an EventViewModel to the events tab: the main event's title and countdown in the header
 * card, and a progress bar while loading.
 */
public class EventsBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 9 hold views that have ids but no binding expression, out of 10 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 6);
        sViewsWithIds.put(R.id.btn_upcoming_event, 7);
        sViewsWithIds.put(R.id.image, 8);
        sViewsWithIds.put(R.id.upcoming_event_recycler, 9);
    }
    // views
    @android.support.annotation.NonNull
    public final android.support.v7.widget.CardView btnUpcomingEvent;
    @android.support.annotation.NonNull
    public final android.widget.ImageView image;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView1;
    @android.support.annotation.NonNull
    private final android.widget.ProgressBar mboundView2;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView3;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView4;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView5;
    @android.support.annotation.NonNull
    public final android.support.v4.widget.SwipeRefreshLayout refresh;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView upcomingEventRecycler;
    // variables
    @android.support.annotation.Nullable
    private id.norriria.gerebeksuroapps.viewmodel.EventViewModel mEvent;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public EventsBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observed local field, slot 0, which setEvent fills with the EventViewModel.
        super(bindingComponent, root, 1);
        // Ten slots; indexes 0 to 5 are the views found through their binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnUpcomingEvent = (android.support.v7.widget.CardView) bindings[7];
        this.image = (android.widget.ImageView) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tagged view has its marker cleared after mapping; refresh, btnUpcomingEvent, image
        // and upcomingEventRecycler are matched by id and left as they are.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.refresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[6];
        this.upcomingEventRecycler = (android.support.v7.widget.RecyclerView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops any pending property bits, which loses nothing, because every
                // mask tested in executeBindings includes 0x10.
                mDirtyFlags = 0x10L;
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
        // Any other id returns false, telling the caller the variable is not part of this layout;
        // a value for BR.event that is not an EventViewModel throws ClassCastException at the
        // cast.
        if (BR.event == variableId) {
            setEvent((id.norriria.gerebeksuroapps.viewmodel.EventViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvent(@Nullable id.norriria.gerebeksuroapps.viewmodel.EventViewModel Event) {
        // Moves the change observer to this model as local field 0, so its property changes reach
        // onFieldChange.
        updateRegistration(0, Event);
        this.mEvent = Event;
        synchronized(this) {
            // The model bit is in every value mask (0x13, 0x15, 0x19), so a new model, or null,
            // re-reads all three properties and rewrites the title, countdown and visibility; the
            // fonts need 0x10 and stay as set.
            mDirtyFlags |= 0x1L;
        }
        // Informs observers of this binding itself that its event variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }
    @Nullable
    public id.norriria.gerebeksuroapps.viewmodel.EventViewModel getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the EventViewModel, is observed; a true result asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEvent((id.norriria.gerebeksuroapps.viewmodel.EventViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEvent(id.norriria.gerebeksuroapps.viewmodel.EventViewModel Event, int fieldId) {
        // BR._all reports a change of the whole model, so it maps to the model bit and every bound
        // property is re-read.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.countDown) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // A property this layout does not bind returns false, so no rebind is scheduled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String EventCountDown = null;
        java.lang.String EventTitle = null;
        int mboundView2Visibility = 0;
        boolean EventIsLoading = false;
        // Read once so the whole pass works with one model reference.
        id.norriria.gerebeksuroapps.viewmodel.EventViewModel Event = mEvent;

        synchronized(this) {
            // Snapshot and clear under the lock: a change arriving during this pass sets fresh
            // bits and gets its own pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x13 = 0x10 | 0x2 | 0x1 (all, countDown, view model).
        if ((dirtyFlags & 0x13L) != 0) {


                // With a null model the string stays null, so the countdown text is cleared rather
                // than skipped.
                if (Event != null) {
                    // read Event.countDown
                    EventCountDown = Event.getCountDown();
                }
        }
        // 0x15 = 0x10 | 0x4 | 0x1 (all, loading, view model).
        if ((dirtyFlags & 0x15L) != 0) {


                // With a null model loading stays false, which makes the progress bar GONE.
                if (Event != null) {
                    // read Event.loading
                    EventIsLoading = Event.isLoading();
                }
            if((dirtyFlags & 0x15L) != 0) {
                if(EventIsLoading) {
                        // These branch bits are set on the local copy only, after the lock is
                        // released, so they never reach mDirtyFlags.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read (Event.loading) ? View.VISIBLE : View.GONE
                mboundView2Visibility = ((EventIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x19 = 0x10 | 0x8 | 0x1 (all, title, view model).
        if ((dirtyFlags & 0x19L) != 0) {


                if (Event != null) {
                    // read Event.title
                    EventTitle = Event.getTitle();
                }
        }
        // The fonts are set only after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            // mboundView1 and mboundView5 get a font here but no bound text; mboundView3 and
            // mboundView4 also get their texts below.
            id.norriria.gerebeksuroapps.viewmodel.FontBinding.setFont(this.mboundView1, "sigsem");
            id.norriria.gerebeksuroapps.viewmodel.FontBinding.setFont(this.mboundView3, "sigsem");
            id.norriria.gerebeksuroapps.viewmodel.FontBinding.setFont(this.mboundView4, "sigreg");
            id.norriria.gerebeksuroapps.viewmodel.FontBinding.setFont(this.mboundView5, "sigsem");
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Written under 0x15, the same mask as the read of loading, so the value set is always
            // the one just derived.
            this.mboundView2.setVisibility(mboundView2Visibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Title bit 0x8 matches only 0x19, so a title change rewrites mboundView3 and nothing
            // else.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, EventTitle);
        }
        // Example: a countDown change sets 0x2; 0x2 & 0x13 is nonzero, so the new countdown is
        // read and set on mboundView4, while 0x2 & 0x15 and 0x2 & 0x19 are zero, leaving the
        // progress bar and title alone.
        if ((dirtyFlags & 0x13L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, EventCountDown);
        }
    }

    @NonNull
    public static EventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.events into root, attaching it when attachToRoot is
        // true, and returns its binding.
        return (EventsBinding)DataBindingUtil.<EventsBinding>inflate(inflater, R.layout.events, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EventsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Null parent and no attach: the root's layout_ parameters have no parent to be resolved
        // against.
        return bind(inflater.inflate(R.layout.events, null, false), bindingComponent);
    }
    @NonNull
    public static EventsBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EventsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for the events layout, naming the tag that was found.
        if (!"layout/events_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EventsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): Event
        flag 1 (0x2L): Event.countDown
        flag 2 (0x4L): Event.loading
        flag 3 (0x8L): Event.title
        flag 4 (0x10L): null
        flag 5 (0x20L): (Event.loading) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): (Event.loading) ? View.VISIBLE : View.GONE
    flag mapping end*/
}

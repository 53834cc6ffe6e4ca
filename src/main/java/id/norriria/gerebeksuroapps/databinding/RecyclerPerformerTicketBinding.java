/*
 * Keeps one performer row in step with a ScheduleViewModel: the time text goes into the first
 * TextView and the performer text into the second. Setters and change callbacks only set bits in
 * mDirtyFlags under the object lock and then ask for a rebind. executeBindings later takes and
 * clears those bits and updates only the views they cover. Bit 0x1 means the whole model was
 * replaced, 0x2 and 0x4 mean one property changed, and 0x8 means everything, fonts included, must
 * be redone. Instances come from the static inflate and bind factories, which end in the
 * constructor.
 */
package id.norriria.gerebeksuroapps.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.norriria.gerebeksuroapps.BR;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.viewmodel.FontBinding;
import id.norriria.gerebeksuroapps.viewmodel.ScheduleViewModel;

/**
 * Binds the recycler_performer_ticket layout (one performer row of a ticket date's
 * schedule) to a ScheduleViewModel: time and performer.
 */
public class RecyclerPerformerTicketBinding extends ViewDataBinding  {

    /**
     * There are no included layouts and no id-only views, so mapBindings finds all three views
     * through their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Receives schedule.time; mboundView2 below receives schedule.performer.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // variables
    @Nullable
    private ScheduleViewModel mSchedule;

    // state
    private long mDirtyFlags = -1L;

    public RecyclerPerformerTicketBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, which setSchedule fills as slot 0.
        super(bindingComponent, root, 1);
        // Returns the root at index 0 and the two tagged TextViews at indexes 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag was only needed for the lookup above, so it is cleared on each mapped view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Links this binding to the root so it can be found from the view later.
        setRootTag(root);
        // Replaces the all-ones start value with 0x8, so the first pass sets both texts and both
        // fonts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 already covers every view and makes any
                // pending partial bits redundant.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the full-invalidation bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.schedule is accepted; other ids return false. A value of the wrong type fails at
        // the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.schedule == variableId) {
            setSchedule((ScheduleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSchedule(@Nullable ScheduleViewModel Schedule) {
        // Moves the slot-0 observer from the previous model to this one, so that later property
        // changes on the new model reach onFieldChange.
        updateRegistration(0, Schedule);
        this.mSchedule = Schedule;
        synchronized(this) {
            // 0x1 makes the next pass re-read both time and performer from the new model.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that its schedule variable changed.
        notifyPropertyChanged(BR.schedule);
        super.requestRebind();
    }
    @Nullable
    public ScheduleViewModel getSchedule() {
        return mSchedule;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; returning true asks the base class to schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSchedule((ScheduleViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a model property id to a dirty bit. BR._all gives 0x1, which refreshes both texts,
     * while performer or time alone give 0x2 or 0x4. Unknown ids return false, so no rebind is
     * requested.
     */
    private boolean onChangeSchedule(ScheduleViewModel Schedule, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.performer) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.time) {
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
        // Snapshot and clear under the lock, so a change that lands while the views are being
        // updated sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String SchedulePerformer = null;
        java.lang.String ScheduleTime = null;
        // A local copy makes this whole pass read one model, even if setSchedule runs meanwhile.
        ScheduleViewModel Schedule = this.mSchedule;

        // 0xf is every bit, so the getters are skipped entirely when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xb is 0x8, 0x2 and 0x1: performer is re-read on full invalidation, a new model
                // or a performer change. Example: if only performer changed, the flags are 0x2.
                // Then 0x2 & 0xb = 2, so performer is read, and 0x2 & 0xd = 0, so time is not.
                if ((dirtyFlags & 0xbL) != 0) {

                        // With no model the text stays null, and the view is then set to null.
                        if (Schedule != null) {
                            // read schedule.performer
                            SchedulePerformer = Schedule.getPerformer();
                        }
                }
                // 0xd is 0x8, 0x4 and 0x1, the same rule applied to time.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (Schedule != null) {
                            // read schedule.time
                            ScheduleTime = Schedule.getTime();
                        }
                }
        }
        // Uses the same mask as the read, so a view is written only when its value was computed in
        // this pass.
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, SchedulePerformer);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, ScheduleTime);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Fonts are set only on full invalidation.
            FontBinding.setFont(this.mboundView1, "sigreg");
            FontBinding.setFont(this.mboundView2, "sigsem");
        }
    }

    @NonNull
    public static RecyclerPerformerTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a DataBindingComponent use the process-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerPerformerTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which attaches the view to root only when attachToRoot
        // is true.
        return (RecyclerPerformerTicketBinding)DataBindingUtil.<RecyclerPerformerTicketBinding>inflate(inflater, R.layout.recycler_performer_ticket, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerPerformerTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerPerformerTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then passes the view through bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.recycler_performer_ticket, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerPerformerTicketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerPerformerTicketBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag set by the layout must match this layout exactly; a view from any other
        // layout is rejected with its actual tag in the message.
        if (!"layout/recycler_performer_ticket_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerPerformerTicketBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): schedule
        flag 1 (0x2L): schedule.performer
        flag 2 (0x4L): schedule.time
        flag 3 (0x8L): null
    flag mapping end*/
}

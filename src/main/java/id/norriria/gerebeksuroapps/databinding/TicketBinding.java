/*
 * Binds a TicketViewModel to the ticket layout through a bit set of dirty flags. setTicket
 * registers the model as observed field 0 and sets 0x1. Loading and login changes reported by the
 * model arrive through onFieldChange as 0x2 and 0x4, and invalidateAll sets 0x8. executeBindings
 * takes and zeroes the flags under the lock, reads isLoading and isLogin only for the groups whose
 * flags are set, and applies visibilities to the progress bar, the list and the sign-in button.
 * The static inflate and bind methods reject a root whose tag is not this layout's.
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
 * Binds a TicketViewModel to the ticket tab. Loading shows the progress bar and hides the list;
 * a signed-out user sees the sign-in button. The History button always shows: BuyTicket tells a
 * signed-out user to sign in first.
 */
public class TicketBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null: the layout has no included layouts with their own bindings.
        sIncludes = null;
        // Slots 6 to 8 hold views that have ids but no binding expression, out of 9 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.refresh, 8);
    }
    // views
    @android.support.annotation.NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @android.support.annotation.NonNull
    public final android.widget.Button btnHistory;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView1;
    @android.support.annotation.NonNull
    private final android.widget.ProgressBar mboundView5;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerTicket;
    @android.support.annotation.NonNull
    public final android.support.v4.widget.SwipeRefreshLayout refresh;
    @android.support.annotation.NonNull
    public final com.google.android.gms.common.SignInButton signInButton;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    @android.support.annotation.Nullable
    private id.norriria.gerebeksuroapps.viewmodel.TicketViewModel mTicket;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TicketBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 1 is one observed field, index 0, which is the view model used by
        // updateRegistration(0, ...) and by onFieldChange case 0.
        super(bindingComponent, root, 1);
        // Nine slots: 0 to 5 are views found by binding tags, 6 to 8 are the id-only views from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[6];
        this.btnHistory = (android.widget.Button) bindings[3];
        // Only views with binding expressions had tags to clear; appBar, refresh and toolbar are
        // found by id and keep their tags.
        this.btnHistory.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerTicket = (android.support.v7.widget.RecyclerView) bindings[4];
        this.recyclerTicket.setTag(null);
        this.refresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[8];
        this.signInButton = (com.google.android.gms.common.SignInButton) bindings[2];
        this.signInButton.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[7];
        setRootTag(root);
        // The first pass runs with no view model, so loading and login read as false: the progress
        // bar is GONE, the list VISIBLE and the sign-in button VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is contained in both masks 0xb and 0xd and in the font test, so this single
                // bit makes every binding run on the next pass.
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
        if (BR.ticket == variableId) {
            // A value of another type fails here with a ClassCastException.
            setTicket((id.norriria.gerebeksuroapps.viewmodel.TicketViewModel) variable);
        }
        else {
            // Any other id is refused with false so the caller knows this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setTicket(@Nullable id.norriria.gerebeksuroapps.viewmodel.TicketViewModel Ticket) {
        // Moves observation at local id 0 from the previous model to this one, so later property
        // changes reach onFieldChange.
        updateRegistration(0, Ticket);
        this.mTicket = Ticket;
        synchronized(this) {
            // 0x1 lies in both 0xb and 0xd, so a new model refreshes both the loading and the
            // login groups.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ticket);
        // requestRebind schedules executeBindings rather than running it here.
        super.requestRebind();
    }
    @Nullable
    public id.norriria.gerebeksuroapps.viewmodel.TicketViewModel getTicket() {
        return mTicket;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Index 0 is the model registered in setTicket; no other index is ever registered.
                return onChangeTicket((id.norriria.gerebeksuroapps.viewmodel.TicketViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTicket(id.norriria.gerebeksuroapps.viewmodel.TicketViewModel Ticket, int fieldId) {
        // BR._all means every property may have changed, so the whole model is marked dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
            // 0x2 is in 0xb only, so a loading change redraws the progress bar and list but leaves
            // the sign-in button alone.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.login) {
            // 0x4 is in 0xd only, so a login change touches just the sign-in button.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other properties return false, so they do not trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int mboundView5Visibility = 0;
        int recyclerTicketVisibility = 0;
        int signInButtonVisibility = 0;
        boolean TicketIsLoading = false;
        boolean TicketIsLogin = false;
        id.norriria.gerebeksuroapps.viewmodel.TicketViewModel Ticket = mTicket;

        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0xb = 0x8 | 0x2 | 0x1 (all, loading, view model).
        if ((dirtyFlags & 0xbL) != 0) {


                // With no model, loading stays false, so the list shows and the progress bar
                // hides.
                if (Ticket != null) {
                    // read Ticket.loading
                    TicketIsLoading = Ticket.isLoading();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(TicketIsLoading) {
                        dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }


                // read (Ticket.loading) ? View.VISIBLE : View.GONE
                mboundView5Visibility = ((TicketIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (Ticket.loading) ? View.GONE : View.VISIBLE
                recyclerTicketVisibility = ((TicketIsLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0xd = 0x8 | 0x4 | 0x1 (all, login, view model). With no view model the user counts as
        // signed out.
        if ((dirtyFlags & 0xdL) != 0) {


                // With no model, login stays false, so the sign-in button stays visible.
                if (Ticket != null) {
                    // read Ticket.login
                    TicketIsLogin = Ticket.isLogin();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(TicketIsLogin) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read (Ticket.login) ? View.GONE : View.VISIBLE
                signInButtonVisibility = ((TicketIsLogin) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Same mask as the read above, so the button is set only when its value was recomputed in
        // this pass.
        if ((dirtyFlags & 0xdL) != 0) {

            this.signInButton.setVisibility(signInButtonVisibility);
        }
        // The fonts are set only after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            // The History button and the slot-1 TextView get the same font name. A setTicket call
            // (0x1) or a loading change (0x2) does not reach this branch.
            id.norriria.gerebeksuroapps.viewmodel.FontBinding.setFont(this.btnHistory, "sigsem");
            id.norriria.gerebeksuroapps.viewmodel.FontBinding.setFont(this.mboundView1, "sigsem");
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Example: the model reports loading true with only 0x2 set, so 0x2 & 0xb is nonzero;
            // the progress bar becomes VISIBLE and the list GONE, while 0x2 & 0xd is 0 and the
            // sign-in button keeps its state.
            this.mboundView5.setVisibility(mboundView5Visibility);
            this.recyclerTicket.setVisibility(recyclerTicketVisibility);
        }
    }

    @NonNull
    public static TicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates against the given parent so the root takes that parent's layout params.
        return (TicketBinding)DataBindingUtil.<TicketBinding>inflate(inflater, R.layout.ticket, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent: inflates unattached, then bind checks the root's tag before building the
        // binding.
        return bind(inflater.inflate(R.layout.ticket, null, false), bindingComponent);
    }
    @NonNull
    public static TicketBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TicketBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root from R.layout.ticket carries this tag; any other root throws here.
        if (!"layout/ticket_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TicketBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): Ticket
        flag 1 (0x2L): Ticket.loading
        flag 2 (0x4L): Ticket.login
        flag 3 (0x8L): null
        flag 4 (0x10L): (Ticket.loading) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): (Ticket.loading) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): (Ticket.loading) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): (Ticket.loading) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): (Ticket.login) ? View.GONE : View.VISIBLE
        flag 9 (0x200L): (Ticket.login) ? View.GONE : View.VISIBLE
    flag mapping end*/
}

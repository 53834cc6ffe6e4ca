/*
 * Binds a ticket card layout to a TicketCardViewModel: the paket and price strings go into two
 * text views, and a custom font is applied to the first of them. Setting the model, or any change
 * the model reports, sets bits in mDirtyFlags and asks for a rebind. executeBindings later reads
 * and clears those bits to choose which getters to call and which views to update. Every static
 * inflate and bind path ends in the constructor, which runs one full invalidation so that the
 * first pass fills every view.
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
import id.norriria.gerebeksuroapps.viewmodel.TicketCardViewModel;

public class TicketCardBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image, 3);
    }
    // views
    @NonNull
    public final ImageView image;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // variables
    @Nullable
    private TicketCardViewModel mTicket;

    // state
    private long mDirtyFlags = -1L;

    public TicketCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument sizes the observer slots to one, which matches slot 0 used for the
        // ticket in setTicket and onFieldChange.
        super(bindingComponent, root, 1);
        // Four views: indexes 0 to 2 are the card and the two text views found by their tags, and
        // index 3 is the image found through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[3];
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets only bit 0x8, which falls in both the 0xb and 0xd masks, so the first pass sets the
        // font and both texts.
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
        if (BR.ticket == variableId) {
            setTicket((TicketCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTicket(@Nullable TicketCardViewModel Ticket) {
        // Registers the new model in observer slot 0 before storing it, so its later property
        // changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, Ticket);
        this.mTicket = Ticket;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ticket);
        super.requestRebind();
    }
    @Nullable
    public TicketCardViewModel getTicket() {
        return mTicket;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot ever registered, so any other slot id reports no change.
                return onChangeTicket((TicketCardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTicket(TicketCardViewModel Ticket, int fieldId) {
        // BR._all means the whole ticket changed. Bit 0x1 falls in both masks, so price and
        // paket are both read again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.paket) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.price) {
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
        // Copies and clears the flags under the lock; a change that arrives while the views are
        // being set marks fresh bits and requests another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both stay null when Ticket is null, so a null ticket clears the two texts rather than
        // leaving old values.
        java.lang.String TicketPaket = null;
        java.lang.String TicketPrice = null;
        TicketCardViewModel Ticket = this.mTicket;

        // 0xf is any bit. 0xd covers ticket, price or full invalidation, and 0xb covers ticket,
        // paket or full invalidation. For example, a price-only change sets 0x4: 0x4 & 0xd is
        // nonzero, so price is read and set, while 0x4 & 0xb is zero, so the paket text is left as
        // it is.
        if ((dirtyFlags & 0xfL) != 0) {



                if ((dirtyFlags & 0xdL) != 0) {

                        if (Ticket != null) {
                            // read Ticket.price
                            TicketPrice = Ticket.getPrice();
                        }
                }
                if ((dirtyFlags & 0xbL) != 0) {

                        if (Ticket != null) {
                            // read Ticket.paket
                            TicketPaket = Ticket.getPaket();
                        }
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, TicketPaket);
        }
        // Only bit 0x8 triggers this, so the font is set on invalidateAll and not when the ticket
        // or its fields change.
        if ((dirtyFlags & 0x8L) != 0) {

            FontBinding.setFont(this.mboundView1, "sigsem");
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, TicketPrice);
        }
    }
    @NonNull
    public static TicketCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TicketCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (TicketCardBinding)DataBindingUtil.<TicketCardBinding>inflate(inflater, R.layout.ticket_card, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TicketCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TicketCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.ticket_card, null, false), bindingComponent);
    }
    @NonNull
    public static TicketCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TicketCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must name this layout; a view from another layout, or one without that tag,
        // makes bind throw.
        if (!"layout/ticket_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TicketCardBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): ticket
        flag 1 (0x2L): ticket.paket
        flag 2 (0x4L): ticket.price
        flag 3 (0x8L): null
    flag mapping end*/
}

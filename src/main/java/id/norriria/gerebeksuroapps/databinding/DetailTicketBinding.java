/*
 * Keeps the ticket detail views in step with a DetailTicketViewModel that it observes. setDetail
 * registers the model in observed slot 0, and property change events come back through
 * onFieldChange and onChangeDetail. Those methods turn each BR field id into a dirty bit, and
 * requestRebind leads to executeBindings. That method reads only the properties whose own bit, the
 * model bit 0x1 or the full bit 0x100 is set, and pushes the values into the matching views. Every
 * dirty-bit access happens under the object's lock, and executeBindings takes a snapshot before
 * reading anything.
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
 * Binds a DetailTicketViewModel to the ticket detail screen: package name, price, remaining
 * tickets and quantity; the note EditText both ways (typed text is written back with setNote);
 * the T-shirt section only for packages with a T-shirt; sign-in or History by login state.
 */
public class DetailTicketBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other binding layouts.
        sIncludes = null;
        // Slots 17 to 24 hold views that have ids but no binding expression, out of 25 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 17);
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.recycler_item, 19);
        sViewsWithIds.put(R.id.date_spinner, 20);
        sViewsWithIds.put(R.id.recycler_schedule, 21);
        sViewsWithIds.put(R.id.btn_minus, 22);
        sViewsWithIds.put(R.id.btn_plus, 23);
        sViewsWithIds.put(R.id.recycler_kaos, 24);
    }
    // views
    @android.support.annotation.NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatButton btnBuyTicket;
    @android.support.annotation.NonNull
    public final android.widget.Button btnHistory;
    @android.support.annotation.NonNull
    public final android.widget.Button btnMinus;
    @android.support.annotation.NonNull
    public final android.widget.Button btnPlus;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatSpinner dateSpinner;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView1;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView10;
    @android.support.annotation.NonNull
    private final android.widget.EditText mboundView11;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView12;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView13;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView2;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView3;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView4;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView5;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView6;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView7;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView8;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView9;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerItem;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerKaos;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerSchedule;
    @android.support.annotation.NonNull
    public final com.google.android.gms.common.SignInButton signInButton;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    @android.support.annotation.Nullable
    private id.norriria.gerebeksuroapps.viewmodel.DetailTicketViewModel mDetail;
    // Inverse binding of detail.note: reads the typed text and passes it to the view model.
    private android.databinding.InverseBindingListener mboundView11androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the EditText's current text as a String at the moment of the edit.
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView11);
            // mDetail is read when the edit happens, so the text goes to whichever model is bound
            // at that time.
            id.norriria.gerebeksuroapps.viewmodel.DetailTicketViewModel Detail = mDetail;

            // With no model bound, the typed text is dropped and only the EditText holds it.
            if (Detail != null) {
                // write detail.note
                Detail.setNote(callbackArg_0);
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DetailTicketBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 1 is the number of observed slots; slot 0 is the one setDetail registers and
        // onFieldChange handles.
        super(bindingComponent, root, 1);
        // There are 25 slots: 0 to 16 are views found by their binding tags, and 17 to 24 are the
        // id-only views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[17];
        this.btnBuyTicket = (android.support.v7.widget.AppCompatButton) bindings[16];
        // Tagged views have their tags cleared once stored; id-only views such as the spinner, the
        // plus and minus buttons and the recycler views keep theirs.
        this.btnBuyTicket.setTag(null);
        this.btnHistory = (android.widget.Button) bindings[15];
        this.btnHistory.setTag(null);
        this.btnMinus = (android.widget.Button) bindings[22];
        this.btnPlus = (android.widget.Button) bindings[23];
        this.dateSpinner = (android.support.v7.widget.AppCompatSpinner) bindings[20];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.EditText) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerItem = (android.support.v7.widget.RecyclerView) bindings[19];
        this.recyclerKaos = (android.support.v7.widget.RecyclerView) bindings[24];
        this.recyclerSchedule = (android.support.v7.widget.RecyclerView) bindings[21];
        this.signInButton = (com.google.android.gms.common.SignInButton) bindings[14];
        this.signInButton.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[18];
        setRootTag(root);
        // Sets 0x100 so the first pass reads every property even before a model is set; with no
        // model it shows the defaults traced in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any bits already pending, which is harmless because every mask
                // in executeBindings includes 0x100.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not run since the last change or invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.detail is accepted and other ids return false; for BR.detail, a value of another
        // type fails the cast with ClassCastException.
        if (BR.detail == variableId) {
            setDetail((id.norriria.gerebeksuroapps.viewmodel.DetailTicketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetail(@Nullable id.norriria.gerebeksuroapps.viewmodel.DetailTicketViewModel Detail) {
        // Registers the new model in observed slot 0, so its property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Detail);
        this.mDetail = Detail;
        synchronized(this) {
            // Bit 0x1 is part of every property mask, so the next pass re-reads all seven
            // properties; fonts and the watcher need 0x100 and are not reapplied.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its detail variable changed.
        notifyPropertyChanged(BR.detail);
        // Schedules executeBindings instead of running it now.
        super.requestRebind();
    }
    @Nullable
    public id.norriria.gerebeksuroapps.viewmodel.DetailTicketViewModel getDetail() {
        return mDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot; any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeDetail((id.norriria.gerebeksuroapps.viewmodel.DetailTicketViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetail(id.norriria.gerebeksuroapps.viewmodel.DetailTicketViewModel Detail, int fieldId) {
        // BR._all means any property may have changed, so it sets 0x1, which makes the next pass
        // read every property.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.kaos) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.login) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.note) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.packageName) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.price) {
            // Example: a price change sets 0x20, which the 0x121 mask in executeBindings picks up.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.qty) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.sisaTiket) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Any other field id returns false, meaning the change does not call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean DetailIsKaos = false;
        boolean DetailIsLogin = false;
        java.lang.String DetailNote = null;
        java.lang.String DetailPackageName = null;
        java.lang.String DetailPrice = null;
        java.lang.String DetailQty = null;
        java.lang.String DetailSisaTiket = null;
        // These defaults equal View.VISIBLE, which is 0, but each one is used only under a mask
        // that first assigns it.
        int mboundView12Visibility = 0;
        int signInButtonVisibility = 0;
        int btnHistoryVisibility = 0;
        // The model is read once and used for every property read in this pass.
        id.norriria.gerebeksuroapps.viewmodel.DetailTicketViewModel Detail = mDetail;

        synchronized(this) {
            // Snapshot and clear happen together under the lock, so a change that arrives while
            // the views are updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Each read mask is 0x100 (all) | the property's bit | 0x1 (view model).
        if ((dirtyFlags & 0x103L) != 0) {


                // With no model every read is skipped and the defaults stand: kaos and login are
                // false, so the T-shirt section is GONE, and the texts are null.
                if (Detail != null) {
                    // read Detail.kaos
                    DetailIsKaos = Detail.isKaos();
                }
            if((dirtyFlags & 0x103L) != 0) {
                if(DetailIsKaos) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read (Detail.kaos) ? View.VISIBLE : View.GONE
                mboundView12Visibility = ((DetailIsKaos) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x105L) != 0) {


                if (Detail != null) {
                    // read Detail.login
                    DetailIsLogin = Detail.isLogin();
                }
            if((dirtyFlags & 0x105L) != 0) {
                if(DetailIsLogin) {
                        dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                }
            }


                // read (Detail.login) ? View.VISIBLE : View.GONE
                btnHistoryVisibility = ((DetailIsLogin) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (Detail.login) ? View.GONE : View.VISIBLE
                signInButtonVisibility = ((DetailIsLogin) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x109L) != 0) {


                if (Detail != null) {
                    // read Detail.note
                    DetailNote = Detail.getNote();
                }
        }
        if ((dirtyFlags & 0x111L) != 0) {


                if (Detail != null) {
                    // read Detail.packageName
                    DetailPackageName = Detail.getPackageName();
                }
        }
        // Example: a price change alone leaves 0x20; 0x121 & 0x20 is non-zero, so price is read,
        // while every other mask gives 0, so below only mboundView3 gets new text.
        if ((dirtyFlags & 0x121L) != 0) {


                if (Detail != null) {
                    // read Detail.price
                    DetailPrice = Detail.getPrice();
                }
        }
        if ((dirtyFlags & 0x141L) != 0) {


                if (Detail != null) {
                    // read Detail.qty
                    DetailQty = Detail.getQty();
                }
        }
        if ((dirtyFlags & 0x181L) != 0) {


                if (Detail != null) {
                    // read Detail.sisaTiket
                    DetailSisaTiket = Detail.getSisaTiket();
                }
        }
        // Example: login true gives btnHistory VISIBLE and the sign-in button GONE, and false
        // swaps them, so exactly one of the two is shown.
        if ((dirtyFlags & 0x105L) != 0) {

            this.btnHistory.setVisibility(btnHistoryVisibility);
            this.signInButton.setVisibility(signInButtonVisibility);
        }
        // The fonts, and the watcher that writes the typed note back, are set only after
        // invalidateAll.
        if ((dirtyFlags & 0x100L) != 0) {

            // mboundView6 alone gets sigreg and the other eleven views here get sigsem;
            // mboundView3 and the note EditText get no font in this block.
            id.norriria.gerebeksuroapps.viewmodel.FontBinding.setFont(this.btnBuyTicket, "sigsem");
            id.norriria.gerebeksuroapps.viewmodel.FontBinding.setFont(this.btnHistory, "sigsem");
            id.norriria.gerebeksuroapps.viewmodel.FontBinding.setFont(this.mboundView1, "sigsem");
            id.norriria.gerebeksuroapps.viewmodel.FontBinding.setFont(this.mboundView10, "sigsem");
            id.norriria.gerebeksuroapps.viewmodel.FontBinding.setFont(this.mboundView13, "sigsem");
            id.norriria.gerebeksuroapps.viewmodel.FontBinding.setFont(this.mboundView2, "sigsem");
            id.norriria.gerebeksuroapps.viewmodel.FontBinding.setFont(this.mboundView4, "sigsem");
            id.norriria.gerebeksuroapps.viewmodel.FontBinding.setFont(this.mboundView5, "sigsem");
            id.norriria.gerebeksuroapps.viewmodel.FontBinding.setFont(this.mboundView6, "sigreg");
            id.norriria.gerebeksuroapps.viewmodel.FontBinding.setFont(this.mboundView7, "sigsem");
            id.norriria.gerebeksuroapps.viewmodel.FontBinding.setFont(this.mboundView8, "sigsem");
            id.norriria.gerebeksuroapps.viewmodel.FontBinding.setFont(this.mboundView9, "sigsem");
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // setText leaves the view alone when the text is unchanged, so writing back what was
            // typed does not loop.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, DetailNote);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // On the first pass the note is set by the setText call above before this watcher
            // exists, so that initial text is not written back to the model.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView11, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView11androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            // The T-shirt section is shown only when kaos is true.
            this.mboundView12.setVisibility(mboundView12Visibility);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, DetailPackageName);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, DetailPrice);
        }
        // The remaining-ticket count goes to mboundView6, the one text view given the sigreg font.
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, DetailSisaTiket);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, DetailQty);
        }
    }

    @NonNull
    public static DetailTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DetailTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and creates the binding for it.
        return (DetailTicketBinding)DataBindingUtil.<DetailTicketBinding>inflate(inflater, R.layout.detail_ticket, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DetailTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DetailTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Parentless inflation is routed through bind, so the root tag is checked.
        return bind(inflater.inflate(R.layout.detail_ticket, null, false), bindingComponent);
    }
    @NonNull
    public static DetailTicketBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DetailTicketBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of detail_ticket must carry this layout tag; any other tag, or none, throws
        // before any cast.
        if (!"layout/detail_ticket_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DetailTicketBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): Detail
        flag 1 (0x2L): Detail.kaos
        flag 2 (0x4L): Detail.login
        flag 3 (0x8L): Detail.note
        flag 4 (0x10L): Detail.packageName
        flag 5 (0x20L): Detail.price
        flag 6 (0x40L): Detail.qty
        flag 7 (0x80L): Detail.sisaTiket
        flag 8 (0x100L): null
        flag 9 (0x200L): (Detail.kaos) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): (Detail.kaos) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): (Detail.login) ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): (Detail.login) ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): (Detail.login) ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): (Detail.login) ? View.GONE : View.VISIBLE
    flag mapping end*/
}

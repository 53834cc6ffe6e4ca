/*
 * Connects the history_detail layout to a HistoryDetailViewModel, turning the model's strings into
 * text and its flags into VISIBLE or GONE visibility. The static inflate and bind methods build an
 * instance; the constructor resolves the views from the inflated tree and then asks for a first
 * full pass. setDetail swaps the model and registers a listener on it, so each later property
 * change reaches onChangeDetail and sets one bit in a shared dirty mask. executeBindings then
 * takes and clears that mask under a lock and updates only the views whose mask test hits a set
 * bit, so one changed property touches only its own views.
 */
package id.norriria.gerebeksuroapps.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.norriria.gerebeksuroapps.BR;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.viewmodel.FontBinding;
import id.norriria.gerebeksuroapps.viewmodel.HistoryDetailViewModel;

public class HistoryDetailBinding extends ViewDataBinding {
    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no nested bindings
     * to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, keyed by resource id and mapped to their
     * slots (20 to 23) in the array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 20 to 23 follow the expression-bound slots 0 to 19, so the constructor reads app
        // bar, toolbar, card and QR image from indices 20, 21, 22 and 23.
        sViewsWithIds.put(R.id.app_bar, 20);
        sViewsWithIds.put(R.id.toolbar, 21);
        sViewsWithIds.put(R.id.card_status, 22);
        sViewsWithIds.put(R.id.qr_code, 23);
    }
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final AppCompatButton btnKonfirmasi;
    @NonNull
    public final CardView cardStatus;
    @NonNull
    public final ImageView qrCode;
    @NonNull
    public final RecyclerView recyclerBank;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Current model, or null when none is set; executeBindings reads it once per pass into a
     * local.
     */
    @Nullable
    private HistoryDetailViewModel mDetail;
    /**
     * Each mboundViewN is the view found at slot N of the bindings array; these are bound by
     * expressions but have no id, so they stay private.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final LinearLayout mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final LinearLayout mboundView17;
    @NonNull
    private final ProgressBar mboundView18;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    /**
     * Bit per source of change: 0x1 model replaced or all its properties, 0x2 status, 0x4 title,
     * 0x8 jmlDate, 0x10 amount, 0x20 strPending, 0x40 pending, 0x80 paid, 0x100 onProcess, 0x200
     * checkedIn, 0x400 cancelled, 0x800 deadline, 0x1000 loading, 0x2000 full rebind. Guarded by
     * synchronizing on this.
     */
    private long mDirtyFlags = -1L;

    public HistoryDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, slot 0, which setDetail fills with the model.
        super(bindingComponent, root, 1);
        // Walks the inflated tree once and returns an array of 24 views indexed by slot; an index
        // holds a view only if it is either tagged for binding or listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[20];
        this.btnKonfirmasi = (AppCompatButton) bindings[19];
        // Each expression-bound view gets its tag cleared after lookup so the tag is free for
        // other uses; the four id-only views skip this step.
        this.btnKonfirmasi.setTag(null);
        this.cardStatus = (CardView) bindings[22];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (ProgressBar) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.qrCode = (ImageView) bindings[23];
        this.recyclerBank = (RecyclerView) bindings[15];
        this.recyclerBank.setTag(null);
        this.toolbar = (Toolbar) bindings[21];
        // Stores this binding on the root view so it can later be fetched back from that view.
        setRootTag(root);
        // Forces a first executeBindings pass, so fonts and default visibilities are applied even
        // before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2000 is part of every mask in executeBindings, so
                // that single bit already re-runs every binding, and any bits pending before are
                // covered.
                mDirtyFlags = 8192L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; the layout has no included
            // bindings whose state would also need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.detail is accepted and false is returned for any other id; a value that is not a
     * HistoryDetailViewModel fails at the cast, while null is passed through and clears the model.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // detail
        if (BR.detail == variableId) {
            setDetail((HistoryDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetail(@Nullable HistoryDetailViewModel Detail) {
        // Moves the change listener in slot 0 from the old model to the new one, so later property
        // changes on the new model arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, Detail);
        this.mDetail = Detail;
        synchronized(this) {
            // Bit 0x1 is in every model mask in executeBindings, so all text and visibility
            // bindings refresh; fonts do not, since they are keyed to 0x2000 only.
            mDirtyFlags |= 0x1L;
        }
        // The binding itself is observable, so listeners watching its detail property hear about
        // the swap.
        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }
    @Nullable
    public HistoryDetailViewModel getDetail() {
        return mDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object; returning true makes the base class schedule a
        // rebind, false leaves the view untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeDetail((HistoryDetailViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each model property id to its own dirty bit. For example, BR.pending sets 0x40.
     * An unknown id returns false and causes no rebind.
     */
    private boolean onChangeDetail(HistoryDetailViewModel Detail, int fieldId) {
        // whole object
        if (fieldId == BR._all) {
            // Setting bit 0x1 rather than all thirteen property bits is enough, because each
            // property mask already includes 0x1.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // status
        if (fieldId == BR.status) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // title
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // jmlDate
        else if (fieldId == BR.jmlDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // amount
        else if (fieldId == BR.amount) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // strPending
        else if (fieldId == BR.strPending) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // pending
        else if (fieldId == BR.pending) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // paid
        else if (fieldId == BR.paid) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // onProcess
        else if (fieldId == BR.onProcess) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // checkedIn
        else if (fieldId == BR.checkedIn) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // cancelled
        else if (fieldId == BR.cancelled) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // deadline
        else if (fieldId == BR.deadline) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // loading
        else if (fieldId == BR.loading) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking a copy and zeroing the shared mask in one locked step means a change arriving
        // mid-pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when detail is null: null text and false
        // flags, which give GONE for every status view, with the progress bar GONE and
        // recyclerBank VISIBLE.
        java.lang.String detailStrPending = null;
        java.lang.String detailAmount = null;
        int detailIsOnProcessViewVISIBLEViewGONE = 0;
        int detailIsCheckedInViewVISIBLEViewGONE = 0;
        java.lang.String detailStatus = null;
        java.lang.String detailJmlDate = null;
        int detailIsCancelledViewVISIBLEViewGONE = 0;
        java.lang.String detailTitle = null;
        int detailIsPendingViewVISIBLEViewGONE = 0;
        int detailIsPaidViewVISIBLEViewGONE = 0;
        java.lang.String detailDeadline = null;
        int detailIsLoadingViewVISIBLERecyclerBankViewGONE = 0;
        id.norriria.gerebeksuroapps.viewmodel.HistoryDetailViewModel detail = mDetail;
        int detailIsLoadingViewGONEViewVISIBLERecyclerBankViewVISIBLE = 0;
        boolean detailIsCheckedIn = false;
        boolean detailIsOnProcess = false;
        boolean detailIsPending = false;
        boolean detailIsPaid = false;
        boolean detailIsLoading = false;
        boolean detailIsCancelled = false;

        // 0x3fff covers bits 0x1 through 0x2000, so the model is read only when some binding could
        // need it.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Mask 0x2201 is checkedIn, model replaced, or full rebind; the same pattern holds for
            // each block below, with the property bit changing.
            if ((dirtyFlags & 0x2201L) != 0) {
                    if (detail != null) {
                        // read detail.isCheckedIn
                        detailIsCheckedIn = detail.isCheckedIn();
                    }
                if((dirtyFlags & 0x2201L) != 0) {
                    if(detailIsCheckedIn) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read detail.isCheckedIn ? View.VISIBLE : View.GONE
                    detailIsCheckedInViewVISIBLEViewGONE = ((detailIsCheckedIn) ? (View.VISIBLE) : (View.GONE));
            }
            // Example: a loading change sets 0x1000, and 0x3001 & 0x1000 is nonzero, so isLoading
            // is read; the status, title and other blocks skip because their masks lack 0x1000.
            if ((dirtyFlags & 0x3001L) != 0) {
                    if (detail != null) {
                        // read detail.isLoading
                        detailIsLoading = detail.isLoading();
                    }
                if((dirtyFlags & 0x3001L) != 0) {
                    if(detailIsLoading) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x4000000L;
                    }
                }
                    // read detail.isLoading ? View.VISIBLE : View.GONE
                    detailIsLoadingViewVISIBLERecyclerBankViewGONE = ((detailIsLoading) ? (View.VISIBLE) : (View.GONE));
                    // read detail.isLoading ? View.GONE : View.VISIBLE
                    detailIsLoadingViewGONEViewVISIBLERecyclerBankViewVISIBLE = ((detailIsLoading) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x2081L) != 0) {
                    if (detail != null) {
                        // read detail.isPaid
                        detailIsPaid = detail.isPaid();
                    }
                if((dirtyFlags & 0x2081L) != 0) {
                    if(detailIsPaid) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                    // read detail.isPaid ? View.VISIBLE : View.GONE
                    detailIsPaidViewVISIBLEViewGONE = ((detailIsPaid) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x2021L) != 0) {
                    if (detail != null) {
                        // read detail.strPending
                        detailStrPending = detail.getStrPending();
                    }
            }
            if ((dirtyFlags & 0x2011L) != 0) {
                    if (detail != null) {
                        // read detail.amount
                        detailAmount = detail.getAmount();
                    }
            }
            if ((dirtyFlags & 0x2101L) != 0) {
                    if (detail != null) {
                        // read detail.isOnProcess
                        detailIsOnProcess = detail.isOnProcess();
                    }
                if((dirtyFlags & 0x2101L) != 0) {
                    if(detailIsOnProcess) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read detail.isOnProcess ? View.VISIBLE : View.GONE
                    detailIsOnProcessViewVISIBLEViewGONE = ((detailIsOnProcess) ? (View.VISIBLE) : (View.GONE));
            }
            // Mask 0x2003: a status change sets 0x2, so only the status text is read here and
            // later set on mboundView2.
            if ((dirtyFlags & 0x2003L) != 0) {
                    if (detail != null) {
                        // read detail.status
                        detailStatus = detail.getStatus();
                    }
            }
            if ((dirtyFlags & 0x2009L) != 0) {
                    if (detail != null) {
                        // read detail.jmlDate
                        detailJmlDate = detail.getJmlDate();
                    }
            }
            if ((dirtyFlags & 0x2401L) != 0) {
                    if (detail != null) {
                        // read detail.isCancelled
                        detailIsCancelled = detail.isCancelled();
                    }
                if((dirtyFlags & 0x2401L) != 0) {
                    if(detailIsCancelled) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read detail.isCancelled ? View.VISIBLE : View.GONE
                    detailIsCancelledViewVISIBLEViewGONE = ((detailIsCancelled) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x2005L) != 0) {
                    if (detail != null) {
                        // read detail.title
                        detailTitle = detail.getTitle();
                    }
            }
            if ((dirtyFlags & 0x2041L) != 0) {
                    if (detail != null) {
                        // read detail.isPending
                        detailIsPending = detail.isPending();
                    }
                if((dirtyFlags & 0x2041L) != 0) {
                    if(detailIsPending) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                    // read detail.isPending ? View.VISIBLE : View.GONE
                    detailIsPendingViewVISIBLEViewGONE = ((detailIsPending) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x2801L) != 0) {
                    if (detail != null) {
                        // read detail.deadline
                        detailDeadline = detail.getDeadline();
                    }
            }
        }
        // Six views, including the confirm button and the deadline text, share the pending
        // visibility, so they appear and disappear together.
        if ((dirtyFlags & 0x2041L) != 0) {

            this.btnKonfirmasi.setVisibility(detailIsPendingViewVISIBLEViewGONE);
            this.mboundView11.setVisibility(detailIsPendingViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(detailIsPendingViewVISIBLEViewGONE);
            this.mboundView13.setVisibility(detailIsPendingViewVISIBLEViewGONE);
            this.mboundView16.setVisibility(detailIsPendingViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(detailIsPendingViewVISIBLEViewGONE);
        }
        // Fonts depend on no model data, so they are applied only on a full rebind: once after
        // construction and again after each invalidateAll call.
        if ((dirtyFlags & 0x2000L) != 0) {

            FontBinding.setFont(this.btnKonfirmasi, "sigsem");
            FontBinding.setFont(this.mboundView1, "sigsem");
            FontBinding.setFont(this.mboundView10, "sigreg");
            FontBinding.setFont(this.mboundView11, "sigreg");
            FontBinding.setFont(this.mboundView12, "sigreg");
            FontBinding.setFont(this.mboundView14, "sigreg");
            FontBinding.setFont(this.mboundView16, "sigreg");
            FontBinding.setFont(this.mboundView2, "sigreg");
            FontBinding.setFont(this.mboundView3, "sigsem");
            FontBinding.setFont(this.mboundView4, "sigreg");
            FontBinding.setFont(this.mboundView5, "sigsem");
            FontBinding.setFont(this.mboundView6, "sigreg");
            FontBinding.setFont(this.mboundView7, "sigreg");
            FontBinding.setFont(this.mboundView8, "sigreg");
            FontBinding.setFont(this.mboundView9, "sigreg");
        }
        if ((dirtyFlags & 0x2401L) != 0) {

            this.mboundView10.setVisibility(detailIsCancelledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2801L) != 0) {

            // The deadline text is set whenever the deadline changes, even while its view is
            // hidden because the model is not pending.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, detailDeadline);
        }
        if ((dirtyFlags & 0x2081L) != 0) {

            // Paid status drives two views together, mboundView17 and mboundView7.
            this.mboundView17.setVisibility(detailIsPaidViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(detailIsPaidViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            // Both views are updated under one mask, so the progress bar and the bank list always
            // switch in the same pass.
            this.mboundView18.setVisibility(detailIsLoadingViewVISIBLERecyclerBankViewGONE);
            this.recyclerBank.setVisibility(detailIsLoadingViewGONEViewVISIBLERecyclerBankViewVISIBLE);
        }
        if ((dirtyFlags & 0x2003L) != 0) {

            // Example: after setDetail, mask 0x2003 matches bit 0x1, so the status text is written
            // even if status itself did not change; a null status passes null to setText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, detailStatus);
        }
        if ((dirtyFlags & 0x2005L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, detailTitle);
        }
        if ((dirtyFlags & 0x2009L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, detailJmlDate);
        }
        if ((dirtyFlags & 0x2011L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, detailAmount);
        }
        if ((dirtyFlags & 0x2021L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, detailStrPending);
        }
        if ((dirtyFlags & 0x2101L) != 0) {

            // mboundView8, mboundView9 and mboundView10 each take the visibility of one flag:
            // on-process, checked-in and cancelled respectively.
            this.mboundView8.setVisibility(detailIsOnProcessViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2201L) != 0) {

            this.mboundView9.setVisibility(detailIsCheckedInViewVISIBLEViewGONE);
        }
    }

    @NonNull
    public static HistoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which may be null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HistoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil handles inflation into the given parent and attaching, then builds the
        // binding through the class's registered mapper.
        return (HistoryDetailBinding)DataBindingUtil.<HistoryDetailBinding>inflate(inflater, id.norriria.gerebeksuroapps.R.layout.history_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HistoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, so layout params from the root tag are not
        // applied; bind then checks the tag and builds the binding.
        return bind(inflater.inflate(id.norriria.gerebeksuroapps.R.layout.history_detail, null, false), bindingComponent);
    }
    @NonNull
    public static HistoryDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HistoryDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of history_detail carries this tag, so a view inflated from any other layout,
        // or one with no tag, fails here with a RuntimeException naming the tag it found.
        if (!"layout/history_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HistoryDetailBinding(bindingComponent, view);
    }
}

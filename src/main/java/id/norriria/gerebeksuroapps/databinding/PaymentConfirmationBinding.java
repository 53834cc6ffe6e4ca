/*
 * Drives the payment confirmation screen from one PaymentConfirmationViewModel. setPayment
 * registers the view model at local id 0, so its loading notices arrive in onChangePayment, which
 * sets dirty bits and triggers a rebind. executeBindings reads isLoading once and derives two
 * opposite visibilities, one for the progress bar and one for the bank RecyclerView. On full
 * invalidation it also applies font names to the button and four text views. The app bar, toolbar
 * and image have no expressions; they are only looked up and exposed to the caller. mDirtyFlags is
 * the state shared by the setter, the change callback and the rebind pass, and it is accessed
 * under the binding's lock.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.norriria.gerebeksuroapps.BR;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.viewmodel.FontBinding;
import id.norriria.gerebeksuroapps.viewmodel.PaymentConfirmationViewModel;

/**
 * Binds a PaymentConfirmationViewModel to the payment_confirmation layout. Loading shows the
 * progress bar and hides the bank list; otherwise the reverse. The transfer photo goes into
 * image, which the activity also uses as the button that picks it.
 */
public class PaymentConfirmationBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with an id but no expression: slots 8 to 10 of the 11 mapBindings slots.
        sViewsWithIds.put(R.id.app_bar, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.image, 10);
    }
    // views
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Button btnKirim;
    @NonNull
    public final ImageView image;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final ProgressBar mboundView6;
    @NonNull
    public final RecyclerView recyclerBank;
    @NonNull
    public final Toolbar toolbar;
    // variables
    @Nullable
    private PaymentConfirmationViewModel mPayment;

    // state
    private long mDirtyFlags = -1L;

    /**
     * mDirtyFlags starts at -1L, with every bit set, so the binding counts as pending until
     * invalidateAll at the end of this constructor replaces the bits with 0x4.
     */
    public PaymentConfirmationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot: the view model is watched at local id 0.
        super(bindingComponent, root, 1);
        // Slots 0 to 7 hold the views used by expressions, for example recyclerBank in slot 5 and
        // btnKirim in slot 7; slots 8 to 10 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[8];
        this.btnKirim = (Button) bindings[7];
        this.btnKirim.setTag(null);
        this.image = (ImageView) bindings[10];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.recyclerBank = (RecyclerView) bindings[5];
        this.recyclerBank.setTag(null);
        this.toolbar = (Toolbar) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 drops any earlier bits; with this bit set, executeBindings applies
                // the fonts and sets the visibilities.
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
        if (BR.payment == variableId) {
            // A non-null value of another type throws ClassCastException here; null clears the
            // view model.
            setPayment((PaymentConfirmationViewModel) variable);
        }
        else {
            // False means this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPayment(@Nullable PaymentConfirmationViewModel Payment) {
        // Moves the property listener at local id 0 to the new view model, so its loading notices
        // reach onFieldChange.
        updateRegistration(0, Payment);
        this.mPayment = Payment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its payment variable changed, before the rebind is
        // requested.
        notifyPropertyChanged(BR.payment);
        super.requestRebind();
    }
    @Nullable
    public PaymentConfirmationViewModel getPayment() {
        return mPayment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the slot registered in setPayment.
                return onChangePayment((PaymentConfirmationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePayment(PaymentConfirmationViewModel Payment, int fieldId) {
        // A notice for every property is handled like a new view model and marks bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
            // Bit 0x2 marks a change of loading alone.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other properties do not affect this layout, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when payment is null: loading counts as false, so the bank list is
        // shown and the progress bar is hidden.
        boolean paymentIsLoading = false;
        int recyclerBankVisibility = 0;
        int mboundView6Visibility = 0;
        PaymentConfirmationViewModel Payment = this.mPayment;

        // 0x7 covers the view model, loading and full-invalidation bits, so any one of them causes
        // isLoading to be read again.
        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x7L) != 0) {

                        if (Payment != null) {
                            // read payment.loading
                            paymentIsLoading = Payment.isLoading();
                        }
                    if((dirtyFlags & 0x7L) != 0) {
                        // The branch bits follow the flag mapping at the end: true marks 0x10 and
                        // 0x40, false marks 0x8 and 0x20. They are set only in the local copy, so
                        // mDirtyFlags is left unchanged.
                        if(paymentIsLoading) {
                                dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                        }
                    }

                        // read (payment.loading) ? View.GONE : View.VISIBLE
                        recyclerBankVisibility = ((paymentIsLoading) ? (View.GONE) : (View.VISIBLE));
                        // read (payment.loading) ? View.VISIBLE : View.GONE
                        mboundView6Visibility = ((paymentIsLoading) ? (View.VISIBLE) : (View.GONE));
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Fonts are set only on full invalidation.
            FontBinding.setFont(this.btnKirim, "sigsem");
            FontBinding.setFont(this.mboundView1, "sigsem");
            FontBinding.setFont(this.mboundView2, "sigsem");
            // mboundView3 is the only view given the name sigreg; the other four get sigsem.
            FontBinding.setFont(this.mboundView3, "sigreg");
            FontBinding.setFont(this.mboundView4, "sigsem");
        }
        // Example: a loading notice leaves the flags at 0x2, which passes this test but not the
        // 0x4 test above, so the visibilities change and the fonts stay as they are.
        if ((dirtyFlags & 0x7L) != 0) {

            // Both values come from one isLoading read, so with loading true recyclerBank is GONE
            // and the progress bar VISIBLE, and with false the reverse; exactly one of the two is
            // shown.
            this.mboundView6.setVisibility(mboundView6Visibility);
            this.recyclerBank.setVisibility(recyclerBankVisibility);
        }
    }

    @NonNull
    public static PaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PaymentConfirmationBinding)DataBindingUtil.<PaymentConfirmationBinding>inflate(inflater, R.layout.payment_confirmation, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked by bind.
        return bind(inflater.inflate(R.layout.payment_confirmation, null, false), bindingComponent);
    }
    @NonNull
    public static PaymentConfirmationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PaymentConfirmationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, or no tag at all, throws a RuntimeException that names the tag found.
        if (!"layout/payment_confirmation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PaymentConfirmationBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): payment
        flag 1 (0x2L): payment.loading
        flag 2 (0x4L): null
        flag 3 (0x8L): (payment.loading) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): (payment.loading) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): (payment.loading) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): (payment.loading) ? View.GONE : View.VISIBLE
    flag mapping end*/
}

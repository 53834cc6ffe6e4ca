/*
 * Binds the checkout layout to a CheckoutViewModel by finding the layout's views, listening to the
 * view model, and copying its amount, deadline and loading state into those views. Setting the
 * view model, or a change to one of its properties, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the bits and updates only the views whose mask
 * matches. The loading state switches the screen between the progress bar and the bank list, and
 * fonts are applied only after a full invalidation. The static inflate and bind methods create
 * instances from the layout or from a view that is already inflated.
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

public class CheckoutBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for the views that are reached by id rather
     * than by binding tag. The app bar, toolbar and content go into slots 11 to 13, after the
     * tagged views in slots 0 to 10.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.content, 13);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.TextView amount;
    @android.support.annotation.NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatButton btnKonfirmasi;
    @android.support.annotation.NonNull
    public final android.support.v4.widget.NestedScrollView content;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView1;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView2;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView4;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView5;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Shown only while loading, and always given the opposite visibility to recyclerBank.
     */
    @android.support.annotation.NonNull
    private final android.widget.ProgressBar mboundView8;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView9;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerBank;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    @android.support.annotation.Nullable
    private id.norriria.gerebeksuroapps.viewmodel.CheckoutViewModel mCheckout;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Passes 1 to the superclass as the number of observed objects, which matches the single
     * registration slot 0 used by setCheckout. mapBindings fills a 14-slot array, and each field
     * takes its slot by index. The closing invalidateAll replaces the all-ones starting value of
     * mDirtyFlags with 0x10 and schedules the first pass.
     */
    public CheckoutBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.amount = (android.widget.TextView) bindings[3];
        // Views found through binding tags have their tag cleared once they are stored. appBar,
        // toolbar and content are found by id, so their tags are left as they are.
        this.amount.setTag(null);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[11];
        this.btnKonfirmasi = (android.support.v7.widget.AppCompatButton) bindings[10];
        this.btnKonfirmasi.setTag(null);
        this.content = (android.support.v4.widget.NestedScrollView) bindings[13];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerBank = (android.support.v7.widget.RecyclerView) bindings[7];
        this.recyclerBank.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[12];
        // Attaches this binding to the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false and leaves the binding untouched.
        if (BR.checkout == variableId) {
            setCheckout((id.norriria.gerebeksuroapps.viewmodel.CheckoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, ...) moves the property listener to the new view model at slot 0, and
     * onFieldChange routes that slot back to onChangeCheckout. Only bit 0x1 is set, so the next
     * pass rereads amount, deadline and loading but leaves the fonts alone. A null view model is
     * accepted: both texts become null and loading reads as false.
     */
    public void setCheckout(@Nullable id.norriria.gerebeksuroapps.viewmodel.CheckoutViewModel Checkout) {
        updateRegistration(0, Checkout);
        this.mCheckout = Checkout;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.checkout);
        super.requestRebind();
    }
    @Nullable
    public id.norriria.gerebeksuroapps.viewmodel.CheckoutViewModel getCheckout() {
        return mCheckout;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCheckout((id.norriria.gerebeksuroapps.viewmodel.CheckoutViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCheckout(id.norriria.gerebeksuroapps.viewmodel.CheckoutViewModel Checkout, int fieldId) {
        // Every property changing at once is handled like a new view model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.amount) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.deadline) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int recyclerBankVisibility = 0;
        java.lang.String CheckoutAmount = null;
        int mboundView8Visibility = 0;
        boolean checkoutIsLoading = false;
        id.norriria.gerebeksuroapps.viewmodel.CheckoutViewModel Checkout = mCheckout;
        java.lang.String CheckoutDeadline = null;

        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // sets new bits and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x15 is 0x10 | 0x4 | 0x1, so the deadline is reread after a full invalidation, a
        // deadline change or a new view model. For example, a deadline change on its own leaves
        // the flags at 0x4, so only this branch and the update of mboundView5 run.
        if ((dirtyFlags & 0x15L) != 0) {


                if (Checkout != null) {
                    // read Checkout.deadline
                    CheckoutDeadline = Checkout.getDeadline();
                }
        }
        // 0x13 is 0x10 | 0x2 | 0x1, so the amount is reread under the same three causes, with 0x2
        // marking an amount change.
        if ((dirtyFlags & 0x13L) != 0) {


                if (Checkout != null) {
                    // read Checkout.amount
                    CheckoutAmount = Checkout.getAmount();
                }
        }
        // 0x19 is 0x10 | 0x8 | 0x1 and covers loading. With a null view model loading stays false,
        // so the progress bar gets GONE and the bank list gets VISIBLE.
        if ((dirtyFlags & 0x19L) != 0) {


                if (Checkout != null) {
                    // read Checkout.loading
                    checkoutIsLoading = Checkout.isLoading();
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(checkoutIsLoading) {
                        dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }


                // read (Checkout.loading) ? View.VISIBLE : View.GONE
                mboundView8Visibility = (checkoutIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read (Checkout.loading) ? View.GONE : View.VISIBLE
                recyclerBankVisibility = (checkoutIsLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // Writes the amount under the same mask it was read with, so a null amount (no view model)
        // is written as null rather than skipped.
        if ((dirtyFlags & 0x13L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.amount, CheckoutAmount);
        }
        // Fonts are applied only when 0x10 is present, and only invalidateAll sets it. Setting a
        // view model or changing a property never reapplies them.
        if ((dirtyFlags & 0x10L) != 0) {

            id.norriria.gerebeksuroapps.viewmodel.FontBinding.setFont(this.amount, "sigreg");
            id.norriria.gerebeksuroapps.viewmodel.FontBinding.setFont(this.btnKonfirmasi, "sigsem");
            id.norriria.gerebeksuroapps.viewmodel.FontBinding.setFont(this.mboundView1, "sigsem");
            id.norriria.gerebeksuroapps.viewmodel.FontBinding.setFont(this.mboundView2, "sigreg");
            id.norriria.gerebeksuroapps.viewmodel.FontBinding.setFont(this.mboundView4, "sigsem");
            id.norriria.gerebeksuroapps.viewmodel.FontBinding.setFont(this.mboundView5, "sigsem");
            id.norriria.gerebeksuroapps.viewmodel.FontBinding.setFont(this.mboundView6, "sigreg");
            id.norriria.gerebeksuroapps.viewmodel.FontBinding.setFont(this.mboundView9, "sigref");
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, CheckoutDeadline);
        }
        // With loading true the progress bar is VISIBLE and the list GONE; with loading false it
        // is the other way round.
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView8.setVisibility(mboundView8Visibility);
            this.recyclerBank.setVisibility(recyclerBankVisibility);
        }
    }

    @NonNull
    public static CheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which attaches the result to root when attachToRoot is
        // true.
        return (CheckoutBinding)DataBindingUtil.<CheckoutBinding>inflate(inflater, R.layout.checkout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CheckoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the result through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.checkout, null, false), bindingComponent);
    }
    @NonNull
    public static CheckoutBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CheckoutBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry the tag that the checkout layout sets. Any other view,
        // including one with no tag, fails with a RuntimeException that shows the tag it found.
        if (!"layout/checkout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CheckoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): Checkout
        flag 1 (0x2L): Checkout.amount
        flag 2 (0x4L): Checkout.deadline
        flag 3 (0x8L): Checkout.loading
        flag 4 (0x10L): null
        flag 5 (0x20L): (Checkout.loading) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): (Checkout.loading) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): (Checkout.loading) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): (Checkout.loading) ? View.GONE : View.VISIBLE
    flag mapping end*/
}

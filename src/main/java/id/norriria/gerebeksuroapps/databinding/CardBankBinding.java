/*
 * Keeps the two TextViews of a card_bank row in step with a CardBankViewModel, using bits in
 * mDirtyFlags. setBank sets a bit and asks for a rebind, as does a change notice that the model
 * sends through the listener in slot 0. executeBindings then takes and clears the bits under the
 * object's lock, calls only the getters those bits require, and writes the results to the views.
 * Fonts are set only when bit 0x8 is present, which invalidateAll sets. The static bind factory
 * checks the root view's tag before it constructs an instance.
 */
package id.norriria.gerebeksuroapps.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.norriria.gerebeksuroapps.BR;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.viewmodel.CardBankViewModel;
import id.norriria.gerebeksuroapps.viewmodel.FontBinding;

/**
 * Binds the card_bank layout (one bank account row) to a CardBankViewModel: the account
 * number and the holder's name. The bank logo is loaded into image by the adapter.
 */
public class CardBankBinding extends ViewDataBinding  {

    /**
     * No layouts are included, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Static, so the id-to-slot table is built once and shared by every instance.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The view with an id but no expression: slot 3 of the 4 mapBindings slots.
        sViewsWithIds.put(R.id.image, 3);
    }
    // views
    @NonNull
    public final ImageView image;
    /**
     * The root LinearLayout in slot 0, held only so its tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Slot 1 shows bank.rekening and is handed the "sigsem" font name.
     */
    @NonNull
    private final TextView mboundView1;
    /**
     * Slot 2 shows bank.nama and is handed the "sigreg" font name.
     */
    @NonNull
    private final TextView mboundView2;
    // variables
    @Nullable
    private CardBankViewModel mBank;

    // state
    private long mDirtyFlags = -1L;

    public CardBankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves a single observable slot, slot 0, which setBank fills through
        // updateRegistration.
        super(bindingComponent, root, 1);
        // Returns 4 views indexed by slot: 0 to 2 for the root and the expression-bound TextViews,
        // and 3 for image, found through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each expression-bound view's tag is cleared once mapBindings has found the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Links the root view to this binding so DataBindingUtil can look the binding up from the
        // view.
        setRootTag(root);
        // Replaces the initial -1 with 0x8 alone and schedules the first pass, so both texts and
        // both fonts are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x8 lies in both text masks and so covers any
                // bits already pending.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at -1 with every bit set, so this reports true until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.bank, so a caller can tell the variable is not
        // part of this layout.
        boolean variableSet = true;
        if (BR.bank == variableId) {
            setBank((CardBankViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBank(@Nullable CardBankViewModel Bank) {
        // Moves the slot-0 listener from the previous model to the new one; with null the slot is
        // left empty.
        updateRegistration(0, Bank);
        this.mBank = Bank;
        synchronized(this) {
            // Bit 0x1 lies in both text masks, so a new model refreshes both the name and the
            // account number.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bank);
        super.requestRebind();
    }
    @Nullable
    public CardBankViewModel getBank() {
        return mBank;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; true tells the base class that a bit was set and a
        // rebind is due.
        switch (localFieldId) {
            case 0 :
                return onChangeBank((CardBankViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBank(CardBankViewModel Bank, int fieldId) {
        // BR._all means any property may have changed, so it is treated like a replaced model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.nama) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.rekening) {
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
        synchronized(this) {
            // Copied and cleared under the lock, so a notice arriving mid-pass sets fresh bits for
            // the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String BankNama = null;
        java.lang.String BankRekening = null;
        CardBankViewModel Bank = this.mBank;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xb is 0x8, 0x2 and 0x1. Example: a rekening notice alone gives 0x4, and 0x4 &
                // 0xb is 0, so getNama is not called.
                if ((dirtyFlags & 0xbL) != 0) {

                        // With no model both strings stay null, and the views are given null text.
                        if (Bank != null) {
                            // read bank.nama
                            BankNama = Bank.getNama();
                        }
                }
                // 0xd is 0x8, 0x4 and 0x1, the matching set for the account number.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (Bank != null) {
                            // read bank.rekening
                            BankRekening = Bank.getRekening();
                        }
                }
        }
        // The writes use the same masks as the reads, so a view is written only with a value read
        // in this pass.
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, BankNama);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, BankRekening);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Fonts are set only on full invalidation.
            FontBinding.setFont(this.mboundView1, "sigsem");
            FontBinding.setFont(this.mboundView2, "sigreg");
        }
    }

    /**
     * Uses the app's default DataBindingComponent.
     */
    @NonNull
    public static CardBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil attaches the new view to root when attachToRoot is true.
     */
    @NonNull
    public static CardBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CardBankBinding)DataBindingUtil.<CardBankBinding>inflate(inflater, R.layout.card_bank, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CardBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and binds the detached root directly.
     */
    @NonNull
    public static CardBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.card_bank, null, false), bindingComponent);
    }
    @NonNull
    public static CardBankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CardBankBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without the tag, or with a null tag, fails this check and makes bind throw
        // RuntimeException.
        if (!"layout/card_bank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardBankBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): bank
        flag 1 (0x2L): bank.nama
        flag 2 (0x4L): bank.rekening
        flag 3 (0x8L): null
    flag mapping end*/
}

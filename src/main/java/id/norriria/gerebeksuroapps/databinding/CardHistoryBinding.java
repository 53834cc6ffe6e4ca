/*
 * Keeps the three TextViews of a card_history row in step with a CardHistoryViewModel. Bit 0x1
 * marks a new or wholly changed model; 0x2, 0x4 and 0x8 mark jmlDate, status and title; 0x10 marks
 * a full invalidation. setHistory, or a change notice from the model, sets bits and asks for a
 * rebind. executeBindings takes and clears the bits, calls only the getters they require, writes
 * each result to its view, and sets fonts only on 0x10. bind checks the root's tag before building
 * an instance.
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
import android.widget.TextView;

import id.norriria.gerebeksuroapps.BR;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.viewmodel.CardHistoryViewModel;
import id.norriria.gerebeksuroapps.viewmodel.FontBinding;

/**
 * Binds the card_history layout (one order of the History list) to a CardHistoryViewModel:
 * title, quantity/date line and status. The adapter colours cardStatus, which holds the
 * status text.
 */
public class CardHistoryBinding extends ViewDataBinding  {

    /**
     * No layouts are included, so mapBindings receives null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Static, so the id-to-slot table is built once for all instances.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The view with an id but no expression: slot 4 of the 5 mapBindings slots.
        sViewsWithIds.put(R.id.card_status, 4);
    }
    // views
    @NonNull
    public final CardView cardStatus;
    /**
     * The root CardView in slot 0, held only so its tag can be cleared.
     */
    @NonNull
    private final CardView mboundView0;
    /**
     * Slot 1 shows history.title and is handed the "sigsem" font name.
     */
    @NonNull
    private final TextView mboundView1;
    /**
     * Slot 2 shows history.jmlDate and is handed the "sigreg" font name.
     */
    @NonNull
    private final TextView mboundView2;
    /**
     * Slot 3 shows history.status and is handed the "sigreg" font name.
     */
    @NonNull
    private final TextView mboundView3;
    // variables
    @Nullable
    private CardHistoryViewModel mHistory;

    // state
    private long mDirtyFlags = -1L;

    public CardHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, slot 0, which setHistory fills through updateRegistration.
        super(bindingComponent, root, 1);
        // Five slots: 0 to 3 for the root and the three TextViews, and 4 for cardStatus.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cardStatus = (CardView) bindings[4];
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x10 and schedules the first pass; 0x10 lies in all three
        // text masks, so every text and font is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x10 already covers every text and the fonts.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at -1 with every bit set, so this is true until the first pass
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.history, so a caller can tell the variable is not
        // part of this layout.
        boolean variableSet = true;
        if (BR.history == variableId) {
            setHistory((CardHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHistory(@Nullable CardHistoryViewModel History) {
        // Moves the slot-0 listener from the old model to the new one; with null the slot is left
        // empty.
        updateRegistration(0, History);
        this.mHistory = History;
        synchronized(this) {
            // 0x1 lies in all three text masks, so a new model rewrites the title, the date line
            // and the status.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.history);
        super.requestRebind();
    }
    @Nullable
    public CardHistoryViewModel getHistory() {
        return mHistory;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the history model; true tells the base class that a bit was set and a rebind
        // is due.
        switch (localFieldId) {
            case 0 :
                return onChangeHistory((CardHistoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHistory(CardHistoryViewModel History, int fieldId) {
        // BR._all is treated like a replaced model, so all three texts are refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.jmlDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.status) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so a notice arriving mid-pass leaves fresh bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String HistoryJmlDate = null;
        java.lang.String HistoryStatus = null;
        java.lang.String HistoryTitle = null;
        CardHistoryViewModel History = this.mHistory;

        // 0x1f is the union of all five bits.
        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x13 is 0x10, 0x2 and 0x1. Example: a status notice alone gives 0x4; 0x4 & 0x13
                // and 0x4 & 0x19 are 0, while 0x4 & 0x15 is 0x4, so only getStatus is called.
                if ((dirtyFlags & 0x13L) != 0) {

                        // With no model the strings stay null, and the views are given null text.
                        if (History != null) {
                            // read history.jmlDate
                            HistoryJmlDate = History.getJmlDate();
                        }
                }
                // 0x15 is 0x10, 0x4 and 0x1, the set for the status.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (History != null) {
                            // read history.status
                            HistoryStatus = History.getStatus();
                        }
                }
                // 0x19 is 0x10, 0x8 and 0x1, the set for the title.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (History != null) {
                            // read history.title
                            HistoryTitle = History.getTitle();
                        }
                }
        }
        // The writes use the same masks as the reads, so a view is written only with a value read
        // in this pass.
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, HistoryJmlDate);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, HistoryStatus);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, HistoryTitle);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Fonts are set only on full invalidation.
            FontBinding.setFont(this.mboundView1, "sigsem");
            FontBinding.setFont(this.mboundView2, "sigreg");
            FontBinding.setFont(this.mboundView3, "sigreg");
        }
    }

    /**
     * Uses the app's default DataBindingComponent.
     */
    @NonNull
    public static CardHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil attaches the new view to root when attachToRoot is true.
     */
    @NonNull
    public static CardHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CardHistoryBinding)DataBindingUtil.<CardHistoryBinding>inflate(inflater, R.layout.card_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CardHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and binds the detached root directly.
     */
    @NonNull
    public static CardHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.card_history, null, false), bindingComponent);
    }
    @NonNull
    public static CardHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CardHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this tag, or with a null tag, makes bind throw RuntimeException.
        if (!"layout/card_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardHistoryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): history
        flag 1 (0x2L): history.jmlDate
        flag 2 (0x4L): history.status
        flag 3 (0x8L): history.title
        flag 4 (0x10L): null
    flag mapping end*/
}

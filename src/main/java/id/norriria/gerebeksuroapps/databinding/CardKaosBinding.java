/*
 * Keeps the name and type TextViews of a card_kaos card in step with a CardKaosViewModel. Bit 0x1
 * marks a new or wholly changed model, 0x2 the name, 0x4 the type, and 0x8 a full invalidation.
 * setKaos, or a change notice from the model, sets bits and asks for a rebind. executeBindings
 * takes and clears the bits, calls only the getters they require, writes the views, and sets fonts
 * only when 0x8 is present. bind checks the root's tag before building an instance.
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
import id.norriria.gerebeksuroapps.viewmodel.CardKaosViewModel;
import id.norriria.gerebeksuroapps.viewmodel.FontBinding;

/**
 * Binds the card_kaos layout (one T-shirt design card of the ticket detail slider) to a
 * CardKaosViewModel: the design's name and type. The picture is loaded by the adapter.
 */
public class CardKaosBinding extends ViewDataBinding  {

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
        // The view with an id but no expression: slot 3 of the 4 mapBindings slots.
        sViewsWithIds.put(R.id.image, 3);
    }
    // views
    @NonNull
    public final ImageView image;
    /**
     * The root CardView in slot 0, held only so its tag can be cleared.
     */
    @NonNull
    private final CardView mboundView0;
    /**
     * Slot 1 shows kaos.name and is handed the "sigsem" font name.
     */
    @NonNull
    private final TextView mboundView1;
    /**
     * Slot 2 shows kaos.type and is handed the "sigreg" font name.
     */
    @NonNull
    private final TextView mboundView2;
    // variables
    @Nullable
    private CardKaosViewModel mKaos;

    // state
    private long mDirtyFlags = -1L;

    public CardKaosBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, slot 0, which setKaos fills through updateRegistration.
        super(bindingComponent, root, 1);
        // Four slots: the root at 0, the TextViews at 1 and 2, and image at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[3];
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x8 and schedules the first pass, so both texts and both
        // fonts are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x8 lies in both text masks.
                mDirtyFlags = 0x8L;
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
        // Returns false for any id other than BR.kaos, so a caller can tell the variable is not
        // part of this layout.
        boolean variableSet = true;
        if (BR.kaos == variableId) {
            setKaos((CardKaosViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setKaos(@Nullable CardKaosViewModel Kaos) {
        // Moves the slot-0 listener from the old model to the new one; with null the slot is left
        // empty.
        updateRegistration(0, Kaos);
        this.mKaos = Kaos;
        synchronized(this) {
            // 0x1 lies in both text masks, so a new model rewrites both the name and the type.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.kaos);
        super.requestRebind();
    }
    @Nullable
    public CardKaosViewModel getKaos() {
        return mKaos;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the kaos model; true tells the base class that a bit was set and a rebind is
        // due.
        switch (localFieldId) {
            case 0 :
                return onChangeKaos((CardKaosViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKaos(CardKaosViewModel Kaos, int fieldId) {
        // BR._all is treated like a replaced model, so both texts are refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.type) {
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
            // Copied and cleared under the lock, so a notice arriving mid-pass leaves fresh bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String KaosName = null;
        java.lang.String KaosType = null;
        CardKaosViewModel Kaos = this.mKaos;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xb is 0x8, 0x2 and 0x1. Example: a type notice alone gives 0x4; 0x4 & 0xb is 0,
                // so getName is skipped, while 0x4 & 0xd is 0x4, so only getType runs and only
                // mboundView2 is rewritten.
                if ((dirtyFlags & 0xbL) != 0) {

                        // With no model both strings stay null, and the views are given null text.
                        if (Kaos != null) {
                            // read kaos.name
                            KaosName = Kaos.getName();
                        }
                }
                // 0xd is 0x8, 0x4 and 0x1, the set for the type.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (Kaos != null) {
                            // read kaos.type
                            KaosType = Kaos.getType();
                        }
                }
        }
        // The writes use the same masks as the reads, so a view is written only with a value read
        // in this pass.
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, KaosName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, KaosType);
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
    public static CardKaosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil attaches the new view to root when attachToRoot is true.
     */
    @NonNull
    public static CardKaosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CardKaosBinding)DataBindingUtil.<CardKaosBinding>inflate(inflater, R.layout.card_kaos, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CardKaosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and binds the detached root directly.
     */
    @NonNull
    public static CardKaosBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.card_kaos, null, false), bindingComponent);
    }
    @NonNull
    public static CardKaosBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CardKaosBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this tag, or with a null tag, makes bind throw RuntimeException.
        if (!"layout/card_kaos_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardKaosBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): kaos
        flag 1 (0x2L): kaos.name
        flag 2 (0x4L): kaos.type
        flag 3 (0x8L): null
    flag mapping end*/
}

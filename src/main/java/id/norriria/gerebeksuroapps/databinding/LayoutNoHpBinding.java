/*
 * Connects one LayoutNoHpViewModel to the EditText of the phone-number layout in both directions.
 * setNoHP registers the view model under local id 0, so its property notices come back through
 * onFieldChange and onChangeNoHP, which set dirty bits. setNoHP itself sets a bit and requests a
 * rebind directly. executeBindings later reads getNoHp and writes the value into the EditText, and
 * on full invalidation it installs the text watcher. Typing then fires noHPandroidTextAttrChanged,
 * which hands the text to setNoHp on whichever view model is current. mDirtyFlags is the state
 * shared by these paths and is always touched under the binding's lock.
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
 * Binds a LayoutNoHpViewModel to the phone number dialog. The EditText is bound both ways to the
 * view model's noHp: the value is shown in it, and what the user types is written back with
 * setNoHp.
 */
public class LayoutNoHpBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null: there are no included layouts and no views that have an id but no
        // expression, so each view is found by its own slot.
        sViewsWithIds = null;
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.EditText noHP;
    // variables
    @android.support.annotation.Nullable
    private id.norriria.gerebeksuroapps.viewmodel.LayoutNoHpViewModel mNoHP;
    // Inverse binding of noHP.noHp: reads the typed text and passes it to the view model.
    private android.databinding.InverseBindingListener noHPandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // The listener reads mNoHP on every change, so once setNoHP swaps the view model, typed
        // text goes to the new one.
        @Override
        public void onChange() {
            // getTextString turns the EditText's current text into a String.
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(noHP);
            id.norriria.gerebeksuroapps.viewmodel.LayoutNoHpViewModel NoHP = mNoHP;

            // With no view model set, the typed text is dropped.
            if (NoHP != null) {
                // write noHP.noHp
                NoHP.setNoHp(callbackArg_0);
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mDirtyFlags starts with every bit set, so the binding counts as pending until invalidateAll
     * at the end of this constructor narrows the flags to 0x4.
     */
    public LayoutNoHpBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 1 is the number of observable slots; the view model is watched at local id 0.
        super(bindingComponent, root, 1);
        // Slot 0 is the root LinearLayout and slot 1 is the EditText; neither comes from an id
        // map.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noHP = (android.widget.EditText) bindings[1];
        this.noHP.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any earlier bits, and in executeBindings this bit both
                // sets the text and installs the watcher.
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
        // The variable is noHP; the view model's property is noHp.
        if (BR.noHP == variableId) {
            // A non-null value of another type throws ClassCastException here; null is passed
            // through and clears the view model.
            setNoHP((id.norriria.gerebeksuroapps.viewmodel.LayoutNoHpViewModel) variable);
        }
        else {
            // False tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setNoHP(@Nullable id.norriria.gerebeksuroapps.viewmodel.LayoutNoHpViewModel NoHP) {
        // Moves the property listener at local id 0 from the old view model to this one, so later
        // noHp notices reach onFieldChange.
        updateRegistration(0, NoHP);
        this.mNoHP = NoHP;
        // Bit 0x1 marks the view model itself as changed, which is enough for executeBindings to
        // read noHp again.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.noHP);
        super.requestRebind();
    }
    @Nullable
    public id.norriria.gerebeksuroapps.viewmodel.LayoutNoHpViewModel getNoHP() {
        return mNoHP;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the slot registered in setNoHP.
                return onChangeNoHP((id.norriria.gerebeksuroapps.viewmodel.LayoutNoHpViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoHP(id.norriria.gerebeksuroapps.viewmodel.LayoutNoHpViewModel NoHP, int fieldId) {
        // A notice for every property is handled like a new view model and marks bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.noHp) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other properties of the view model are ignored, and no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String NoHPNoHp = null;
        // The view model is read once into a local, so the whole pass uses the same instance.
        id.norriria.gerebeksuroapps.viewmodel.LayoutNoHpViewModel NoHP = mNoHP;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x7 = 0x4 | 0x2 | 0x1 (all, noHp, view model).
        if ((dirtyFlags & 0x7L) != 0) {


                // With no view model, NoHPNoHp stays null and the EditText is given null text.
                if (NoHP != null) {
                    // read noHP.noHp
                    NoHPNoHp = NoHP.getNoHp();
                }
        }
        // Example: right after construction the flags are 0x4, and 0x4 & 0x7 is non-zero, so the
        // text is set and the watcher installed. A later noHp notice leaves 0x2, which sets the
        // text only.
        if ((dirtyFlags & 0x7L) != 0) {

            // setText leaves the view alone when the text is unchanged, so writing back what was
            // typed does not loop.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.noHP, NoHPNoHp);
        }
        // The watcher that writes typed text back is installed once, on full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the inverse listener is passed; the before, on and after callbacks are null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.noHP, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, noHPandroidTextAttrChanged);
        }
    }

    @NonNull
    public static LayoutNoHpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutNoHpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutNoHpBinding)DataBindingUtil.<LayoutNoHpBinding>inflate(inflater, R.layout.layout_no_hp, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutNoHpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutNoHpBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked by bind.
        return bind(inflater.inflate(R.layout.layout_no_hp, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutNoHpBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutNoHpBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, or no tag at all, throws a RuntimeException that names the tag found.
        if (!"layout/layout_no_hp_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutNoHpBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): noHP
        flag 1 (0x2L): noHP.noHp
        flag 2 (0x4L): null
    flag mapping end*/
}

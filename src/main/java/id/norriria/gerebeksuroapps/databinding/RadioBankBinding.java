package id.norriria.gerebeksuroapps.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.norriria.gerebeksuroapps.BR;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.viewmodel.FontBinding;
import id.norriria.gerebeksuroapps.viewmodel.RadioBankViewModel;

/**
 * Binds R.layout.radio_bank to one RadioBankViewModel, whose title becomes the radio button's
 * text.
 */
public class RadioBankBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map is needed because both views are reached through binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.AppCompatRadioButton rdbChoice;
    // variables
    @Nullable
    private RadioBankViewModel mRadio;

    private long mDirtyFlags = -1L;

    public RadioBankBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observed field, slot 0, which updateRegistration uses in setRadio and onFieldChange
        // matches.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rdbChoice = (android.support.v7.widget.AppCompatRadioButton) bindings[1];
        this.rdbChoice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This method sets a variable on the BR id.
     * setVariable is used from data binding generated code and
     * sets a variable to the passed in value.
     *
     * @param variableId id of the variable in the BR (Binding Resources) file.
     * @param variable   variable value
     * @return true if the value was set, false if there is no variable in the set with the
     * BR id.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id than the one setRadio notifies is reported as not set.
        if (BR.radio == variableId) {
            setRadio((RadioBankViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRadio(@Nullable RadioBankViewModel Radio) {
        // Registers the new model in slot 0 before storing it, which moves the change listener off
        // the previous model. A null model leaves nothing observed.
        updateRegistration(0, Radio);
        this.mRadio = Radio;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.radio);
        super.requestRebind();
    }

    @Nullable
    public RadioBankViewModel getRadio() {
        return mRadio;
    }

    /**
     * Marks every binding dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside mask 7, so a full invalidation reapplies both the title and the
            // font.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * Whether there are dirty bindings that have not been executed yet.
     *
     * @return boolean
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles a change notification from an observed field.
     *
     * @param localFieldId id of the observed field in this class.
     * @param object       the observed object.
     * @param fieldId BR id of the changed property.
     * @return true if the change marked bindings dirty, false otherwise.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // changeable variables
            case 0:
                return onChangeRadio((RadioBankViewModel) object, fieldId);
        }
        return false;
    }

    // Marks the dirty flags matching the property the view model reported as changed.
    private boolean onChangeRadio(RadioBankViewModel Radio, int fieldId) {
        // All properties changing sets bit 1 and a title change bit 2. Any other id returns false
        // and leaves the text as it is.
        switch (fieldId) {
            // all properties
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            }
            case BR.title: {
                synchronized (this) {
                    mDirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Applies the dirty bindings to the views.
     */
    @Override
    protected void executeBindings() {
        // Bit 1 means the radio was replaced or all of its properties changed, bit 2 means
        // the title changed, and bit 4 means a full invalidation. Example: a title change
        // leaves 2, so 2 & 7 resets the text while 2 & 4 skips the font.
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and resets the flags under the lock, so a change arriving during the apply
            // sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable values
        RadioBankViewModel Radio = mRadio;

        // variable processed for apply
        String radioTitle = null;

        // view logic cases
        if ((dirtyFlags & 7) != 0) {
            // data bind/binding expression
            radioTitle = (Radio != null) ? Radio.getTitle() : null;
        }
        // With no radio model the title is null, and that null is passed to setText as it is.
        if ((dirtyFlags & 7) != 0) {
            // apply variables to view conditioning/expressions
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rdbChoice, radioTitle);
        }
        // Runs only on full invalidation, after the text has been set; setRadio alone does not
        // reapply the font.
        if ((dirtyFlags & 4) != 0) {
            // apply variables to view
            FontBinding.setFont(rdbChoice, "sigreg");
        }

    }

    @NonNull
    public static RadioBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RadioBankBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.radio_bank, null, false), bindingComponent);
    }

    @NonNull
    public static RadioBankBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RadioBankBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RadioBankBinding>inflate(inflater, R.layout.radio_bank, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RadioBankBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RadioBankBinding bind(@NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/radio_bank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RadioBankBinding(bindingComponent, view);
    }
}

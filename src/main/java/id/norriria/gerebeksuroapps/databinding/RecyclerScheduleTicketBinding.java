/*
 * Holds the views of one schedule-ticket item: a date TextView and a RecyclerView for its
 * performers, both public so callers can fill them. No model is bound here. The single dirty bit
 * set by invalidateAll makes executeBindings apply the date font, so the font is set on the first
 * pass and again after every invalidateAll. Instances come from the inflate and bind factories,
 * which check the root's layout tag before calling the constructor.
 */
package id.norriria.gerebeksuroapps.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.viewmodel.FontBinding;

/**
 * Binds R.layout.recycler_schedule_ticket: a schedule date and the list of its performers.
 * No variables are declared; the only work is setting the date TextView's font.
 */
public class RecyclerScheduleTicketBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Non-null here because the performer list is located by its id rather than by a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views with an id but no expression are found through this id-to-index map.
        sViewsWithIds.put(R.id.recycler_performer, 2);
    }

    // views
    @NonNull
    public final android.widget.TextView date;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Found through sViewsWithIds at index 2, not through a binding tag.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerPerformer;

    private long mDirtyFlags = -1L;

    public RecyclerScheduleTicketBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Zero observed-field slots, because no variable is declared.
        super(bindingComponent, root, 0);
        // Three entries: the root at 0, date at 1 and the RecyclerView at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.date = (android.widget.TextView) bindings[1];
        // The lookup tags on date and the root are cleared once mapping is done.
        this.date.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Unlike date, its tag is left untouched, since it was located by id through
        // sViewsWithIds.
        this.recyclerPerformer = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        // Sets bit 1 so the first pass applies the date font.
        invalidateAll();
    }

    /**
     * This layout declares no variables, so every variable id is accepted.
     *
     * @param variableId id of the variable in the BR (Binding Resources) file.
     * @param variable   variable value
     * @return always true
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, and only this method sets it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the next pass has applied the font.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int androidDataBinding) {
        // No slots are registered, so there is never a field change to handle.
        switch (localFieldId) {
            // changeable variables
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, then sets the date font only if bit 1 was
        // set, which happens only through invalidateAll, including the call in the constructor.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // view logic cases
        if ((dirtyFlags & 1) != 0) {
            // apply variables to view
            FontBinding.setFont(date, "sigsem");
        }
    }

    @NonNull
    public static RecyclerScheduleTicketBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerScheduleTicketBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds after the tag check.
        return bind(inflater.inflate(R.layout.recycler_schedule_ticket, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerScheduleTicketBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerScheduleTicketBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil attaches the item to root only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<RecyclerScheduleTicketBinding>inflate(inflater, R.layout.recycler_schedule_ticket, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerScheduleTicketBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerScheduleTicketBinding bind(@NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's root marker, reporting the tag it found.
        if (!"layout/recycler_schedule_ticket_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerScheduleTicketBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

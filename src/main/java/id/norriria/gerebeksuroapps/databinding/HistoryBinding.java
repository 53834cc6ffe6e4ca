/*
 * Keeps the history layout in step with an observable HistoryViewModel held in mHistory.
 * setHistory, or setVariable with BR.history, observes the model as local field 0; onChangeHistory
 * turns each reported property into a bit of mDirtyFlags and asks for a rebind. executeBindings
 * snapshots and clears the bits, reads email, loading and nama only where their masks match, then
 * sets the two texts and the two visibilities, plus the fonts on a full rebind. The app bar,
 * toolbar and photo are public fields with no bound values.
 */
package id.norriria.gerebeksuroapps.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.norriria.gerebeksuroapps.BR;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.viewmodel.FontBinding;
import id.norriria.gerebeksuroapps.viewmodel.HistoryViewModel;

/**
 * Binds a HistoryViewModel to the history layout: the user's name and email/phone texts, and
 * loading, which shows the progress bar and hides the order list (otherwise the reverse).
 */
public class HistoryBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with an id but no expression: slots 6 to 8 of the 9 mapBindings slots.
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.photo, 8);
    }
    // views
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ProgressBar mboundView5;
    @NonNull
    public final ImageView photo;
    @NonNull
    public final RecyclerView recyclerHistory;
    @NonNull
    public final Toolbar toolbar;
    // variables
    @Nullable
    private HistoryViewModel mHistory;

    // state
    private long mDirtyFlags = -1L;

    public HistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Nine slots; 0 to 5 are found through binding tags, including the RecyclerView at 4,
        // whose visibility is bound.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.photo = (ImageView) bindings[8];
        // The recycler is public yet has its marker cleared like the other views with expressions,
        // unlike the id-only views in slots 6 to 8.
        this.recyclerHistory = (RecyclerView) bindings[4];
        this.recyclerHistory.setTag(null);
        this.toolbar = (Toolbar) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending property bits, which loses nothing: every mask tested in
                // executeBindings includes 0x10.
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
        // Any other id gives false; a value for BR.history that is not a HistoryViewModel throws
        // ClassCastException at the cast.
        if (BR.history == variableId) {
            setHistory((HistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHistory(@Nullable HistoryViewModel History) {
        // Moves the change observer to this model as local field 0, the only case onFieldChange
        // handles.
        updateRegistration(0, History);
        this.mHistory = History;
        synchronized(this) {
            // The model bit is in every value mask (0x13, 0x15, 0x19), so a new model, or null,
            // rewrites both texts and both visibilities; the fonts need 0x10 and stay as set.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding itself that its history variable changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(BR.history);
        super.requestRebind();
    }
    @Nullable
    public HistoryViewModel getHistory() {
        return mHistory;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHistory((HistoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHistory(HistoryViewModel History, int fieldId) {
        // Bits are 0x1 model, 0x2 email, 0x4 loading, 0x8 nama; a BR._all change sets the model
        // bit so all three properties are re-read.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.email) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.nama) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Properties this layout does not bind return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that lands mid-pass sets new bits for
            // the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String HistoryEmail = null;
        boolean historyIsLoading = false;
        java.lang.String HistoryNama = null;
        int recyclerHistoryVisibility = 0;
        int mboundView5Visibility = 0;
        HistoryViewModel History = this.mHistory;

        // 0x1f covers every input bit, so this outer test passes whenever any inner mask would.
        if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x13L) != 0) {

                        // With a null model the email stays null and mboundView3 is cleared.
                        if (History != null) {
                            // read history.email
                            HistoryEmail = History.getEmail();
                        }
                }
                // The two visibilities are opposite: loading true gives the recycler GONE and the
                // progress bar VISIBLE; a null model leaves loading false, so the list shows and
                // the bar is hidden.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (History != null) {
                            // read history.loading
                            historyIsLoading = History.isLoading();
                        }
                    // Bits 0x20 to 0x100 record the chosen branch on the local copy only;
                    // mDirtyFlags never sees them.
                    if((dirtyFlags & 0x15L) != 0) {
                        if(historyIsLoading) {
                                dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                        }
                    }

                        // read (history.loading) ? View.GONE : View.VISIBLE
                        recyclerHistoryVisibility = ((historyIsLoading) ? (View.GONE) : (View.VISIBLE));
                        // read (history.loading) ? View.VISIBLE : View.GONE
                        mboundView5Visibility = ((historyIsLoading) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x19L) != 0) {

                        // With a null model nama stays null and mboundView2 is cleared.
                        if (History != null) {
                            // read history.nama
                            HistoryNama = History.getNama();
                        }
                }
        }
        // Example: a nama change sets 0x8; only 0x19 matches, so mboundView2 gets the new name
        // while the email text, the visibilities and the fonts are not touched.
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, HistoryEmail);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, HistoryNama);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Fonts are set only on full invalidation.
            FontBinding.setFont(this.mboundView1, "sigsem");
            // mboundView2 and mboundView3 get both a font and a text; mboundView1 gets only a
            // font.
            FontBinding.setFont(this.mboundView2, "sigsem");
            FontBinding.setFont(this.mboundView3, "sigreg");
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.mboundView5.setVisibility(mboundView5Visibility);
            // Both are written under the same mask from the same loading value, so they always
            // flip together.
            this.recyclerHistory.setVisibility(recyclerHistoryVisibility);
        }
    }

    @NonNull
    public static HistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.history into root, attaching it when attachToRoot is
        // true, and returns its binding.
        return (HistoryBinding)DataBindingUtil.<HistoryBinding>inflate(inflater, R.layout.history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null parent and no attach: the root's layout_ parameters have no parent to be resolved
        // against.
        return bind(inflater.inflate(R.layout.history, null, false), bindingComponent);
    }
    @NonNull
    public static HistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for the history layout, with the found tag in the message.
        if (!"layout/history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HistoryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): history
        flag 1 (0x2L): history.email
        flag 2 (0x4L): history.loading
        flag 3 (0x8L): history.nama
        flag 4 (0x10L): null
        flag 5 (0x20L): (history.loading) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): (history.loading) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): (history.loading) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): (history.loading) ? View.GONE : View.VISIBLE
    flag mapping end*/
}

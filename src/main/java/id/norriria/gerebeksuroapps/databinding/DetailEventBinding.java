/*
 * Binds the detail_event layout to a DetailEventViewModel, showing its judul, date, lokasi and
 * deskripsi values in four TextViews and repeating deskripsi in overlayText. The view model is
 * observed through slot 0. Each notified property sets its own bit in mDirtyFlags (bits 1 to 4),
 * replacing the view model sets bit 0, and invalidateAll sets bit 5. executeBindings takes and
 * clears the bits in one step, reads only the properties whose mask matches and writes them to
 * their views. It applies the "sigsem" font to the judul view only on a full refresh.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;

import id.norriria.gerebeksuroapps.BR;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.viewmodel.DetailEventViewModel;
import id.norriria.gerebeksuroapps.viewmodel.FontBinding;

public class DetailEventBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 6 to 12 hold views found by id; slots 0 to 5 are the views written by executeBindings,
     * which have their tags cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.recycler_image, 8);
        sViewsWithIds.put(R.id.desc, 9);
        sViewsWithIds.put(R.id.expandableLayout, 10);
        sViewsWithIds.put(R.id.separator, 11);
        sViewsWithIds.put(R.id.read_more, 12);
    }

    // views
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final RelativeLayout desc;
    @NonNull
    public final ExpandableRelativeLayout expandableLayout;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView1 to mboundView4 show judul, date, lokasi and deskripsi in that order.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Gets the same deskripsi text as mboundView4.
     */
    @NonNull
    public final TextView overlayText;
    @NonNull
    public final LinearLayout readMore;
    @NonNull
    public final RecyclerView recyclerImage;
    @NonNull
    public final View separator;
    @NonNull
    public final Toolbar toolbar;
    // variables
    @Nullable
    private DetailEventViewModel mDetail;

    public DetailEventBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // 13 slots cover indexes 0 to 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[6];
        this.desc = (RelativeLayout) bindings[9];
        this.expandableLayout = (ExpandableRelativeLayout) bindings[10];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag on each written view leaves only the root's tag, which setRootTag sets
        // below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.overlayText = (TextView) bindings[5];
        this.overlayText.setTag(null);
        this.readMore = (LinearLayout) bindings[12];
        this.recyclerImage = (RecyclerView) bindings[8];
        this.separator = (View) bindings[11];
        this.toolbar = (Toolbar) bindings[7];
        setRootTag(root);
        // Schedules the first pass, so every text is filled as soon as a view model is set and the
        // binding runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 5 (0x20) is the full-refresh bit, and the constructor's call replaces the
            // all-ones start value with it; every property mask below (0x23, 0x25, 0x29, 0x31)
            // contains it, so this one bit re-reads all four values and also reapplies the font.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.detail is known here; other ids return false and change nothing.
        if (BR.detail == variableId) {
            setDetail((DetailEventViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDetail(@Nullable DetailEventViewModel Detail) {
        // Observes the new view model as slot 0 before storing it, so its property notifications
        // arrive through onFieldChange.
        updateRegistration(0, Detail);
        this.mDetail = Detail;
        synchronized (this) {
            // Bit 0 belongs to every property mask, so replacing the view model rewrites all five
            // text views; with null they all get null text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }

    @Nullable
    public DetailEventViewModel getDetail() {
        return mDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Any slot other than 0 returns false.
                return onChangeDetail((DetailEventViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetail(DetailEventViewModel Detail, int fieldId) {
        // Each known property id sets one bit and returns true to request a rebind; BR._all counts
        // as replacing the whole view model, and an unknown id returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.judul) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.date) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.lokasi) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.deskripsi) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the bits and zeroing the field in one locked step means a notification during
            // this pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailDate = null;
        java.lang.String detailDeskripsi = null;
        id.norriria.gerebeksuroapps.viewmodel.DetailEventViewModel detail = mDetail;
        java.lang.String detailLokasi = null;
        java.lang.String detailJudul = null;

        // 0x3f is the union of all six bits; when none is set, no getter is called.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Example: a deskripsi notification sets 0x10; it matches 0x31 but not 0x23, 0x25 or
            // 0x29, so only getDeskripsi is called and only mboundView4 and overlayText are
            // rewritten.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (detail != null) {
                        // read detail.deskripsi
                        detailDeskripsi = detail.getDeskripsi();
                    }
            }
            if ((dirtyFlags & 0x23L) != 0) {

                    if (detail != null) {
                        // read detail.judul
                        detailJudul = detail.getJudul();
                    }
            }
            // The date mask 0x25 is bit 2 plus bit 0 (new view model) and bit 5 (full refresh);
            // the other property masks are built the same way.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (detail != null) {
                        // read detail.date
                        detailDate = detail.getDate();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (detail != null) {
                        // read detail.lokasi
                        detailLokasi = detail.getLokasi();
                    }
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, detailJudul);
        }
        // setFont runs only on a full refresh; a later judul change rewrites the text without
        // calling it again.
        if ((dirtyFlags & 0x20L) != 0) {

            FontBinding.setFont(this.mboundView1, "sigsem");
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, detailDate);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, detailLokasi);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Both views use the single deskripsi value read above, so they always show the same
            // text after a pass.
            TextViewBindingAdapter.setText(this.mboundView4, detailDeskripsi);
            TextViewBindingAdapter.setText(this.overlayText, detailDeskripsi);
        }
    }

    @NonNull
    public static DetailEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (DetailEventBinding) DataBindingUtil.inflate(inflater, R.layout.detail_event, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DetailEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked by bind like any other view.
        return bind(inflater.inflate(R.layout.detail_event, null, false), bindingComponent);
    }

    @NonNull
    public static DetailEventBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailEventBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException when the root is not tagged "layout/detail_event_0", which
        // also rejects a view inflated from another layout.
        if (!"layout/detail_event_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DetailEventBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): detail.judul
        flag 2 (0x4L): detail.date
        flag 3 (0x8L): detail.lokasi
        flag 4 (0x10L): detail.deskripsi
        flag 5 (0x20L): null
    flag mapping end*/
}

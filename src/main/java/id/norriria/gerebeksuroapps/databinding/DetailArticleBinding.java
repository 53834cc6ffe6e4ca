/*
 * Maps the detail_article views into fields and applies three fonts on a full binding pass. A
 * detail view model can be set by BR id or with setDetail, but it is only held and returned by
 * getDetail: no view reads it, no observer is registered and setting it changes no dirty bit.
 * executeBindings tests only bit 0x2. Only invalidateAll and the all-ones start value set that
 * bit, so fonts are applied on the first pass and after each later invalidateAll.
 */
package id.norriria.gerebeksuroapps.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.norriria.gerebeksuroapps.BR;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.viewmodel.DetailArticleViewModel;
import id.norriria.gerebeksuroapps.viewmodel.FontBinding;

/**
 * Binds the detail_article layout. The activity fills picture, date and caption itself, so
 * the only bindings are the fonts of the toolbar title, the date and the caption.
 */
public class DetailArticleBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views located by id rather than by a binding tag, keyed by view id with the
     * mapBindings slot as value.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with an id but no expression: slots 4 to 7 of the 8 mapBindings slots.
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.image_article, 6);
        sViewsWithIds.put(R.id.btn_share, 7);
    }
    // views
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageButton btnShare;
    @NonNull
    public final TextView caption;
    @NonNull
    public final ImageView imageArticle;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final TextView tanggal;
    @NonNull
    public final Toolbar toolbar;
    // variables
    @Nullable
    private DetailArticleViewModel mDetail;

    // state
    private long mDirtyFlags = -1L;

    public DetailArticleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: 0 to 3 are the tagged views (root, title, date, caption), and 4 to 7 come
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Each cast must match the view type in the layout, otherwise construction fails with
        // ClassCastException.
        this.appBar = (AppBarLayout) bindings[4];
        this.btnShare = (ImageButton) bindings[7];
        this.caption = (TextView) bindings[3];
        this.caption.setTag(null);
        this.imageArticle = (ImageView) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the tagged views in slots 0 to 3 have their tags cleared; appBar, toolbar, the
        // image and the share button keep theirs.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tanggal = (TextView) bindings[2];
        this.tanggal.setTag(null);
        this.toolbar = (Toolbar) bindings[5];
        setRootTag(root);
        // Sets bit 0x2, so the first pass applies the three fonts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so 0x2 is the single pending bit after this call.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false and leaves mDetail untouched; for BR.detail, a value of the
        // wrong type throws ClassCastException at the cast.
        if (BR.detail == variableId) {
            setDetail((DetailArticleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetail(@Nullable DetailArticleViewModel Detail) {
        // No expression reads the detail, so it is only stored.
        this.mDetail = Detail;
    }
    @Nullable
    public DetailArticleViewModel getDetail() {
        return mDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observed fields, so there is nothing to react to and no
        // rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so a bit set while the views are
            // updated stays for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: after setDetail alone the flags stay 0 and no rebind is requested, so nothing
        // runs here; after invalidateAll the flags are 0x2 and all three fonts are set.
        if ((dirtyFlags & 0x2L) != 0) {

            // Fonts are set only on full invalidation.
            FontBinding.setFont(this.caption, "sigreg");
            FontBinding.setFont(this.mboundView1, "sigsem");
            FontBinding.setFont(this.tanggal, "sigreg");
        }
    }

    @NonNull
    public static DetailArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DetailArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and creates the binding for it.
        return (DetailArticleBinding)DataBindingUtil.<DetailArticleBinding>inflate(inflater, R.layout.detail_article, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DetailArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DetailArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parentless inflation is routed through bind, so the root tag is checked.
        return bind(inflater.inflate(R.layout.detail_article, null, false), bindingComponent);
    }
    @NonNull
    public static DetailArticleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DetailArticleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of detail_article must carry this layout tag; any other tag, or none, throws.
        if (!"layout/detail_article_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DetailArticleBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Keeps the article layout in step with a BaseViewModel: its loading property decides whether the
 * progress bar or the article RecyclerView is visible, and two text views get the "sigsem" font.
 * setArticle registers the model as observed field 0, so a change to loading reaches
 * onChangeArticle, which sets a dirty bit. executeBindings later reads the bits, calls isLoading
 * once and applies both visibilities together. The dirty bits are 0x1 for a new model, 0x2 for
 * loading and 0x4 for full invalidation, and only 0x4 sets the fonts.
 */
package id.norriria.gerebeksuroapps.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.norriria.gerebeksuroapps.BR;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.viewmodel.BaseViewModel;
import id.norriria.gerebeksuroapps.viewmodel.FontBinding;

/**
 * Binds a BaseViewModel to the article layout. Loading shows the progress bar and hides the
 * article list; otherwise the reverse.
 */
public class ArticleBinding extends ViewDataBinding  {

    /**
     * Null because no other layout is included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with an id but no expression: slots 5 to 7 of the 8 mapBindings slots.
        sViewsWithIds.put(R.id.app_bar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.refresh, 7);
    }
    // views
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Button btnMoreArticle;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ProgressBar mboundView4;
    @NonNull
    public final RecyclerView recyclerArticle;
    @NonNull
    public final SwipeRefreshLayout refresh;
    @NonNull
    public final Toolbar toolbar;
    // variables
    @Nullable
    private BaseViewModel mArticle;

    // state
    private long mDirtyFlags = -1L;

    public ArticleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable fields, namely the article model.
        super(bindingComponent, root, 1);
        // Eight slots: 0 to 4 hold the views that have expressions, and 5 to 7 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[5];
        this.btnMoreArticle = (Button) bindings[3];
        this.btnMoreArticle.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerArticle = (RecyclerView) bindings[2];
        this.recyclerArticle.setTag(null);
        this.refresh = (SwipeRefreshLayout) bindings[7];
        this.toolbar = (Toolbar) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, but executeBindings tests the 0x7 mask for the
                // visibilities, so a full invalidation applies both the fonts and the
                // visibilities.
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
        // Any other variable id is not handled, and the method returns false.
        if (BR.article == variableId) {
            setArticle((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setArticle(@Nullable BaseViewModel Article) {
        // Observes the new model as field 0, so its property changes reach onFieldChange in place
        // of the previous model's.
        updateRegistration(0, Article);
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.article);
        // Bit 0x1 lies inside the 0x7 mask, so a new model, or null, redraws the visibilities on
        // the next pass.
        super.requestRebind();
    }
    @Nullable
    public BaseViewModel getArticle() {
        return mArticle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeArticle((BaseViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for a whole-object or loading change; other properties of the model are
     * ignored and cause no rebind.
     */
    private boolean onChangeArticle(BaseViewModel Article, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean articleIsLoading = false;
        int recyclerArticleVisibility = 0;
        int mboundView4Visibility = 0;
        // The model is read once into a local, so the whole pass works from one model.
        BaseViewModel Article = this.mArticle;

        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x7L) != 0) {

                        // A null model leaves loading false, which shows the list and hides the
                        // progress bar.
                        if (Article != null) {
                            // read article.loading
                            articleIsLoading = Article.isLoading();
                        }
                    if((dirtyFlags & 0x7L) != 0) {
                        if(articleIsLoading) {
                                dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                        }
                    }

                        // read (article.loading) ? View.GONE : View.VISIBLE
                        recyclerArticleVisibility = ((articleIsLoading) ? (View.GONE) : (View.VISIBLE));
                        // read (article.loading) ? View.VISIBLE : View.GONE
                        mboundView4Visibility = ((articleIsLoading) ? (View.VISIBLE) : (View.GONE));
                }
        }
        // Bit 0x4 is set only by invalidateAll or by the initial all-bits value, so a model or
        // loading change alone never resets the fonts.
        if ((dirtyFlags & 0x4L) != 0) {

            // Fonts are set only on full invalidation.
            FontBinding.setFont(this.btnMoreArticle, "sigsem");
            FontBinding.setFont(this.mboundView1, "sigsem");
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both visibilities are set in the same pass from the same isLoading read.
            this.mboundView4.setVisibility(mboundView4Visibility);
            this.recyclerArticle.setVisibility(recyclerArticleVisibility);
        }
    }

    @NonNull
    public static ArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and creates this binding.
        return (ArticleBinding)DataBindingUtil.<ArticleBinding>inflate(inflater, R.layout.article, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent the root keeps its layout tag, which bind checks.
        return bind(inflater.inflate(R.layout.article, null, false), bindingComponent);
    }
    @NonNull
    public static ArticleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ArticleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view that isn't the article layout's root; the constructor clears the
        // root's tag, so this check also fails on a root that is already bound.
        if (!"layout/article_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ArticleBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): article
        flag 1 (0x2L): article.loading
        flag 2 (0x4L): null
        flag 3 (0x8L): (article.loading) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): (article.loading) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): (article.loading) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): (article.loading) ? View.GONE : View.VISIBLE
    flag mapping end*/
}

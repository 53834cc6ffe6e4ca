/*
 * Binds the videos screen to a VideosViewModel: the liveText and liveCountdown strings fill two
 * text views, and a third text view gets only a custom font. The model is observed in slot 0, so
 * setting it, or a change it reports, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits and updates only the matching views. The app bar,
 * toolbar, refresh layout, list and live-streaming container are exposed as fields for outside
 * code and are not bound to any value here.
 */
package id.norriria.gerebeksuroapps.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.norriria.gerebeksuroapps.BR;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.viewmodel.FontBinding;
import id.norriria.gerebeksuroapps.viewmodel.VideosViewModel;

public class VideosBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Five views are looked up by id at indexes 4 to 8; the root and the three text views at 0
        // to 3 are found by their tags.
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.refresh, 6);
        sViewsWithIds.put(R.id.recycler_video, 7);
        sViewsWithIds.put(R.id.live_streaming, 8);
    }
    // views
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final LinearLayout liveStreaming;
    @NonNull
    public final RecyclerView recyclerVideo;
    @NonNull
    public final SwipeRefreshLayout refresh;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // variables
    @Nullable
    private VideosViewModel mArticle;

    // state
    private long mDirtyFlags = -1L;

    public VideosBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observer slot, used for the article model at slot 0.
        super(bindingComponent, root, 1);
        // Nine views, matching indexes 0 to 8: four found by tag and five by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[4];
        this.liveStreaming = (LinearLayout) bindings[8];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerVideo = (RecyclerView) bindings[7];
        this.refresh = (SwipeRefreshLayout) bindings[6];
        this.toolbar = (Toolbar) bindings[5];
        setRootTag(root);
        // Leaves only bit 0x8 set, so the first pass applies the font and sets both live texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (BR.article == variableId) {
            setArticle((VideosViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setArticle(@Nullable VideosViewModel Article) {
        // Registers the new model in slot 0 before storing it, so its liveText and liveCountdown
        // changes reach onFieldChange.
        updateRegistration(0, Article);
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.article);
        super.requestRebind();
    }
    @Nullable
    public VideosViewModel getArticle() {
        return mArticle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot registered, so other slot ids return false.
                return onChangeArticle((VideosViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeArticle(VideosViewModel Article, int fieldId) {
        // BR._all stands for the whole article, so bit 0x1 refreshes both texts. A liveText change
        // sets only bit 0x2, and a liveCountdown change only bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.liveText) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.liveCountdown) {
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
        // Copies and resets the flags under the lock, so a change during this pass leaves new bits
        // for the next pass instead of being cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both remain null when Article is null, so the two texts are cleared.
        java.lang.String ArticleLiveCountdown = null;
        java.lang.String ArticleLiveText = null;
        VideosViewModel Article = this.mArticle;

        // Any bit in 0xf leads to reading. 0xd covers the article, liveCountdown or full
        // invalidation, and 0xb covers the article, liveText or full invalidation. Example: a
        // liveCountdown-only change sets 0x4; 0x4 & 0xd is nonzero, so only the countdown is read,
        // and 0x4 & 0xb is zero, so liveText is skipped.
        if ((dirtyFlags & 0xfL) != 0) {



                if ((dirtyFlags & 0xdL) != 0) {

                        if (Article != null) {
                            // read Article.liveCountdown
                            ArticleLiveCountdown = Article.getLiveCountdown();
                        }
                }
                if ((dirtyFlags & 0xbL) != 0) {

                        if (Article != null) {
                            // read Article.liveText
                            ArticleLiveText = Article.getLiveText();
                        }
                }
        }
        // Only bit 0x8 applies the font, so it is set on invalidateAll and never when the article
        // changes.
        if ((dirtyFlags & 0x8L) != 0) {

            FontBinding.setFont(this.mboundView1, "sigsem");
        }
        // The same masks as the reads above guard the writes, so a text view is set only when its
        // value was just read, or set to null when there is no article.
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, ArticleLiveText);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, ArticleLiveCountdown);
        }
    }
    @NonNull
    public static VideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (VideosBinding)DataBindingUtil.<VideosBinding>inflate(inflater, R.layout.videos, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VideosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the tag check still runs.
        return bind(inflater.inflate(R.layout.videos, null, false), bindingComponent);
    }
    @NonNull
    public static VideosBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VideosBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // bind throws unless the root's tag names this layout, for example when the view comes
        // from a different layout.
        if (!"layout/videos_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VideosBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): article
        flag 1 (0x2L): article.liveText
        flag 2 (0x4L): article.liveCountdown
        flag 3 (0x8L): null
    flag mapping end*/
}

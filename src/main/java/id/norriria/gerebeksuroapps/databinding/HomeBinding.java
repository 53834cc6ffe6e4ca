/*
 * Keeps the home layout in step with an observable HomeViewModel held in mHome. setHome, or
 * setVariable with BR.home, observes the model as local field 0, and onChangeHome maps BR._all and
 * nine properties each to its own bit, 0x1 up to 0x200, then asks for a rebind. executeBindings
 * takes and clears the bits, reads only properties whose masks match, derives three visibilities,
 * writes texts and visibilities, and sets fonts when the full-rebind bit 0x400 is set. count feeds
 * mboundView5 and mboundView31, more feeds mboundView6 and mboundView32. Views found by id alone
 * are public fields with no bound values.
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
 * Binds a HomeViewModel to the home tab. The countdown block shows its count and unit while the
 * countdown runs (a count is set and it has not ended); the popup card shows the same while popUp
 * is set and the countdown has not ended; the latest article's date and title, the live stream's title and countdown are texts;
 * loading shows the progress bar.
 */
public class HomeBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 17 to 29 hold views that have ids but no binding expression, 30 to 32 the popup,
        // out of 33 slots (4 is unused).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 17);
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.btn_more_event, 19);
        sViewsWithIds.put(R.id.upcoming_event_recycler, 20);
        sViewsWithIds.put(R.id.btn_more_article, 21);
        sViewsWithIds.put(R.id.card_article, 22);
        sViewsWithIds.put(R.id.image, 23);
        sViewsWithIds.put(R.id.btn_share, 24);
        sViewsWithIds.put(R.id.btn_more_video, 25);
        sViewsWithIds.put(R.id.btn_video_teaser, 26);
        sViewsWithIds.put(R.id.image_video, 27);
        sViewsWithIds.put(R.id.btn_play, 28);
        sViewsWithIds.put(R.id.live_streaming, 29);
    }
    // views
    @android.support.annotation.NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @android.support.annotation.NonNull
    public final android.widget.TextView btnMoreArticle;
    @android.support.annotation.NonNull
    public final android.widget.TextView btnMoreEvent;
    @android.support.annotation.NonNull
    public final android.widget.TextView btnMoreVideo;
    @android.support.annotation.NonNull
    public final android.widget.ImageButton btnPlay;
    @android.support.annotation.NonNull
    public final android.widget.ImageButton btnShare;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.CardView btnVideoTeaser;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.CardView cardArticle;
    @android.support.annotation.NonNull
    public final android.widget.ImageView image;
    @android.support.annotation.NonNull
    public final android.widget.ImageView imageVideo;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout liveStreaming;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView1;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView10;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView11;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView13;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView14;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView15;
    @android.support.annotation.NonNull
    private final android.widget.ProgressBar mboundView16;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView2;
    @android.support.annotation.NonNull
    private final android.support.v7.widget.CardView mboundView30;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView31;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView32;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView3;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView5;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView6;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView7;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView8;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView9;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView upcomingEventRecycler;
    @android.support.annotation.NonNull
    public final android.widget.TextView videoTitle;
    // variables
    @android.support.annotation.Nullable
    private id.norriria.gerebeksuroapps.viewmodel.HomeViewModel mHome;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HomeBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observed local field, slot 0, which setHome fills with the HomeViewModel.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[17];
        this.btnMoreArticle = (android.widget.TextView) bindings[21];
        this.btnMoreEvent = (android.widget.TextView) bindings[19];
        this.btnMoreVideo = (android.widget.TextView) bindings[25];
        this.btnPlay = (android.widget.ImageButton) bindings[28];
        this.btnShare = (android.widget.ImageButton) bindings[24];
        this.btnVideoTeaser = (android.support.v7.widget.CardView) bindings[26];
        this.cardArticle = (android.support.v7.widget.CardView) bindings[22];
        this.image = (android.widget.ImageView) bindings[23];
        this.imageVideo = (android.widget.ImageView) bindings[27];
        this.liveStreaming = (android.widget.LinearLayout) bindings[29];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each view with an expression has its binding marker cleared after mapping; id-only views
        // such as appBar and toolbar are matched by id and left unchanged.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ProgressBar) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.support.v7.widget.CardView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[18];
        this.upcomingEventRecycler = (android.support.v7.widget.RecyclerView) bindings[20];
        // videoTitle sits in slot 12 among the bound views: it is public, yet it gets a bound
        // font, so its marker is cleared too.
        this.videoTitle = (android.widget.TextView) bindings[12];
        this.videoTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending property bits, which loses nothing: every mask tested in
                // executeBindings includes 0x400.
                mDirtyFlags = 0x400L;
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
        // Other ids return false; a value for BR.home that is not a HomeViewModel throws
        // ClassCastException at the cast.
        if (BR.home == variableId) {
            setHome((id.norriria.gerebeksuroapps.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHome(@Nullable id.norriria.gerebeksuroapps.viewmodel.HomeViewModel Home) {
        // Moves the change observer to this model as local field 0, so its property changes reach
        // onChangeHome.
        updateRegistration(0, Home);
        this.mHome = Home;
        synchronized(this) {
            // The model bit 0x1 is in every value mask, so a new model, or null, re-reads all nine
            // properties and rewrites every text and visibility; fonts need 0x400 and stay as set.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding itself that its home variable changed, then schedules
        // a pass.
        notifyPropertyChanged(BR.home);
        super.requestRebind();
    }
    @Nullable
    public id.norriria.gerebeksuroapps.viewmodel.HomeViewModel getHome() {
        return mHome;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the HomeViewModel, is observed.
                return onChangeHome((id.norriria.gerebeksuroapps.viewmodel.HomeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * One branch per reported id; each ORs a distinct bit under the lock and returns true to ask
     * for a rebind.
     */
    private boolean onChangeHome(id.norriria.gerebeksuroapps.viewmodel.HomeViewModel Home, int fieldId) {
        // BR._all marks the whole model, so every property is re-read on the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.count) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.countEnd) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.dateArticle) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.judulArticle) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.liveCountdown) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.liveText) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.more) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.popUp) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Properties this layout does not bind return false and trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Locals keep their defaults, null, false or 0, when their block is skipped; such a value
        // is never written to a view, since each write uses the same mask as the read that fed it.
        java.lang.String HomeCount = null;
        boolean HomeIsCountEnd = false;
        java.lang.String HomeDateArticle = null;
        java.lang.String HomeJudulArticle = null;
        java.lang.String HomeLiveCountdown = null;
        java.lang.String HomeLiveText = null;
        boolean HomeIsLoading = false;
        java.lang.String HomeMore = null;
        boolean HomeIsPopUp = false;
        int mboundView2Visibility = 0;
        int mboundView30Visibility = 0;
        int mboundView16Visibility = 0;
        // Read once so the whole pass works with one model reference.
        id.norriria.gerebeksuroapps.viewmodel.HomeViewModel Home = mHome;

        synchronized(this) {
            // Snapshot and clear under the lock; a change arriving mid-pass sets new bits and gets
            // its own pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Each read mask is 0x400 (all) | the property's bit | 0x1 (view model).
        // The countdown block hides until a count is set and once the countdown has ended.
        if ((dirtyFlags & 0x407L) != 0) {


                // 0x407 carries both the count bit 0x2 and the countEnd bit 0x4, so a change to
                // either re-derives the block's visibility, and both values are read together.
                if (Home != null) {
                    // read Home.count
                    HomeCount = Home.getCount();
                    // read Home.countEnd
                    HomeIsCountEnd = Home.isCountEnd();
                }
            if((dirtyFlags & 0x407L) != 0) {
                // Example: count "3" with countEnd false gives VISIBLE; a null count or countEnd
                // true gives GONE, which is also what a null model yields, since count then stays
                // null.
                if((HomeCount == null) || (HomeIsCountEnd)) {
                        // Branch bits 0x800 to 0x10000 are set on the local copy only and never
                        // reach mDirtyFlags.
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read ((Home.count) == (null)) || (Home.countEnd) ? View.GONE : View.VISIBLE
                mboundView2Visibility = (((HomeCount == null) || (HomeIsCountEnd)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // A dateArticle change (0x8) matches only this mask and the 0x409 write below, so just
        // mboundView9 is rewritten.
        if ((dirtyFlags & 0x409L) != 0) {


                if (Home != null) {
                    // read Home.dateArticle
                    HomeDateArticle = Home.getDateArticle();
                }
        }
        // judulArticle's bit here is 0x10; the full-rebind bit in this class is 0x400.
        if ((dirtyFlags & 0x411L) != 0) {


                if (Home != null) {
                    // read Home.judulArticle
                    HomeJudulArticle = Home.getJudulArticle();
                }
        }
        // liveCountdown has its own bit 0x20, so a change to it rewrites mboundView15 and nothing
        // else.
        if ((dirtyFlags & 0x421L) != 0) {


                if (Home != null) {
                    // read Home.liveCountdown
                    HomeLiveCountdown = Home.getLiveCountdown();
                }
        }
        if ((dirtyFlags & 0x441L) != 0) {


                if (Home != null) {
                    // read Home.liveText
                    HomeLiveText = Home.getLiveText();
                }
        }
        // With a null model loading stays false and the progress bar is hidden.
        if ((dirtyFlags & 0x481L) != 0) {


                if (Home != null) {
                    // read Home.loading
                    HomeIsLoading = Home.isLoading();
                }
            if((dirtyFlags & 0x481L) != 0) {
                if(HomeIsLoading) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read (Home.loading) ? View.VISIBLE : View.GONE
                mboundView16Visibility = ((HomeIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // more feeds two views, mboundView6 and mboundView32, under this one mask.
        if ((dirtyFlags & 0x501L) != 0) {


                if (Home != null) {
                    // read Home.more
                    HomeMore = Home.getMore();
                }
        }
        // The popup shows only while popUp is set and the countdown has not ended.
        if ((dirtyFlags & 0x605L) != 0) {


                // countEnd is read again here because this block can run without the 0x407 one,
                // for example when only popUp (0x200) is dirty.
                if (Home != null) {
                    // read Home.popUp
                    HomeIsPopUp = Home.isPopUp();
                    // read Home.countEnd
                    HomeIsCountEnd = Home.isCountEnd();
                }
            if((dirtyFlags & 0x605L) != 0) {
                // Example: popUp true and countEnd false shows the card; when countEnd turns true,
                // bit 0x4 matches both 0x407 and 0x605, so the countdown block and the card hide
                // in the same pass.
                if((HomeIsPopUp) && (!HomeIsCountEnd)) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read (Home.popUp) && (!Home.countEnd) ? View.VISIBLE : View.GONE
                mboundView30Visibility = (((HomeIsPopUp) && (!HomeIsCountEnd)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The fonts are set only after invalidateAll.
        if ((dirtyFlags & 0x400L) != 0) {

            id.norriria.gerebeksuroapps.viewmodel.FontBinding.setFont(this.mboundView1, "sigsem");
            // mboundView1, 3, 7, 8, 11 and 13 get only a font; videoTitle gets the "bold" font and
            // no text.
            id.norriria.gerebeksuroapps.viewmodel.FontBinding.setFont(this.mboundView10, "sigsem");
            id.norriria.gerebeksuroapps.viewmodel.FontBinding.setFont(this.mboundView11, "sigsem");
            id.norriria.gerebeksuroapps.viewmodel.FontBinding.setFont(this.mboundView13, "sigsem");
            id.norriria.gerebeksuroapps.viewmodel.FontBinding.setFont(this.mboundView14, "sigsem");
            id.norriria.gerebeksuroapps.viewmodel.FontBinding.setFont(this.mboundView15, "sigreg");
            id.norriria.gerebeksuroapps.viewmodel.FontBinding.setFont(this.mboundView3, "sigsem");
            id.norriria.gerebeksuroapps.viewmodel.FontBinding.setFont(this.mboundView31, "sigsem");
            id.norriria.gerebeksuroapps.viewmodel.FontBinding.setFont(this.mboundView32, "sigreg");
            id.norriria.gerebeksuroapps.viewmodel.FontBinding.setFont(this.mboundView5, "sigsem");
            id.norriria.gerebeksuroapps.viewmodel.FontBinding.setFont(this.mboundView6, "sigreg");
            id.norriria.gerebeksuroapps.viewmodel.FontBinding.setFont(this.mboundView7, "sigsem");
            id.norriria.gerebeksuroapps.viewmodel.FontBinding.setFont(this.mboundView8, "sigsem");
            id.norriria.gerebeksuroapps.viewmodel.FontBinding.setFont(this.mboundView9, "sigreg");
            id.norriria.gerebeksuroapps.viewmodel.FontBinding.setFont(this.videoTitle, "bold");
        }
        if ((dirtyFlags & 0x411L) != 0) {

            // Texts and visibilities are written only after every read above, each under the same
            // mask as the read that fed it.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, HomeJudulArticle);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            // liveText goes to mboundView14 and liveCountdown to mboundView15, under their bits
            // 0x40 and 0x20.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, HomeLiveText);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, HomeLiveCountdown);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            // Only the progress bar follows loading; no other view here changes with it.
            this.mboundView16.setVisibility(mboundView16Visibility);
        }
        if ((dirtyFlags & 0x407L) != 0) {

            this.mboundView2.setVisibility(mboundView2Visibility);
        }
        // Set from the value derived under 0x605, so popUp and countEnd changes both reach the
        // card.
        if ((dirtyFlags & 0x605L) != 0) {

            this.mboundView30.setVisibility(mboundView30Visibility);
        }
        // 0x403 leaves out the countEnd bit, so a countEnd change alone does not rewrite the count
        // texts; HomeCount is still set here because 0x403 lies inside the 0x407 read mask.
        if ((dirtyFlags & 0x403L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView31, HomeCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, HomeCount);
        }
        // A more change (0x100) matches only 0x501, so the two more texts are the only views
        // touched.
        if ((dirtyFlags & 0x501L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView32, HomeMore);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, HomeMore);
        }
        // dateArticle goes to mboundView9, which also takes a font on a full rebind.
        if ((dirtyFlags & 0x409L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, HomeDateArticle);
        }
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.home into root, attaching it when attachToRoot is
        // true, and returns its binding.
        return (HomeBinding)DataBindingUtil.<HomeBinding>inflate(inflater, R.layout.home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Null parent and no attach: the root's layout_ parameters have no parent to be resolved
        // against.
        return bind(inflater.inflate(R.layout.home, null, false), bindingComponent);
    }
    @NonNull
    public static HomeBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for the home layout, putting the tag that was found in the
        // message.
        if (!"layout/home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): Home
        flag 1 (0x2L): Home.count
        flag 2 (0x4L): Home.countEnd
        flag 3 (0x8L): Home.dateArticle
        flag 4 (0x10L): Home.judulArticle
        flag 5 (0x20L): Home.liveCountdown
        flag 6 (0x40L): Home.liveText
        flag 7 (0x80L): Home.loading
        flag 8 (0x100L): Home.more
        flag 9 (0x200L): Home.popUp
        flag 10 (0x400L): null
        flag 11 (0x800L): ((Home.count) == (null)) || (Home.countEnd) ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): ((Home.count) == (null)) || (Home.countEnd) ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): (Home.loading) ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): (Home.loading) ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): (Home.popUp) && (!Home.countEnd) ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): (Home.popUp) && (!Home.countEnd) ? View.VISIBLE : View.GONE
    flag mapping end*/
}

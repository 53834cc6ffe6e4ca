/*
 * Keeps one article card's date and title text views in step with a CardArticlesViewModel and sets
 * their fonts. setViewmodel observes the model as field 0. A date or title change reaches
 * onChangeViewmodel, which sets only that property's dirty bit, so executeBindings reads and
 * writes only the text that changed. The bits are 0x1 for a new model, 0x2 for date, 0x4 for title
 * and 0x8 for full invalidation. The masks 0xb and 0xd each combine one property's bit with 0x1
 * and 0x8.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import id.norriria.gerebeksuroapps.BR;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.viewmodel.CardArticlesViewModel;
import id.norriria.gerebeksuroapps.viewmodel.FontBinding;

/**
 * Binds the card_article layout (one card of the Articles list) to a CardArticlesViewModel:
 * the date and title texts. The picture and the share button are filled by the adapter.
 */
public class CardArticleBinding extends ViewDataBinding  {

    /**
     * Null because the card includes no other layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with an id but no expression: slots 3 to 4 of the 5 mapBindings slots.
        sViewsWithIds.put(R.id.image, 3);
        // The image and the share button are looked up only so callers can reach them through the
        // public fields.
        sViewsWithIds.put(R.id.btn_share, 4);
    }
    // views
    @NonNull
    public final ImageButton btnShare;
    @NonNull
    public final ImageView image;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // variables
    @Nullable
    private CardArticlesViewModel mViewmodel;

    // state
    private long mDirtyFlags = -1L;

    public CardArticleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable fields, namely the view model.
        super(bindingComponent, root, 1);
        // Five slots: 0 to 2 hold the card and its two text views, and 3 and 4 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnShare = (ImageButton) bindings[4];
        this.image = (ImageView) bindings[3];
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls inside both the 0xb and 0xd masks, so a full invalidation rewrites
                // both texts and also sets the fonts.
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
        // Other variable ids are not handled, and the method returns false.
        if (BR.viewmodel == variableId) {
            setViewmodel((CardArticlesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable CardArticlesViewModel Viewmodel) {
        // Registers the new model as field 0 so its property changes reach onFieldChange.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x1 is in both text masks, so a new model rewrites both the date and the title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }
    @Nullable
    public CardArticlesViewModel getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((CardArticlesViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Example: a title change sets 0x4, which passes the 0xd mask but not 0xb, so only the title
     * view is written.
     */
    private boolean onChangeViewmodel(CardArticlesViewModel Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.date) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Changes to any other property return false and trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewmodelDate = null;
        java.lang.String ViewmodelTitle = null;
        CardArticlesViewModel Viewmodel = this.mViewmodel;

        // 0xf covers all four bits; when none is set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xbL) != 0) {

                        // A null model leaves the text null, which leaves the view empty.
                        if (Viewmodel != null) {
                            // read viewmodel.date
                            ViewmodelDate = Viewmodel.getDate();
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {

                        if (Viewmodel != null) {
                            // read viewmodel.title
                            ViewmodelTitle = Viewmodel.getTitle();
                        }
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // TextViewBindingAdapter.setText skips the write when the content is unchanged.
            TextViewBindingAdapter.setText(this.mboundView1, ViewmodelDate);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, ViewmodelTitle);
        }
        // Bit 0x8 is set only by invalidateAll or by the initial all-bits value, so a new model or
        // a property change leaves the fonts alone.
        if ((dirtyFlags & 0x8L) != 0) {

            // Fonts are set only on full invalidation.
            FontBinding.setFont(this.mboundView1, "sigreg");
            FontBinding.setFont(this.mboundView2, "sigsem");
        }
    }

    @NonNull
    public static CardArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CardArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and creates the binding.
        return (CardArticleBinding)DataBindingUtil.<CardArticleBinding>inflate(inflater, R.layout.card_article, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CardArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CardArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent the root keeps its layout tag for the check in bind.
        return bind(inflater.inflate(R.layout.card_article, null, false), bindingComponent);
    }
    @NonNull
    public static CardArticleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CardArticleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not tagged as the card_article root, including a card whose binding was
        // already built, because the constructor clears that tag.
        if (!"layout/card_article_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardArticleBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): viewmodel.date
        flag 2 (0x4L): viewmodel.title
        flag 3 (0x8L): null
    flag mapping end*/
}

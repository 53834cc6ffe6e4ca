/*
 * Holds the views of a video item layout and, on its first binding pass, sets a bold font on the
 * title text. No variable is bound, so nothing is observed and the only dirty bit is 0x1, set by
 * invalidateAll. Once a pass has cleared that bit, later passes change no view until invalidateAll
 * is called again.
 */
package id.norriria.gerebeksuroapps.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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

import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.viewmodel.FontBinding;

public class VideoLayoutBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The image and the play button are looked up by id at indexes 2 and 3; the card at 0 and
        // the title at 1 are found by their tags.
        sViewsWithIds.put(R.id.image_video, 2);
        sViewsWithIds.put(R.id.btn_play, 3);
    }
    // views
    @NonNull
    public final ImageButton btnPlay;
    @NonNull
    public final CardView btnVideoTeaser;
    @NonNull
    public final ImageView imageVideo;
    @NonNull
    public final TextView videoTitle;

    // state
    private long mDirtyFlags = -1L;

    public VideoLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observer slots, since no observable variable is bound here.
        super(bindingComponent, root, 0);
        // Four views in all, matching the indexes 0 to 3 used below; only the tagged card and
        // title get their tags cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnPlay = (ImageButton) bindings[3];
        this.btnVideoTeaser = (CardView) bindings[0];
        this.btnVideoTeaser.setTag(null);
        this.imageVideo = (ImageView) bindings[2];
        this.videoTitle = (TextView) bindings[1];
        this.videoTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 is what makes executeBindings apply the font.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is registered, so no field change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flag under the lock, so a later invalidateAll is not lost while
            // this pass runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // True only after invalidateAll, which the constructor calls, so the font is applied once
        // for each invalidation.
        if ((dirtyFlags & 0x1L) != 0) {

            FontBinding.setFont(this.videoTitle, "bold");
        }
    }
    @NonNull
    public static VideoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VideoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (VideoLayoutBinding)DataBindingUtil.<VideoLayoutBinding>inflate(inflater, R.layout.video_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VideoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the result through bind, so the tag check applies
        // here as well.
        return bind(inflater.inflate(R.layout.video_layout, null, false), bindingComponent);
    }
    @NonNull
    public static VideoLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VideoLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, or bind throws.
        if (!"layout/video_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VideoLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * A full-screen viewer for the image given in the intent extras, with the "title" extra shown in
 * its toolbar. Glide loads the "image" extra, and PhotoView pinch-zoom and tap handling are
 * attached only once the drawable is ready. Each tap slides the toolbar off or back on screen, and
 * toolbarHide records which state it is in. The up arrow and the close menu item both finish the
 * activity.
 */
package id.norriria.gerebeksuroapps.helper;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.OnViewTapListener;
import com.github.chrisbanes.photoview.PhotoViewAttacher;

import id.norriria.gerebeksuroapps.R;

public class ImageViewer extends AppCompatActivity {
    Toolbar toolbar;
    /**
     * True while the toolbar is moved above the screen; only the tap listener reads and flips it.
     */
    boolean toolbarHide = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_viewer);
        // A black status bar sits behind the image; the colour call needs API 21 or higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.black));
        }
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The launching intent must carry extras, because getExtras() returns null otherwise.
        Bundle bundle = getIntent().getExtras();
        TextView title = toolbar.findViewById(R.id.title);
        title.setText(bundle.getString("title"));
        AppCompatImageView image = findViewById(R.id.image);
        Glide.with(this).load(bundle.getString("image")).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false leaves failure handling to Glide, and no zoom is attached when
                // the load fails.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Attaching after the load lets the attacher work on the real drawable; update()
                // recomputes its matrix for the image now in the view.
                PhotoViewAttacher attacher = new PhotoViewAttacher(image);
                attacher.update();
                // With false, a parent view does not take over the drag when the image is panned
                // to its edge.
                attacher.setAllowParentInterceptOnEdge(false);
                attacher.setOnViewTapListener(new OnViewTapListener() {
                    @Override
                    public void onViewTap(View view, float v, float v1) {
                        if(toolbarHide){
                            toolbar.animate().translationY(0).setInterpolator(new DecelerateInterpolator()).start();
                            toolbarHide = false;
                        }else {
                            // Moving up by the toolbar's bottom edge puts it fully above the top;
                            // for example, a bottom at 168 px gives a translationY of -168.
                            toolbar.animate().translationY(-toolbar.getBottom()).setInterpolator(new DecelerateInterpolator()).start();
                            toolbarHide = true;
                        }
                    }
                });
                // Returning false lets Glide still set the drawable into the view.
                return false;
            }
        }).into(image);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_close,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:{
                finish();
                // Home returns false after finishing, and close falls through to the same return
                // false below.
                return false;
            }
            case R.id.close:{
                finish();
            }
        }
        return false;
    }
}

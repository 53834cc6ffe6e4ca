/*
 * Shows one image full screen from a drawable resource id passed in the launching intent, with a
 * title taken from the same extras. Glide loads the image. When the image is ready, a
 * PhotoViewAttacher adds zoom and pan, and each tap slides the toolbar off screen or back. The
 * toolbarHide flag records the current state and is shared between taps. The up arrow and the
 * close menu item both end the activity.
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

public class KaosViewer extends AppCompatActivity {

    /**
     * Starts false because the toolbar begins in its layout position. Each tap flips it, so the
     * next tap runs the opposite animation.
     */
    boolean              toolbarHide = false;
    Toolbar              toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.image_viewer);
        // Status bar hanya untuk lolipop keatas
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor only has an effect when the window draws the system bar
            // backgrounds itself, so this flag must be added first.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.black));
        }
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The default title is turned off because the title is shown in the toolbar's own TextView
        // below.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The caller must put a String under "title" and an int drawable resource id under
        // "image".
        Bundle extras = getIntent().getExtras();

        TextView tTitle = (TextView) toolbar.findViewById(R.id.title);
        tTitle.setText(extras.getString("title"));

        final AppCompatImageView image = (AppCompatImageView) findViewById(R.id.image);

        // An int passed to load is treated as a resource id. Both callbacks return false, so Glide
        // still handles a failure itself and places the drawable into the view itself.
        Glide.with(this).load(extras.getInt("image")).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                // The attacher is built only after the drawable is set, so its matrix fits the
                // real image. Calling update() recomputes that matrix for the new drawable.
                PhotoViewAttacher attacher = new PhotoViewAttacher(image);
                attacher.update();
                // With false, the parent view does not take over a drag when the zoomed image
                // reaches its edge.
                attacher.setAllowParentInterceptOnEdge(false);
                attacher.setOnViewTapListener(new OnViewTapListener() {
                    @Override
                    public void onViewTap(View view, float v, float v1) {
                        if (toolbarHide) {
                            // Translation 0 returns the toolbar to its laid-out position.
                            toolbar.animate().translationY(0).setInterpolator(new DecelerateInterpolator()).start();
                            toolbarHide = false;
                        } else {
                            // Moving up by getBottom also covers any top offset. For example, a
                            // toolbar whose bottom is at 56px moves by -56 and ends just above the
                            // screen.
                            toolbar.animate().translationY(-toolbar.getBottom()).setInterpolator(new DecelerateInterpolator()).start();
                            toolbarHide = true;
                        }
                    }
                });
                return false;
            }
        }).into(image);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated close item and the home arrow are both handled by finish() in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_close, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.close:
                finish();
                break;
        }
        return false;
    }
}

/*
 * Runs from onCreate to the toolbar toggle. onCreate sets a black status bar on Lollipop and
 * later, and installs the toolbar as action bar with an up arrow and no title. It then encodes the
 * "image" intent extra into an 800-pixel QR bitmap with the launcher icon overlaid, and wraps the
 * image view in a PhotoViewAttacher for zooming. The attacher's tap listener flips toolbarHide,
 * shared with nothing else, and slides the toolbar accordingly. The up arrow and the close menu
 * item both finish the activity.
 */
package id.norriria.gerebeksuroapps.helper;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;

import com.github.chrisbanes.photoview.OnViewTapListener;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import id.norriria.gerebeksuroapps.R;

import me.ydcool.lib.qrmodule.encoding.QrGenerator;

/**
 * Full-screen, zoomable QR code of the ticket token given in the "image" extra; tapping it shows
 * or hides the toolbar.
 */
public class BarcodeViewer extends AppCompatActivity {

    /**
     * Starts false because the toolbar is on screen when the activity opens.
     */
    boolean              toolbarHide = false;
    Toolbar              toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.image_viewer);
        // setStatusBarColor exists only from API 21, and it needs the draws-system-bar-backgrounds
        // flag to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.black));
        }
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Safe to dereference only because setSupportActionBar ran just above.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final AppCompatImageView image = (AppCompatImageView) findViewById(R.id.image);

        // Error correction level H, the highest QR level, keeps the code readable while the
        // 200-pixel icon covers a quarter of the 800-pixel width.
        try {
            // Same code as the one on the order detail, drawn twice as big.
            Bitmap bitmap = new QrGenerator.Builder()
                    .content(getIntent().getStringExtra("image"))
                    .qrSize(800)
                    .margin(2)
                    .color(Color.BLACK)
                    .bgColor(Color.WHITE)
                    .ecc(ErrorCorrectionLevel.H)
                    .overlay(this, R.mipmap.ic_launcher)
                    .overlaySize(200)
                    .overlayAlpha(255)
                    .overlayXfermode(PorterDuff.Mode.SRC_ATOP)
                    .encode();
            image.setImageBitmap(bitmap);
        } catch (WriterException e) {
            // On an encoding failure the image stays empty, but zoom and tap handling are still
            // set up below.
            e.printStackTrace();
        }

        PhotoViewAttacher attacher = new PhotoViewAttacher(image);
        // update recomputes the zoom matrix for the drawable already set on the image.
        attacher.update();
        // With false, the parent does not take over a drag that reaches the image edge.
        attacher.setAllowParentInterceptOnEdge(false);
        attacher.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float v, float v1) {
                if (toolbarHide) {
                    toolbar.animate().translationY(0).setInterpolator(new DecelerateInterpolator()).start();
                    toolbarHide = false;
                } else {
                    // Moves the toolbar up by its bottom coordinate, which puts it fully above the
                    // top; for example, a bottom at 56 pixels gives a translation of -56.
                    toolbar.animate().translationY(-toolbar.getBottom()).setInterpolator(new DecelerateInterpolator()).start();
                    toolbarHide = true;
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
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

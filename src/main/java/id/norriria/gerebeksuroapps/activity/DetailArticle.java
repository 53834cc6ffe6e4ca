/*
 * Shows one article passed from Articles as Gson JSON in the "data" extra: its photo, caption and
 * date, with a share button, and a tap on the photo opens ImageViewer. It extends
 * AppCompatActivity rather than BaseActivity, so the Crashlytics setup in BaseActivity does not
 * run here. The analytics event is logged after parsing so it can carry the article URL as its
 * item id.
 */
package id.norriria.gerebeksuroapps.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.databinding.DetailArticleBinding;
import id.norriria.gerebeksuroapps.helper.ImageViewer;
import id.norriria.gerebeksuroapps.model.article.Datum;
import id.norriria.gerebeksuroapps.viewmodel.DetailArticleViewModel;

public class DetailArticle extends AppCompatActivity {
    DetailArticleBinding binding;
    DetailArticleViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.detail_article);
        viewModel = new DetailArticleViewModel();
        binding.setDetail(viewModel);

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close);

        // The "data" extra is required: with no extra, Gson returns null and the calls on datum
        // below fail. datum is final so that the click listeners can use it.
        final Datum datum = new Gson().fromJson(getIntent().getStringExtra("data"),Datum.class);

        Glide.with(this).load(datum.getFoto()).into(binding.imageArticle);
        binding.imageArticle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the photo URL is passed to ImageViewer, under the "image" key.
                startActivity(new Intent(DetailArticle.this, ImageViewer.class).putExtra("image",datum.getFoto()));
            }
        });
        // The caption shows the full description; only the share text is shortened.
        binding.caption.setText(datum.getDesc());
        binding.tanggal.setText(datum.getTanggal());

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, datum.getUrl());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Detail Article");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Param.ITEM_NAME, bundle);

        binding.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent txtIntent = new Intent(android.content.Intent.ACTION_SEND);
                txtIntent.setType("text/plain");

                String strdeskrip;
                // A description over 25 characters is cut to 25 and gets "...", so a 40-character
                // description is shared as 28 characters; getDesc must not be null.
                if(datum.getDesc().length()>25){
                    strdeskrip = datum.getDesc().substring(0, 25)+"...";
                }else{
                    strdeskrip = datum.getDesc();
                }

                String shareBody =strdeskrip+"\nSelengkapnya ada di sini "+datum.getUrl();
                txtIntent.putExtra(Intent.EXTRA_SUBJECT,"Grebeg Suro Apps 2018");
                txtIntent.putExtra(android.content.Intent.EXTRA_TEXT,shareBody);

                startActivity(Intent.createChooser(txtIntent,"Share via"));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            // The Up arrow closes the screen by calling finish() directly, unlike Articles and
            // Checkout, which call onBackPressed.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}

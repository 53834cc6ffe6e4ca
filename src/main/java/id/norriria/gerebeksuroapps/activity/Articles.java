/*
 * Shows a horizontal list of articles fetched through the shared Retrofit API, with
 * swipe-to-refresh and a button that opens a fixed profile page in a Custom Tab. onCreate sets up
 * the binding and toolbar, then init builds a RequestAPI whose onResult installs a fresh
 * ArticleAdapter. Each card can be shared as plain text or tapped to open DetailArticle, which
 * receives the article as a Gson JSON string in the "data" extra. The last RequestAPI is kept in a
 * field so that onPause can cancel its call.
 */
package id.norriria.gerebeksuroapps.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import id.norriria.gerebeksuroapps.BaseActivity;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.databinding.ArticleBinding;
import id.norriria.gerebeksuroapps.databinding.CardArticleBinding;
import id.norriria.gerebeksuroapps.helper.api.RetrofitApi;
import id.norriria.gerebeksuroapps.helper.api.RetrofitApiSingleton;
import id.norriria.gerebeksuroapps.model.article.ArticleModel;
import id.norriria.gerebeksuroapps.model.article.Datum;
import id.norriria.gerebeksuroapps.network.RequestAPI;
import id.norriria.gerebeksuroapps.viewmodel.BaseViewModel;
import id.norriria.gerebeksuroapps.viewmodel.CardArticlesViewModel;

import java.util.List;

import retrofit2.Call;

public class Articles extends BaseActivity {
    ArticleBinding binding;
    RetrofitApi api;
    /**
     * The same instance is handed to the layout as its article variable and to every RequestAPI
     * built by init.
     */
    BaseViewModel viewModel;
    /**
     * Replaced on each init call, so onPause only sees the newest request; earlier calls are not
     * cancelled from here.
     */
    RequestAPI<ArticleModel> requestAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.article);
        viewModel = new BaseViewModel();
        binding.setArticle(viewModel);

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Article");
        // The ITEM_NAME parameter key itself is used as the event name, with "Article" as the
        // parameter's value.
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Param.ITEM_NAME, bundle);

        // Add a toolbar to the activity
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        // Must be set before init runs, because init reads api to build the call.
        api = RetrofitApiSingleton.getInstance().getApi();

        // First load: the loading indicator is shown and the refresh flag is off.
        init(true,false);

        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reruns init with refresh set; a new Call is built each time
                // because a Retrofit Call can run only once.
                init(true,true);
            }
        });

        binding.btnMoreArticle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomTabsIntent builder = new CustomTabsIntent.Builder().build();
                builder.launchUrl(Articles.this, Uri.parse("https://www.instagram.com/festival_account/"));
            }
        });

    }

    private void init(boolean visibleLoading, boolean refresh) {
        Call<ArticleModel> dataArticle = api.getDataArticle();
        requestAPI = new RequestAPI<ArticleModel>(dataArticle,viewModel,ArticleModel.class,visibleLoading,refresh) {
            @Override
            public void onResult(ArticleModel data) {
                // A new adapter and layout manager are installed on every result, so a refresh
                // replaces the list instead of appending to it.
                ArticleAdapter adapter = new ArticleAdapter(data.getData());
                binding.recyclerArticle.setLayoutManager(new LinearLayoutManager(Articles.this, LinearLayoutManager.HORIZONTAL, false));
                binding.recyclerArticle.setAdapter(adapter);
            }
        };
        requestAPI.setRefreshLayout(binding.refresh);
    }
    /**
     * Maps a two-digit month string, "01" to "12", to its Indonesian month name; anything else,
     * such as "1" or "13", gives null.
     */
    private String convertDate(String date){
        switch (date) {
            case "01":
                return "Januari";
            case "02":
                return "Februari";
            case "03":
                return "Maret";
            case "04":
                return "April";
            case "05":
                return "Mei";
            case "06":
                return "Juni";
            case "07":
                return "Juli";
            case "08":
                return "Agustus";
            case "09":
                return "September";
            case "10":
                return "Oktober";
            case "11":
                return "November";
            case "12":
                return "Desember";
            default:
                return null;

        }
    }
    /**
     * Adapter over the list given by onResult; it keeps that list reference and never changes it.
     */
    private class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.ArticleViewHolder>{
        List<Datum> data;

        public ArticleAdapter(List<Datum> data){
            this.data =data;
        }
        @NonNull
        @Override
        public ArticleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            CardArticleBinding articleBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.card_article, viewGroup, false);
            return new ArticleViewHolder(articleBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull ArticleViewHolder articleViewHolder, int i) {
            // A new view model is made for each bind, so a recycled holder never keeps the
            // previous card's values.
            CardArticlesViewModel viewModel = new CardArticlesViewModel();
            final Datum datum = data.get(i);
            viewModel.setDate(datum.getTanggal());
            // A description longer than 25 characters is cut to 25 and gets "...", so a
            // 30-character description shows as 28 characters. getDesc must not be null, since
            // length() is called on it.
            if(datum.getDesc().length()>25){
                viewModel.setTitle(datum.getDesc().substring(0, 25) + "...");
            }else{
                viewModel.setTitle(datum.getDesc());
            }

            // Glide.with(Articles.this) ties the image load to the activity's lifecycle.
            Glide.with(Articles.this).load(datum.getFoto()).into(articleViewHolder.binding.image);
            articleViewHolder.binding.setViewmodel(viewModel);
            articleViewHolder.binding.btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent txtIntent = new Intent(android.content.Intent.ACTION_SEND);
                    txtIntent.setType("text/plain");

                    // The shared text uses the same 25-character cut but adds no "...", unlike the
                    // card title and DetailArticle's share text.
                    String strdeskrip;
                    if(datum.getDesc().length()>25){
                        strdeskrip =datum.getDesc().substring(0, 25);
                    }else{
                        strdeskrip=datum.getDesc();
                    }

                    // The body is the short description, a line break and the article URL; the
                    // chooser lets the user pick the target app.
                    String shareBody =strdeskrip+"\nSelengkapnya ada di sini "+datum.getUrl();
                    txtIntent.putExtra(Intent.EXTRA_SUBJECT,"Grebeg Suro Apps 2018");
                    txtIntent.putExtra(android.content.Intent.EXTRA_TEXT,shareBody);

                    startActivity(Intent.createChooser(txtIntent,"Share via"));
                }
            });
            articleViewHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The whole Datum travels as JSON in "data"; DetailArticle parses it back with
                    // Gson, so both sides rely on the same Datum fields.
                    startActivity(new Intent(Articles.this,DetailArticle.class).putExtra("data",new Gson().toJson(datum)));
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class ArticleViewHolder extends RecyclerView.ViewHolder {
            CardArticleBinding binding;
            public ArticleViewHolder(CardArticleBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow acts as Back; the item is still passed to super afterwards.
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onPause() {
        // Stops the latest request when the screen leaves the foreground; isExecuted is true once
        // the call has been started.
        if (requestAPI != null && requestAPI.getCall().isExecuted()){
            requestAPI.getCall().cancel();
        }
        super.onPause();
    }
}

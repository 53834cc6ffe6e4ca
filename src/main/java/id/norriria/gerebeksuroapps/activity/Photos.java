/*
 * Shows a three-column grid of Instagram media for the hashtag passed in the intent and opens a
 * tapped photo in ImageViewer. onCreate requests the media with getInstagrams, and when a response
 * has a body it builds PhotosAdapter from the nodes under tag and media. Nodes flagged as video
 * get an empty cell that does nothing on tap.
 */
package id.norriria.gerebeksuroapps.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;

import id.norriria.gerebeksuroapps.BaseActivity;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.databinding.CardPhotosBinding;
import id.norriria.gerebeksuroapps.databinding.PhotosBinding;
import id.norriria.gerebeksuroapps.helper.CallbackWithRetry;
import id.norriria.gerebeksuroapps.helper.ImageViewer;
import id.norriria.gerebeksuroapps.helper.api.RetrofitApi;
import id.norriria.gerebeksuroapps.helper.api.RetrofitApiSingleton;
import id.norriria.gerebeksuroapps.model.InstagramModel;
import id.norriria.gerebeksuroapps.viewmodel.PhotosViewModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class Photos extends BaseActivity {

    RetrofitApi api;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Final so the response callback can attach the adapter to binding.recyclerPhotos.
        final PhotosBinding binding = DataBindingUtil.setContentView(this, R.layout.photos);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close);
        api = RetrofitApiSingleton.getInstance().getApi();
        // Final so the callbacks can turn loading off.
        final PhotosViewModel viewModel = new PhotosViewModel();
        binding.setPhoto(viewModel);
        // The hashtag to show comes only from the intent extras.
        Bundle extra = getIntent().getExtras();
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Photos");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Param.ITEM_NAME, bundle);
        // Loading stays on until the call ends, by response or by failure.
        viewModel.setLoading(true);
        // The query uses the hashtag extra; the second argument is passed as it stands.
        Call<InstagramModel> call = api.getInstagrams(extra.getString("hashtag"), 1);
        call.enqueue(new CallbackWithRetry<InstagramModel>(call) {
            @Override
            public void onResponse(Call<InstagramModel> call, Response<InstagramModel> response) {
                viewModel.setLoading(false);
                InstagramModel model = response.body();
                // An error status comes without a body: it ends as a failure does, without a retry.
                if (model == null) {
                    return;
                }
                 // Built from the nodes of the first response, so an empty list shows an empty
                 // grid.
                 PhotosAdapter adapter = new PhotosAdapter(Photos.this,
                        model.getTag().getMedia().getNodes());
                // Three columns per row.
                binding.recyclerPhotos.setLayoutManager(new GridLayoutManager(Photos.this, 3));
                binding.recyclerPhotos.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<InstagramModel> call, Throwable t) {
                // The parent CallbackWithRetry handles the failure first; this override only turns
                // loading off.
                super.onFailure(call, t);
                viewModel.setLoading(false);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private class PhotosAdapter extends RecyclerView.Adapter<PhotosAdapter.PhotosViewHolder> {
        Context context;
        List<InstagramModel.Tag.Media.Node> data;

        public PhotosAdapter(Context context, List<InstagramModel.Tag.Media.Node> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public PhotosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            CardPhotosBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context),
                    R.layout.card_photos, parent, false);
            return new PhotosViewHolder(binding.getRoot(), binding);
        }

        @Override
        public void onBindViewHolder(final PhotosViewHolder holder, int position) {
            // Each bind sets both the image and the click handler, so a recycled cell never keeps
            // a previous item's state.
            if (!data.get(holder.getAdapterPosition()).getIsVideo()) {
                // The grid loads the thumbnail, while the viewer is given the display source.
                Glide.with(this.context).load(data.get(holder.getAdapterPosition())
                        .getThumbnailSrc()).into(holder.binding.photo);
                holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read again at click time, so the tap opens the item the
                        // cell shows at that moment.
                        startActivity(new Intent(PhotosAdapter.this.context, ImageViewer.class)
                                .putExtra("image", PhotosAdapter.this.data
                                        .get(holder.getAdapterPosition()).getDisplaySrc())
                        );
                    }
                });
            } else {
                // A recycled cell may still hold a photo's image and click handler.
                Glide.with(this.context).clear(holder.binding.photo);
                holder.binding.getRoot().setOnClickListener(null);
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class PhotosViewHolder extends RecyclerView.ViewHolder {
            /**
             * Gives onBindViewHolder direct access to the photo view and root of this cell.
             */
            CardPhotosBinding binding;

            public PhotosViewHolder(View itemView, CardPhotosBinding binding) {
                super(itemView);
                this.binding = binding;
            }
        }
    }
}

/*
 * Shows one event that arrives as JSON in the "data" intent extra. The screen shows a formatted
 * date, the title, description and location, a card slider of photos that open full screen, and a
 * map marker at the event's coordinates. onCreate decodes the EventModel.Datum, logs an analytics
 * event carrying its id, and fills a DetailEventViewModel for data binding. It also sets up a
 * collapsible description whose collapsed height comes from the overlay text's measured height
 * after the first layout pass. A read-more click toggles the expandable layout, and the overlay is
 * hidden only after an expand animation ends. onMapReady parses the stored coordinate strings and
 * centres the camera on them.
 */
package id.norriria.gerebeksuroapps.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.bumptech.glide.Glide;
import com.github.aakira.expandablelayout.ExpandableLayoutListener;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratedor.objectcache.CacheManager;
import com.ramotion.cardslider.CardSliderLayoutManager;
import com.ramotion.cardslider.CardSnapHelper;

import id.norriria.gerebeksuroapps.BaseActivity;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.application.MainApplication;
import id.norriria.gerebeksuroapps.databinding.DetailEventBinding;
import id.norriria.gerebeksuroapps.databinding.LayoutImageSliderBinding;
import id.norriria.gerebeksuroapps.databinding.RecyclerPerformerBinding;
import id.norriria.gerebeksuroapps.helper.ImageViewer;
import id.norriria.gerebeksuroapps.helper.api.RetrofitApi;
import id.norriria.gerebeksuroapps.helper.api.RetrofitApiSingleton;
import id.norriria.gerebeksuroapps.model.EventModel;
import id.norriria.gerebeksuroapps.model.home.HomeModel;
import id.norriria.gerebeksuroapps.viewmodel.DetailEventViewModel;
import id.norriria.gerebeksuroapps.viewmodel.ScheduleViewModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DetailEvent extends BaseActivity implements OnMapReadyCallback {

    /**
     * Decoded in onCreate and read later by onMapReady.
     */
    EventModel.Datum event;
    CacheManager cacheManager;
    RetrofitApi api;
    AlertDialog dialog;

    private GoogleMap mMap;
    CardSliderLayoutManager layoutManager;
    /**
     * Kept in a field so the listener can unregister itself after it has run once.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DetailEventBinding binding = DataBindingUtil.setContentView(this, R.layout.detail_event);
        Bundle extra = getIntent().getExtras();
        Gson gson = new Gson();
        event = gson.fromJson(extra.getString("data"), EventModel.Datum.class);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putLong(FirebaseAnalytics.Param.ITEM_ID, event.getId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Detail Event");
        // The bundle carries the event id and the fixed label "Detail Event". The event is logged
        // under the ITEM_NAME parameter constant as its name.
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Param.ITEM_NAME, bundle);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        DetailEventViewModel detail = new DetailEventViewModel();
        // Waktu is split into date and time at the first space, then at "-" and ":". For example,
        // "2019-08-17 19:30:00" becomes "17 Agustus 2019 / 19:30", and the seconds are dropped. A
        // value with no space, or with no ":" in the time, throws ArrayIndexOutOfBoundsException.
        String[] arrWaktu = event.getWaktu().split(" ");
        String[] arrTgl = arrWaktu[0].split("-");
        String[] arrWkt = arrWaktu[1].split(":");
        detail.setDate(arrTgl[2] + " " + convertDate(arrTgl[1]) + " " + arrTgl[0] + " / " + arrWkt[0] + ":" + arrWkt[1]);
        detail.setDeskripsi(event.getDeskripsi());
        detail.setJudul(event.getJudul());
        detail.setLokasi(event.getLokasi());
        binding.setDetail(detail);

        cacheManager = MainApplication.getCacheManager();
        api = RetrofitApiSingleton.getInstance().getApi();
        Type listType = new TypeToken<HomeModel>() {
        }.getType();
        // Reads the cached HomeModel stored under the key "home", using the TypeToken to supply
        // its generic type.
        HomeModel home = (HomeModel) cacheManager.get("home", HomeModel.class, listType);

        // Each photo entry is an image URL shown as one card.
        ImageSliderAdapter adapter = new ImageSliderAdapter(event.getPhoto());
        binding.recyclerImage.setAdapter(adapter);
        binding.recyclerImage.setHasFixedSize(true);

        CardSnapHelper snapHelper = new CardSnapHelper();
        snapHelper.attachToRecyclerView(binding.recyclerImage);

        // This casts the manager recyclerImage already holds, which must be a
        // CardSliderLayoutManager for the cast to succeed.
        layoutManager = (CardSliderLayoutManager) binding.recyclerImage.getLayoutManager();
        // The listener is registered because the overlay's height is known only after layout. Its
        // first callback moves the expandable layout to that height with zero duration and then
        // removes itself, so it runs once. Before Jelly Bean the older
        // removeGlobalOnLayoutListener name is the one available.
        mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            public void onGlobalLayout() {
                binding.expandableLayout.move(binding.overlayText.getHeight(), 0, null);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    binding.overlayText.getViewTreeObserver().removeGlobalOnLayoutListener(mGlobalLayoutListener);
                } else {
                    binding.overlayText.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
                }
            }
        };
        binding.overlayText.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
        // The screen starts collapsed with the overlay text shown.
        binding.expandableLayout.collapse();
        binding.overlayText.setVisibility(View.VISIBLE);

        binding.readMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collapsing shows the overlay at once, while expanding leaves it visible until
                // the animation-end callback hides it.
                if (binding.expandableLayout.isExpanded()) {
                    binding.expandableLayout.collapse();
                    binding.overlayText.setVisibility(View.VISIBLE);
                } else {
                    binding.expandableLayout.expand();
                }
            }
        });

        binding.expandableLayout.setListener(new ExpandableLayoutListener() {
            @Override
            public void onAnimationStart() {
            }

            @Override
            public void onAnimationEnd() {
                // Hiding only after a finished expand keeps the overlay on screen while the layout
                // animates open.
                if (binding.expandableLayout.isExpanded())
                    binding.overlayText.setVisibility(View.GONE);
            }

            @Override
            public void onPreOpen() {
            }

            @Override
            public void onPreClose() {
            }

            @Override
            public void onOpened() {
            }

            @Override
            public void onClosed() {
            }
        });

    }


    private void dialogMap() {
        dialog.show();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // Coordinates are stored as strings. parseDouble throws NumberFormatException for
        // non-numeric text and NullPointerException for null.
        LatLng myCoordinates = new LatLng(Double.parseDouble(event.getLatitude()), Double.parseDouble(event.getLongitude()));
        mMap.addMarker(new MarkerOptions().position(myCoordinates).title(event.getLokasi()));
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(myCoordinates, 15));
    }

    /**
     * Maps a two-digit month from "01" to "12" to its Indonesian name. Any other input, such as
     * "1" or "13", returns null, which the caller's string concatenation renders as "null".
     */
    private String convertDate(String date) {
        String month = null;
        switch (date) {
            case "01":
                month = "Januari";
                break;
            case "02":
                month = "Februari";
                break;
            case "03":
                month = "Maret";
                break;
            case "04":
                month = "April";
                break;
            case "05":
                month = "Mei";
                break;
            case "06":
                month = "Juni";
                break;
            case "07":
                month = "Juli";
                break;
            case "08":
                month = "Agustus";
                break;
            case "09":
                month = "September";
                break;
            case "10":
                month = "Oktober";
                break;
            case "11":
                month = "November";
                break;
            case "12":
                month = "Desember";
                break;
        }
        return month;
    }

    /**
     * Binds one ScheduleViewModel per row, inflating rows with the context passed to the
     * constructor.
     */
    private class PerformerAdapter extends RecyclerView.Adapter<PerformerAdapter.PerformerViewHolder> {

        List<ScheduleViewModel> data;
        Context context;

        public PerformerAdapter(Context context, ArrayList<ScheduleViewModel> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public PerformerAdapter.PerformerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerPerformerBinding adapterBinding = DataBindingUtil.inflate(LayoutInflater
                    .from(context), R.layout.recycler_performer, parent, false);
            return new PerformerAdapter.PerformerViewHolder(adapterBinding.getRoot(), adapterBinding);
        }

        @Override
        public void onBindViewHolder(final PerformerAdapter.PerformerViewHolder holder, int position) {
            // Looks the item up by holder.getAdapterPosition() rather than by the position
            // argument.
            holder.binding.setSchedule(data.get(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class PerformerViewHolder extends RecyclerView.ViewHolder {

            RecyclerPerformerBinding binding;

            public PerformerViewHolder(View itemView, RecyclerPerformerBinding binding) {
                super(itemView);
                this.binding = binding;
            }
        }
    }


    /**
     * Shows each photo URL as one card; tapping a card opens ImageViewer with that URL under
     * "image".
     */
    private class ImageSliderAdapter extends RecyclerView.Adapter<ImageSliderAdapter.ImageSliderViewHolder> {

        List<String> data;

        public ImageSliderAdapter(List<String> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public ImageSliderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            LayoutImageSliderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                    R.layout.layout_image_slider, viewGroup, false);
            return new ImageSliderViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ImageSliderViewHolder imageSliderViewHolder, final int position) {
            Glide.with(DetailEvent.this).load(data.get(position)).into(imageSliderViewHolder.binding.image);
            imageSliderViewHolder.binding.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener captures the bind-time position, so it opens the URL that was
                    // bound to this card.
                    startActivity(new Intent(DetailEvent.this, ImageViewer.class).putExtra("image", data.get(position)));
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class ImageSliderViewHolder extends RecyclerView.ViewHolder {
            LayoutImageSliderBinding binding;

            public ImageSliderViewHolder(LayoutImageSliderBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

        }
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts as back, and the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}

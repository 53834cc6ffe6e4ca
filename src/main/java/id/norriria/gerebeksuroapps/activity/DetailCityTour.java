/*
 * Shows one city-tour entry that arrives as JSON in the "data" intent extra. The page has a header
 * with the tour's name, image and first package price, two tabs for itinerary and facilities, a
 * list of packages, and a card slider of destinations tied to a map. onCreate decodes the Datum
 * and wires every view. onMapReady places a marker on the first destination and only then attaches
 * the slider's scroll listener. Scroll-settle events and card taps both go through
 * onActiveCardChange, which moves the single marker and records the shown card in currentPosition.
 * The contact button opens the dialer with the reservation number.
 */
package id.norriria.gerebeksuroapps.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.ramotion.cardslider.CardSliderLayoutManager;
import com.ramotion.cardslider.CardSnapHelper;

import id.norriria.gerebeksuroapps.BaseActivity;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.databinding.CardDestinationCityTourBinding;
import id.norriria.gerebeksuroapps.databinding.CityTourPackageBinding;
import id.norriria.gerebeksuroapps.databinding.DetailCityTourBinding;
import id.norriria.gerebeksuroapps.fragment.TabCityTour;
import id.norriria.gerebeksuroapps.helper.ImageViewer;
import id.norriria.gerebeksuroapps.model.ciry_tour.Datum;
import id.norriria.gerebeksuroapps.model.ciry_tour.Destinasi;
import id.norriria.gerebeksuroapps.model.ciry_tour.Paket;
import id.norriria.gerebeksuroapps.viewmodel.CityTourPackageViewModel;
import id.norriria.gerebeksuroapps.viewmodel.DetailCityTourViewModel;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class DetailCityTour extends BaseActivity implements OnMapReadyCallback {


    DetailCityTourBinding binding;
    DetailCityTourViewModel viewModel;
    /**
     * Tour decoded in onCreate; the adapters, the map callbacks and the dial button all read from
     * it.
     */
    Datum data;

    /**
     * Null until onMapReady runs; onActiveCardChange(int) dereferences it.
     */
    private GoogleMap mMap;
    /**
     * Typed reference to the same manager installed on recyclerImage, used to ask which card is
     * currently active.
     */
    CardSliderLayoutManager layoutManager;
    /**
     * Index of the destination whose marker is on the map. It starts at 0, matching the marker
     * onMapReady draws for destination 0, so settling on card 0 first causes no redraw.
     */
    private int currentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.detail_city_tour);
        viewModel = new DetailCityTourViewModel();
        binding.setViewmodel(viewModel);
        setSupportActionBar(binding.toolbar);
        // Hides the default title, allows a custom view and shows an ic_back up arrow, which
        // onOptionsItemSelected turns into a back press.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        Bundle extras = getIntent().getExtras();
        Gson gson = new Gson();
        // The caller must put the Gson-serialized tour as a String under "data"; every later step
        // reads this object.
        data = gson.fromJson(extras.getString("data"), Datum.class);

        binding.judul.setText(data.getNama());
        viewModel.setTitle(data.getNama());
        NumberFormat formatter = NumberFormat.getNumberInstance();
        // The header price uses only the first package, so the package list must be non-empty.
        // With the default-locale number format, 150000 shows as "Rp 150,000/orang" under an
        // English locale.
        viewModel.setPrice("Rp " + formatter.format(data.getPaket().get(0).getHarga()) + "/orang");
        Glide.with(this).load(data.getImage()).into(binding.image);

        TabAdapter adapter = new TabAdapter(getSupportFragmentManager());
        // Both tabs use the same fragment class and differ only in the text passed under their
        // "data" argument.
        TabCityTour itenerary = new TabCityTour();
        TabCityTour facility = new TabCityTour();

        Bundle bundle1 = new Bundle();
        Bundle bundle2 = new Bundle();
        bundle1.putString("data", data.getItenereri());
        bundle2.putString("data",data.getFasilitas());
        itenerary.setArguments(bundle1);
        facility.setArguments(bundle2);
        // The order of addFragment calls fixes the tab order and titles, because TabAdapter
        // indexes both lists by position.
        adapter.addFragment(itenerary, "Itenerary");
        adapter.addFragment(facility, "Facilities");

        binding.viewpager.setAdapter(adapter);
        // The tab labels come from TabAdapter.getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewpager);

        PackageAdapter packageAdapter = new PackageAdapter(data.getPaket());
        binding.recyclerPackage.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerPackage.setAdapter(packageAdapter);
        // Turning off nested scrolling keeps the package list from acting as a separate scroller
        // inside the page.
        binding.recyclerPackage.setNestedScrollingEnabled(false);

        DestinationAdapter destinationAdapter = new DestinationAdapter(data.getDestinasi());
        binding.recyclerImage.setLayoutManager(new CardSliderLayoutManager(100, 450, 13));
        binding.recyclerImage.setAdapter(destinationAdapter);
        binding.recyclerImage.setHasFixedSize(true);


        // The manager is read back with the slider's own type so getActiveCardPosition can be
        // called on it.
        layoutManager = (CardSliderLayoutManager) binding.recyclerImage.getLayoutManager();
        CardSnapHelper snapHelper = new CardSnapHelper();
        // The snap helper makes a fling come to rest on a single card, which keeps the active card
        // position meaningful.
        snapHelper.attachToRecyclerView(binding.recyclerImage);

        binding.btnContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only pre-fills the dialer and leaves placing the call to the user.
                dialIntent.setData(Uri.parse("tel:" + data.getReservasi()));
                startActivity(dialIntent);
            }
        });

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // The initial marker is drawn for destination 0 at zoom 15, so at least one destination
        // must exist.
        mMap.clear();

        Destinasi destinasi = data.getDestinasi().get(0);
        LatLng myCoordinates = new LatLng(destinasi.getLat(), destinasi.getLng());
        mMap.addMarker(new MarkerOptions().position(myCoordinates).title(destinasi.getNama()));
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(myCoordinates, 15));

        // The listener is attached only here, so scroll-driven marker updates start only after the
        // map exists.
        binding.recyclerImage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Reacts only when scrolling has fully stopped, not on every frame of a swipe.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onActiveCardChange();
                }
            }
        });
    }

    /**
     * Moves the marker only when the snapped card differs from the one shown. NO_POSITION and the
     * same card both return early. For example, with currentPosition 0, a swipe that settles on
     * card 2 redraws the marker for destination 2 and stores 2.
     */
    private void onActiveCardChange() {
        final int pos = layoutManager.getActiveCardPosition();
        if (pos == RecyclerView.NO_POSITION || pos == currentPosition) {
            return;
        }
        onActiveCardChange(pos);
    }

    private void onActiveCardChange(int pos) {
        // Clearing first leaves exactly one marker on the map.
        mMap.clear();
        Destinasi destinasi = data.getDestinasi().get(pos);
        LatLng myCoordinates = new LatLng(destinasi.getLat(), destinasi.getLng());
        mMap.addMarker(new MarkerOptions().position(myCoordinates).title(destinasi.getNama()));
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(myCoordinates, 15));
        // Recording the position after the redraw makes repeated idle events on the same card
        // no-ops.
        currentPosition = pos;
    }

    /**
     * Builds one row per Paket, creating a fresh view model for each bind.
     */
    private class PackageAdapter extends RecyclerView.Adapter<PackageAdapter.PackageViewHolder> {

        List<Paket> data;

        public PackageAdapter(List<Paket> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public PackageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            CityTourPackageBinding adapterBinding = DataBindingUtil.inflate(LayoutInflater
                    .from(viewGroup.getContext()), R.layout.city_tour_package, viewGroup, false);
            return new PackageViewHolder(adapterBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull PackageViewHolder packageViewHolder, int i) {
            Paket pak = data.get(i);
            CityTourPackageViewModel model = new CityTourPackageViewModel();
            model.setName("Paket "+pak.getNama());
            // For example, jumlahHari 3 and jumlahOrang 2 give "3 Hari (2 Orang)". One day, or
            // zero, gives only "(2 Orang)".
            if (pak.getJumlahHari() > 1) {
                model.setQty(pak.getJumlahHari() + " Hari (" + pak.getJumlahOrang() + " Orang)");
            } else {
                model.setQty("(" + pak.getJumlahOrang() + " Orang)");
            }
            NumberFormat formatter = NumberFormat.getNumberInstance();
            model.setPrice("Rp " + formatter.format(pak.getHarga()));
            packageViewHolder.binding.setViewmodel(model);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class PackageViewHolder extends RecyclerView.ViewHolder {

            CityTourPackageBinding binding;

            public PackageViewHolder(CityTourPackageBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }


        }
    }

    /**
     * Builds one image card per destination in the slider. A tap on a side card brings it to the
     * front; a tap on the active card opens its image full screen.
     */
    private class DestinationAdapter extends RecyclerView.Adapter<DestinationAdapter.DestinationViewHolder> {

        List<Destinasi> data;

        public DestinationAdapter(List<Destinasi> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public DestinationViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            CardDestinationCityTourBinding adapterBinding = DataBindingUtil.inflate(LayoutInflater
                    .from(viewGroup.getContext()), R.layout.card_destination_city_tour, viewGroup, false);
            return new DestinationViewHolder(adapterBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull DestinationViewHolder destinationViewHolder, final int i) {
            Glide.with(DetailCityTour.this).load(data.get(i).getImage()).into(destinationViewHolder.binding.image);

            destinationViewHolder.binding.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check compares the tapped card's bind index with the card the layout
                    // manager currently treats as active.
                    if (layoutManager.getActiveCardPosition() != i) {
                        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(DetailCityTour.this) {
                            @Override
                            protected int getVerticalSnapPreference() {
                                return LinearSmoothScroller.SNAP_TO_START;
                            }
                        };
                        smoothScroller.setTargetPosition(i);
                        // The scroll target is the tapped card's index.
                        layoutManager.startSmoothScroll(smoothScroller);
                        // This runs with whatever card is active at this moment, which may still
                        // be the old one. The scroll-idle listener checks again once the smooth
                        // scroll settles.
                        onActiveCardChange();
                    } else {
                        // Passes the destination's image URL to ImageViewer under "image".
                        startActivity(new Intent(DetailCityTour.this, ImageViewer.class).putExtra("image", data.get(i).getImage()));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class DestinationViewHolder extends RecyclerView.ViewHolder {

            CardDestinationCityTourBinding binding;

            public DestinationViewHolder(CardDestinationCityTourBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    /**
     * Holds the pages and their titles in two parallel lists. addFragment appends to both, so
     * index i in each list refers to the same page. All pages are added in onCreate before the
     * adapter is given to the ViewPager.
     */
    public class TabAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        TabAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment that was already built. FragmentPagerAdapter asks for it only
            // when it holds no fragment for that position.
            return mFragmentList.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts as back, and the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}

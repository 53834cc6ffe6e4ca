/*
 * Lists city tours vertically, one card per tour showing its image, name and per-person price from
 * the tour's first package. The first load runs RequestAPI with watcher and shimmering off, while
 * a pull to refresh runs it again with both on. A status "1" reply replaces the list adapter, and
 * tapping a card opens DetailCityTour with that tour as JSON. onPause cancels a started request,
 * and nothing restarts it on resume.
 */
package id.norriria.gerebeksuroapps.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.activity.DetailCityTour;
import id.norriria.gerebeksuroapps.databinding.CityTourBinding;
import id.norriria.gerebeksuroapps.databinding.CityTourCardBinding;
import id.norriria.gerebeksuroapps.helper.api.RetrofitApi;
import id.norriria.gerebeksuroapps.helper.api.RetrofitApiSingleton;
import id.norriria.gerebeksuroapps.model.ciry_tour.CityTourModel;
import id.norriria.gerebeksuroapps.model.ciry_tour.Datum;
import id.norriria.gerebeksuroapps.network.RequestAPI;
import id.norriria.gerebeksuroapps.viewmodel.BaseViewModel;
import id.norriria.gerebeksuroapps.viewmodel.CityTourCardViewModel;

import java.text.NumberFormat;
import java.util.List;

import retrofit2.Call;

public class CityTour extends Fragment {

    RetrofitApi api;
    CityTourBinding binding;
    BaseViewModel viewModel;
    /**
     * Latest request. Each initData call replaces it, and onPause cancels it if it has started.
     */
    RequestAPI<CityTourModel> requestAPI;

    @SuppressLint("ResourceAsColor")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.city_tour, container, false);
        viewModel = new BaseViewModel();
        binding.setViewmodel(viewModel);

        api = RetrofitApiSingleton.getInstance().getApi();

        // The initial load runs without watcher or shimmering; only the refresh gesture below
        // passes true for both.
        initData(false, false);

        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData(true, true);
            }
        });

        return binding.getRoot();
    }

    private void initData(boolean withWatcher, boolean withShimmering) {
        Call<CityTourModel> cityTour = api.getCityTour();

        // onResult receives the parsed CityTourModel. Each successful reply builds a new adapter
        // and layout manager.
        requestAPI = new RequestAPI<CityTourModel>(cityTour, viewModel, CityTourModel.class, withWatcher, withShimmering) {
            @Override
            public void onResult(CityTourModel result) {
                // Any status other than "1" leaves the current list as it was.
                if (result.getStatus().equals("1")) {
                    CityTourAdapter adapter = new CityTourAdapter(result.getData());
                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    binding.recyclerView.setAdapter(adapter);

                }
            }
        };

        // The refresh layout is attached on every load, the initial one included.
        requestAPI.setRefreshLayout(binding.refresh);

    }

    @Override
    public void onPause() {
        if (requestAPI != null && requestAPI.getCall().isExecuted()) requestAPI.getCall().cancel();
        super.onPause();
    }

    private class CityTourAdapter extends RecyclerView.Adapter<CityTourAdapter.CityTourViewHolder> {

        List<Datum> data;

        public CityTourAdapter(List<Datum> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public CityTourViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            CityTourCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.city_tour_card, parent, false);
            return new CityTourViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull CityTourViewHolder holder, int position) {
            // The tour is captured as a final local, so the click listener opens the same tour
            // this card was bound to.
            final Datum datum = data.get(position);

            // Glide.with(fragment) ties the image load to the fragment's lifecycle.
            Glide.with(CityTour.this)
                    .load(datum.getImage())
                    .into(holder.binding.image);

            CityTourCardViewModel viewModel = new CityTourCardViewModel();
            viewModel.setTitle(datum.getNama());
            // The price comes from the first package, so each tour needs at least one package. For
            // example, 75000 gives "Rp 75,000/orang" under an English locale.
            viewModel.setPrice("Rp " + NumberFormat.getNumberInstance().format(datum.getPaket().get(0).getHarga()) + "/orang");

            holder.binding.setViewmodel(viewModel);
            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opened with startActivity, so no result comes back to this fragment.
                    startActivity(new Intent(getContext(), DetailCityTour.class)
                            .putExtra("data", new Gson().toJson(datum)));
                }
            });

        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * Keeps the card binding so onBindViewHolder can set the view model and image without
         * looking up views.
         */
        class CityTourViewHolder extends RecyclerView.ViewHolder {
            CityTourCardBinding binding;

            public CityTourViewHolder(CityTourCardBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}

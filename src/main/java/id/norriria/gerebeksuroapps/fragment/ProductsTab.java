/*
 * Loads products from the server and shows the sponsored ones as a two-column grid of priced
 * cards, and pull-to-refresh loads them again. onCreateView sets up the binding, view model,
 * toolbar and API client, then calls initData. initData wraps the Retrofit call in a RequestAPI,
 * whose onResult installs a new adapter when the response status is "1". The binding, view model
 * and API fields are shared by these methods and must be set before initData runs. Tapping a card
 * opens DetailProduct with the whole sponsored list as JSON, the "promoted" tag and the tapped
 * index.
 */
package id.norriria.gerebeksuroapps.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.activity.DetailProduct;
import id.norriria.gerebeksuroapps.databinding.ProductCardBinding;
import id.norriria.gerebeksuroapps.databinding.ProductsBinding;
import id.norriria.gerebeksuroapps.helper.api.RetrofitApi;
import id.norriria.gerebeksuroapps.helper.api.RetrofitApiSingleton;
import id.norriria.gerebeksuroapps.model.ProductModel;
import id.norriria.gerebeksuroapps.network.RequestAPI;
import id.norriria.gerebeksuroapps.viewmodel.ProductCardViewModel;
import id.norriria.gerebeksuroapps.viewmodel.ProductsViewModel;

import java.text.NumberFormat;
import java.util.List;

import retrofit2.Call;

public class ProductsTab extends Fragment {
    ProductsBinding binding;
    /**
     * Handed to each RequestAPI load and bound to the layout.
     */
    ProductsViewModel viewModel;
    RetrofitApi api;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.products,container,false);
        View v = binding.getRoot();
        viewModel = new ProductsViewModel();
        binding.setProduct(viewModel);
        // setStatusBarColor exists only from Lollipop (API 21), hence the check; the flag lets the
        // window paint the status bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
        }
        ((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowCustomEnabled(true);
        // api is assigned before the first initData call, which needs it; the casts above require
        // the host activity to be an AppCompatActivity.
        api = RetrofitApiSingleton.getInstance().getApi();
        // The first load passes false for showLoading and isRefresh, while a swipe passes true for
        // both.
        initData(false,false);
        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData(true,true);
            }
        });
        return v;
    }

    /**
     * Every call takes a fresh Call from the API and builds a new RequestAPI, so a refresh never
     * reuses an earlier call.
     */
    private void initData(boolean showLoading,boolean isRefresh) {
        Call<ProductModel> call = api.getDataProduct();
        RequestAPI requestAPI = new RequestAPI<ProductModel>(call,viewModel,ProductModel.class,showLoading,isRefresh) {
            @Override
            public void onResult(ProductModel response) {
                // Only status "1" fills the grid; any other status just logs the server's message
                // and leaves the current list on screen.
                if (response.getStatus().equals("1")) {
                    // A new adapter and layout manager replace the old ones on each successful
                    // load, so a refresh redraws the grid from the new list.
                    ProductsAdapter adapter = new ProductsAdapter(getContext(), response.getData().getSponsored());
                    binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                    binding.recyclerView.setAdapter(adapter);
                } else {
                    Log.i("PRODUCT", "onResponse: " + response.getMessage());
                }
            }
        };
        requestAPI.setRefreshLayout(binding.refresh);
    }


    private class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ProductsViewHolder> {
        Context context;
        List<ProductModel.Data.Sponsored> sponsored;

        public ProductsAdapter(Context context, List<ProductModel.Data.Sponsored> sponsored) {
            this.context = context;
            this.sponsored = sponsored;
        }

        @Override
        public ProductsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ProductCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.product_card,parent,false);
            return new ProductsViewHolder(binding.getRoot(),binding);
        }

        @Override
        public void onBindViewHolder(ProductsViewHolder holder, final int position) {
            ProductCardViewModel viewModel = new ProductCardViewModel();
            // Reads the item at the holder's current adapter position in the sponsored list.
            final ProductModel.Data.Sponsored data = sponsored.get(holder.getAdapterPosition());
            viewModel.setTitle(data.getNama());
            viewModel.setCategory(data.getProductCategory());
            viewModel.setProduser(data.getNamaToko());
            // The price is grouped by the device locale; for example, 15000 becomes "Rp 15,000"
            // under an English locale and "Rp 15.000" under an Indonesian one.
            viewModel.setPrice("Rp "+NumberFormat.getNumberInstance().format(data.getHarga()));

            holder.binding.setProduct(viewModel);
            // Replaced on each bind, so a recycled card opens its current item's list and index.
            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The whole sponsored list goes to the detail screen as JSON, together with
                    // the tapped index, as Products does.
                    startActivity(new Intent(context, DetailProduct.class).putExtra("data", new Gson().toJson(sponsored)).putExtra("type","promoted").putExtra("position",position));
                }
            });

            // Glide replaces any earlier load on this view, so a recycled card shows the new
            // photo.
            Glide.with(context).load(data.getFoto()).into(holder.binding.image);
        }

        @Override
        public int getItemCount() {
            // One card per sponsored item; an empty list shows an empty grid.
            return sponsored.size();
        }

        class ProductsViewHolder extends RecyclerView.ViewHolder{
            ProductCardBinding binding;
            public ProductsViewHolder(View itemView,ProductCardBinding binding) {
                super(itemView);
                this.binding = binding;
            }
        }
    }
}

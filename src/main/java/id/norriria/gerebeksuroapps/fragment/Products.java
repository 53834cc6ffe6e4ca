/*
 * Shows a two-column grid of product cards from a JSON list passed in the fragment arguments. The
 * "type" argument picks the model: "promoted" parses the list as sponsored items, and anything
 * else parses it as regular ones. The adapter is then built in the matching mode. The adapter
 * keeps only the list for its mode, and the promoted flag tells it which list to read. Tapping a
 * card serializes that whole list back to JSON and opens DetailProduct with the list, a type tag
 * and the tapped index.
 */
package id.norriria.gerebeksuroapps.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.activity.DetailProduct;
import id.norriria.gerebeksuroapps.databinding.ProductCardBinding;
import id.norriria.gerebeksuroapps.databinding.ProductLayoutBinding;
import id.norriria.gerebeksuroapps.model.ProductModel;
import id.norriria.gerebeksuroapps.viewmodel.ProductCardViewModel;

import java.lang.reflect.Type;
import java.util.List;

public class Products extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ProductLayoutBinding binding = DataBindingUtil.inflate(inflater,R.layout.product_layout,container,false);
        View v = binding.getRoot();
        // The arguments must carry a "type" string; if the bundle or that key is missing, the
        // equals call below throws NullPointerException.
        Bundle bundle = getArguments();
        if(bundle.getString("type").equals("promoted")){
            Type type = new TypeToken<List<ProductModel.Data.Sponsored>>(){}.getType();
            // The TypeToken supplies the generic element type, so Gson builds Sponsored objects
            // rather than untyped maps.
            List<ProductModel.Data.Sponsored> promoted = new Gson().fromJson(bundle.getString("sponsored"),type);
            ProductsAdapter productsAdapter = new ProductsAdapter(getContext(),promoted,true);
            binding.recyclerProduct.setLayoutManager(new GridLayoutManager(getContext(),2));
            binding.recyclerProduct.setAdapter(productsAdapter);
        }else {
            Type type = new TypeToken<List<ProductModel.Data.Reguler>>(){}.getType();
            // Both branches read the JSON from the "sponsored" argument; only the element type
            // differs.
            List<ProductModel.Data.Reguler> reguler = new Gson().fromJson(bundle.getString("sponsored"),type);
            ProductsAdapter productsAdapter = new ProductsAdapter(getContext(),reguler);
            binding.recyclerProduct.setLayoutManager(new GridLayoutManager(getContext(),2));
            binding.recyclerProduct.setAdapter(productsAdapter);
        }
        return v;
    }

    private class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ProductsViewHolder> {
        Context context;
        /**
         * Only one of these two lists is set, by whichever constructor ran; the other stays null.
         */
        List<ProductModel.Data.Sponsored> sponsored;
        List<ProductModel.Data.Reguler> reguler;
        /**
         * Chooses which list getItemCount and onBindViewHolder read, so it has to be true exactly
         * when the sponsored list was given.
         */
        boolean promoted = false;

        public ProductsAdapter(Context context, List<ProductModel.Data.Sponsored> sponsored,boolean promoted) {
            this.context = context;
            this.sponsored = sponsored;
            this.promoted = promoted;
        }

        public ProductsAdapter(Context context, List<ProductModel.Data.Reguler> reguler) {
            this.context = context;
            this.reguler = reguler;
        }

        @Override
        public ProductsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ProductCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.product_card,parent,false);
            return new ProductsViewHolder(binding.getRoot(),binding);
        }

        @Override
        public void onBindViewHolder(ProductsViewHolder holder, int position) {
            // A fresh card view model is built on every bind, so nothing from a recycled card's
            // previous item carries over.
            ProductCardViewModel viewModel = new ProductCardViewModel();
            if(promoted) {
                final ProductModel.Data.Sponsored data = sponsored.get(holder.getAdapterPosition());
                viewModel.setTitle(data.getNama());
                viewModel.setCategory(data.getProductCategory());
                viewModel.setProduser(data.getNamaToko());

                holder.binding.setProduct(viewModel);
                // The listener is set again on each bind, replacing the one left from the card's
                // previous item.
                holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The detail screen gets the whole list as JSON and the tapped index, tagged
                        // "promoted" so it parses it as the sponsored type.
                        startActivity(new Intent(context, DetailProduct.class).putExtra("data", new Gson().toJson(sponsored)).putExtra("type","promoted").putExtra("position",position));
                    }
                });

                // Glide replaces any earlier load on this view, so a recycled card shows the new
                // item's photo.
                Glide.with(context).load(data.getFoto()).into(holder.binding.image);
            }else {
                final ProductModel.Data.Reguler data = reguler.get(holder.getAdapterPosition());
                viewModel.setTitle(data.getNama());
                viewModel.setCategory(data.getProductCategory());
                viewModel.setProduser(data.getNamaToko());

                holder.binding.setProduct(viewModel);
                holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tagged "regular" rather than "promoted", so DetailProduct parses the
                        // JSON as regular items.
                        startActivity(new Intent(context, DetailProduct.class).putExtra("data", new Gson().toJson(reguler)).putExtra("type","regular").putExtra("position",position));
                    }
                });

                Glide.with(context).load(data.getFoto()).into(holder.binding.image);
            }
        }

        @Override
        public int getItemCount() {
            // Counts the list for the current mode; for example, a promoted adapter over 6 items
            // shows 6 cards in 3 rows of the grid.
            return promoted ? sponsored.size():reguler.size();
        }

        class ProductsViewHolder extends RecyclerView.ViewHolder{
            /**
             * Kept so that binds can set the view model and the image without looking views up
             * again.
             */
            ProductCardBinding binding;
            public ProductsViewHolder(View itemView,ProductCardBinding binding) {
                super(itemView);
                this.binding = binding;
            }
        }
    }
}

/*
 * Shows one image, loaded with Glide from the "image" string in the fragment's arguments, and
 * opens ImageViewer with that same string when tapped. The caller must supply an arguments bundle
 * with that key before the view is created.
 */
package id.norriria.gerebeksuroapps.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.databinding.ProductSliderBinding;
import id.norriria.gerebeksuroapps.helper.ImageViewer;

public class ProductSlider extends Fragment {

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        final ProductSliderBinding binding = DataBindingUtil.inflate(inflater, R.layout.product_slider, container, false);
        // The arguments are read once and captured by the click listener, so every tap passes the
        // same value that was loaded.
        final Bundle bundle = getArguments();

        Glide.with(this)
                .load(bundle.getString("image"))
                .into(binding.image);

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), ImageViewer.class).putExtra("image", bundle.getString("image")));
            }
        });

        return binding.getRoot();
    }

}

/*
 * Shows the text passed in the "data" argument in the layout's text view.
 */
package id.norriria.gerebeksuroapps.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.databinding.TabCityTourLayoutBinding;

public class TabCityTour extends Fragment {
    TabCityTourLayoutBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.tab_city_tour_layout, container,false);
        // The fragment needs arguments here, because getArguments() returns null otherwise and
        // this line throws.
        binding.text.setText(getArguments().getString("data"));
        return binding.getRoot();
    }
}

// Stand-in for Google Maps' SupportMapFragment (an outside service): its view is a grey TextView on which the
// GoogleMap writes its markers and camera.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * getMapAsync hands the map over later on the main thread, never during the call, and only once the view exists.
 */
public class SupportMapFragment extends Fragment {
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private GoogleMap map;

    public void getMapAsync(OnMapReadyCallback callback) {
        waiting.add(callback);
        handOver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setBackgroundColor(0xFFE0E0E0);
        view.setTextColor(0xFF212121);
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                view.getResources().getDisplayMetrics()));
        view.setPadding(padding, padding, padding, padding);
        map = new GoogleMap(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        handOver();
    }

    private void handOver() {
        if (map == null) {
            return;
        }
        final GoogleMap readyMap = map;
        Handler handler = new Handler(Looper.getMainLooper());
        for (final OnMapReadyCallback callback : waiting) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onMapReady(readyMap);
                }
            });
        }
        waiting.clear();
    }
}

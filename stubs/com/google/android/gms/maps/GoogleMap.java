// Stand-in for Google Maps' GoogleMap (an outside service): keeps its markers and camera and shows them as text
// in the SupportMapFragment's view; no map is drawn.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class GoogleMap {
    private final TextView view;
    private final List<Marker> markers = new ArrayList<>();
    private LatLng cameraTarget;
    private float cameraZoom;

    GoogleMap(TextView view) {
        this.view = view;
        render();
    }

    public void clear() {
        markers.clear();
        render();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        render();
        return marker;
    }

    /**
     * Moves the camera at once; there is nothing to animate.
     */
    public void animateCamera(CameraUpdate update) {
        cameraTarget = update.target;
        cameraZoom = update.zoom;
        render();
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /**
     * Null until the camera is first moved.
     */
    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    public float getCameraZoom() {
        return cameraZoom;
    }

    private void render() {
        StringBuilder text = new StringBuilder("Peta");
        for (Marker marker : markers) {
            text.append("\n• ").append(marker.getTitle()).append(" (").append(format(marker.getPosition())).append(')');
        }
        if (cameraTarget != null) {
            text.append("\nKamera: ").append(format(cameraTarget))
                    .append(String.format(Locale.US, " zoom %.1f", cameraZoom));
        }
        view.setText(text);
    }

    private static String format(LatLng latLng) {
        return String.format(Locale.US, "%.5f, %.5f", latLng.latitude, latLng.longitude);
    }
}

// Stand-in for the Places SDK compatibility library's GeoDataClient, handing on to
// android.location.Geocoder. getAutocompletePredictions geocodes the typed text without blocking;
// each prediction's place id carries its coordinates ("geo:<lat>,<lng>"), which getPlaceById reads back.
package com.google.android.libraries.places.compat;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class GeoDataClient {
    private static final int MAX_PREDICTIONS = 5;
    private static final String ID_PREFIX = "geo:";
    private static final Executor WORKER = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "places-geocoder");
        thread.setDaemon(true);
        return thread;
    });

    private final Context context;

    GeoDataClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Up to five places matching query, found with Geocoder.getFromLocationName (its listener form
     * from API 33, else on a worker thread). The Task fails with an IOException when the Geocoder
     * reports an error (e.g. no geocoding service or no network).
     */
    public Task<AutocompletePredictionBufferResponse> getAutocompletePredictions(String query) {
        Geocoder geocoder = new Geocoder(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            TaskCompletionSource<AutocompletePredictionBufferResponse> source = new TaskCompletionSource<>();
            geocoder.getFromLocationName(query, MAX_PREDICTIONS, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    source.setResult(predictions(addresses, query));
                }

                @Override
                public void onError(String errorMessage) {
                    source.setException(new IOException(errorMessage));
                }
            });
            return source.getTask();
        }
        return Tasks.call(WORKER, () -> predictions(geocoder.getFromLocationName(query, MAX_PREDICTIONS), query));
    }

    private static AutocompletePredictionBufferResponse predictions(List<Address> found, String query) {
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (Address address : found == null ? Collections.<Address>emptyList() : found) {
            if (address.hasLatitude() && address.hasLongitude()) {
                String id = ID_PREFIX + address.getLatitude() + "," + address.getLongitude();
                predictions.add(new AutocompletePrediction(id, describe(address), query));
            }
        }
        return new AutocompletePredictionBufferResponse(predictions);
    }

    /** The place of an id from getAutocompletePredictions; the Task fails on any other id. */
    public Task<PlaceBufferResponse> getPlaceById(String placeId) {
        try {
            String[] parts = placeId.startsWith(ID_PREFIX) ? placeId.substring(ID_PREFIX.length()).split(",") : new String[0];
            if (parts.length != 2) {
                throw new IllegalArgumentException("Unknown place id: " + placeId);
            }
            LatLng latLng = new LatLng(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]));
            return Tasks.forResult(new PlaceBufferResponse(Collections.singletonList(new Place(latLng))));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    private static String describe(Address address) {
        List<String> lines = new ArrayList<>();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            lines.add(address.getAddressLine(i));
        }
        if (lines.isEmpty() && address.getFeatureName() != null) {
            lines.add(address.getFeatureName());
        }
        if (lines.isEmpty()) {
            lines.add(address.getLatitude() + ", " + address.getLongitude());
        }
        return String.join(", ", lines);
    }
}

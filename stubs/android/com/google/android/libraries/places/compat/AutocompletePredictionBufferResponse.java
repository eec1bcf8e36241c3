// Stand-in for the Places SDK compatibility library's AutocompletePredictionBufferResponse: the
// suggestions from GeoDataClient.getAutocompletePredictions; release() frees them.
package com.google.android.libraries.places.compat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AutocompletePredictionBufferResponse implements Iterable<AutocompletePrediction> {
    private final List<AutocompletePrediction> predictions;

    AutocompletePredictionBufferResponse(List<AutocompletePrediction> predictions) {
        this.predictions = new ArrayList<>(predictions);
    }

    @Override
    public Iterator<AutocompletePrediction> iterator() {
        return predictions.iterator();
    }

    public void release() {
        predictions.clear();
    }
}

// Stand-in for Google Play services' FusedLocationProviderClient: lastLocation is the device's last
// known location from android.location.LocationManager (GPS, then network, then passive), or null when
// there is none. Without a location permission the Task fails with the SecurityException.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public class FusedLocationProviderClient {
    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER
    };

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<Location> getLastLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            List<String> present = manager.getAllProviders();
            for (String provider : PROVIDERS) {
                if (present.contains(provider)) {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null) {
                        return Tasks.forResult(location);
                    }
                }
            }
            return Tasks.forResult(null);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }
}

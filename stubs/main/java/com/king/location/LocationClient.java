package com.king.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

/**
 * Stand-in for jenly1314 Location (com.github.jenly1314:location, not served): takes locations from Android's
 * LocationManager, on the best enabled provider for the option's criteria.
 */
public class LocationClient {

    private static final int ERROR_PERMISSION = 1;
    private static final int ERROR_NO_PROVIDER = 2;

    private final LocationManager locationManager;
    private LocationOption locationOption = new LocationOption();
    private OnLocationListener onLocationListener;
    private OnExceptionListener onExceptionListener;
    private boolean started;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (locationOption.onceLocation) {
                stopLocation();
            }
            if (onLocationListener != null) {
                onLocationListener.onLocationChanged(location);
            }
        }

        @Override
        public void onProviderEnabled(String provider) {
            if (onLocationListener != null) {
                onLocationListener.onProviderEnabled(provider);
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            if (onLocationListener != null) {
                onLocationListener.onProviderDisabled(provider);
            }
        }
    };

    public LocationClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public LocationOption getLocationOption() {
        return locationOption;
    }

    public void setLocationOption(LocationOption locationOption) {
        this.locationOption = locationOption;
    }

    public void setOnLocationListener(OnLocationListener onLocationListener) {
        this.onLocationListener = onLocationListener;
    }

    public void setOnExceptionListener(OnExceptionListener onExceptionListener) {
        this.onExceptionListener = onExceptionListener;
    }

    public boolean isStarted() {
        return started;
    }

    @SuppressLint("MissingPermission")
    public void startLocation() {
        String provider = locationManager.getBestProvider(locationOption.criteria, true);
        if (provider == null) {
            fail(ERROR_NO_PROVIDER, new IllegalStateException("No location provider is enabled"));
            return;
        }
        try {
            started = true;
            Location last = locationOption.lastKnownLocation ? locationManager.getLastKnownLocation(provider) : null;
            if (last != null) {
                listener.onLocationChanged(last);
            }
            if (started) {
                locationManager.requestLocationUpdates(provider, locationOption.minTime, locationOption.minDistance, listener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            fail(ERROR_PERMISSION, e);
        }
    }

    public void stopLocation() {
        started = false;
        locationManager.removeUpdates(listener);
    }

    private void fail(int errorCode, Exception e) {
        started = false;
        if (onExceptionListener != null) {
            onExceptionListener.onException(errorCode, e);
        }
    }
}

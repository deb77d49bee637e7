package com.king.location;

import android.location.LocationListener;
import android.os.Bundle;

/** Stand-in for jenly1314 Location (com.github.jenly1314:location, not served): a LocationListener whose provider callbacks do nothing unless overridden. */
public abstract class OnLocationListener implements LocationListener {

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}

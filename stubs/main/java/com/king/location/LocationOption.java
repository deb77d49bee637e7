package com.king.location;

import android.location.Criteria;

/** Stand-in for jenly1314 Location (com.github.jenly1314:location, not served): the options of one LocationClient, chained setters. */
public class LocationOption {

    final Criteria criteria = new Criteria();
    long minTime = 10000L;
    float minDistance = 0F;
    boolean onceLocation;
    boolean lastKnownLocation = true;

    public LocationOption setAccuracy(int accuracy) {
        criteria.setAccuracy(accuracy);
        return this;
    }

    public LocationOption setPowerRequirement(int level) {
        criteria.setPowerRequirement(level);
        return this;
    }

    public LocationOption setMinTime(long minTime) {
        this.minTime = minTime;
        return this;
    }

    public LocationOption setMinDistance(float minDistance) {
        this.minDistance = minDistance;
        return this;
    }

    public LocationOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public LocationOption setLastKnownLocation(boolean lastKnownLocation) {
        this.lastKnownLocation = lastKnownLocation;
        return this;
    }
}

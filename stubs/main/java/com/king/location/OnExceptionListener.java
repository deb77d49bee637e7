package com.king.location;

/** Stand-in for jenly1314 Location (com.github.jenly1314:location, not served): told when a location request fails. */
public interface OnExceptionListener {
    void onException(int errorCode, Exception e);
}

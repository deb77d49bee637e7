package cn.privovan.datasafemodule.location;

import android.content.Context;

/**
 * The app's location client: the location library's client, taking one fix at a time as its
 * LocationOption says.
 */
public class LocationClient extends com.king.location.LocationClient {

    public LocationClient(Context context) {
        super(context);
    }
}

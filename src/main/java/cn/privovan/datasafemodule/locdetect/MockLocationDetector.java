package cn.privovan.datasafemodule.locdetect;

import android.content.Context;
import android.location.Location;

/**
 * Tells whether a location fix came from a mock location provider.
 */
public class MockLocationDetector {

    private MockLocationDetector() {
    }

    public static MockLocationDetector with(Context context) {
        return new MockLocationDetector();
    }

    public boolean isMockLocation(Location location) {
        return location != null && location.isFromMockProvider();
    }
}

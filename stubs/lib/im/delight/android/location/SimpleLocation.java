// Stand-in for Android-SimpleLocation (not served): the device's position from LocationManager's last known fix.
package im.delight.android.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class SimpleLocation {

    private final LocationManager mLocationManager;

    public SimpleLocation(Context context) {
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** In degrees; 0 when there is no fix. */
    public double getLatitude() {
        Location location = lastKnown();
        return location != null ? location.getLatitude() : 0;
    }

    /** In degrees; 0 when there is no fix. */
    public double getLongitude() {
        Location location = lastKnown();
        return location != null ? location.getLongitude() : 0;
    }

    /** The newest last known fix of any provider, or null (also without location permission). */
    private Location lastKnown() {
        if (mLocationManager == null) return null;
        Location best = null;
        for (String provider : mLocationManager.getProviders(false)) {
            try {
                Location location = mLocationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission for this provider
            }
        }
        return best;
    }
}

/* Stand-in for the Tencent location SDK (a device service that cannot run here): only what SelectAddressActivity calls. */
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

/** Answers with the device's last known GPS location from Android's LocationManager; none known, error 404 and no location. */
public class TencentLocationManager {
    private final LocationManager manager;

    private TencentLocationManager(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static TencentLocationManager getInstance(Context context) {
        return new TencentLocationManager(context);
    }

    /**
     * Ignores the request and reports the last known GPS fix, unlike the SDK, which requests a
     * fresh one.
     */
    public int requestSingleFreshLocation(TencentLocationRequest request, final TencentLocationListener listener, Looper looper) {
        final Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        new Handler(looper).post(new Runnable() {
            @Override
            public void run() {
                listener.onLocationChanged(location == null ? null : new TencentLocation() {
                    @Override
                    public double getLatitude() {
                        return location.getLatitude();
                    }

                    @Override
                    public double getLongitude() {
                        return location.getLongitude();
                    }
                }, location == null ? TencentLocation.ERROR_UNKNOWN : TencentLocation.ERROR_OK, "");
            }
        });
        return 0;
    }
}

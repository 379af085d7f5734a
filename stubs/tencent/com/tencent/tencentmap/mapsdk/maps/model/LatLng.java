/* Stand-in for the Tencent map SDK (a renderer that cannot run here): only what SelectAddressActivity calls. */
package com.tencent.tencentmap.mapsdk.maps.model;

public class LatLng {
    private double latitude, longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}

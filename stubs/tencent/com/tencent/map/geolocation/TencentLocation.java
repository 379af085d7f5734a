/* Stand-in for the Tencent location SDK (a device service that cannot run here): only what SelectAddressActivity calls. */
package com.tencent.map.geolocation;

public interface TencentLocation {
    int ERROR_OK = 0;
    int ERROR_UNKNOWN = 404;

    double getLatitude();

    double getLongitude();
}

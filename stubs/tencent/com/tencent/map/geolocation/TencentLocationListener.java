/* Stand-in for the Tencent location SDK (a device service that cannot run here): only what SelectAddressActivity calls. */
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}

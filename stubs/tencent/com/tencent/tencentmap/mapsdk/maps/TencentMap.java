/* Stand-in for the Tencent map SDK (a renderer that cannot run here): only what SelectAddressActivity calls. */
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

public class TencentMap {
    private CameraPosition camera;

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }
}

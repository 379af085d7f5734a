/* Stand-in for the Tencent location SDK (a device service that cannot run here): only what SelectAddressActivity calls. */
package com.tencent.map.geolocation;

public class TencentLocationRequest {
}

/*
 * Lets the user pick a service address from places near their current position. On creation it
 * checks the fine-location permission and takes a single fix from the Tencent location SDK. It
 * then centres the map on that fix and posts the coordinates to a nearby-address endpoint, whose
 * results fill the list. Tapping a row copies that place into the selection fields, and the
 * confirm button returns them as result extras. The back button returns RESULT_CANCELED, and every
 * lifecycle callback is forwarded to the MapView.
 */
package pc.hh85.com.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pc.hh85.com.R;
import pc.hh85.com.adapter.AddressAdapter;
import pc.hh85.com.impl.IGetUrlData;
import pc.hh85.com.model.AddressData;
import pc.hh85.com.utils.AppTools;

public class SelectAddressActivity extends AppCompatActivity {

    private LinearLayout backBtn;
    private TextView save;

    private MapView mapView;
    private ListView listView;
    private TextView addressText;
    private AppTools mTools;
    private RequestQueue mQueue;

    private AddressAdapter addressAdapter;
    /**
     * Backing list shared with addressAdapter; loadData only appends to it and nothing here clears
     * it.
     */
    private ArrayList<AddressData> datalist;


    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private final int REQUEST_CODE_LOCATION = 101;
    /**
     * Selection state, filled only by a row tap; save() requires address and city to be non-empty,
     * while lat starts as null rather than "".
     */
    private String city = "";
    private String title = "";
    private String district = "";
    private String address = "";
    private String lat;
    private String lng = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_select_address);

        mTools = new AppTools(this);
        mQueue = Volley.newRequestQueue(this);


        backBtn = findViewById(R.id.header_back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        save = findViewById(R.id.header_right);
        save.setText("确定");
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });

        mapView = findViewById(R.id.id_map);
        addressText = findViewById(R.id.id_address);
        datalist = new ArrayList<AddressData>();
        // The adapter is built on datalist, so rows appear only after loadData adds entries and
        // calls notifyDataSetChanged.
        addressAdapter = new AddressAdapter(this, datalist);
        listView = findViewById(R.id.alist);
        listView.setAdapter(addressAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes datalist directly, which is the list the adapter
                // was given; the tap only records the choice, and save() must still be pressed.
                AddressData adata = datalist.get(position);
                city = adata.getCity();
                district = adata.getDistrict();
                lat = adata.getLat();
                lng = adata.getLng();
                address = adata.getAddress();
                title = adata.getName();
            }
        });

        // Starts the permission check, which leads to either an immediate fix or an asynchronous
        // permission request.
        initGps();

    }

    private void initGps() {

        //判断Android版本是否不低于23
        if (Build.VERSION.SDK_INT >= 23) {
            Log.i("TAG", "开始获取定位权限");
            String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
            for (int i = 0; i < permissions.length; i++) {
                int permission = this.checkSelfPermission(permissions[i]);
                // When not granted, the request is asynchronous and the fix is taken later in
                // onRequestPermissionsResult; when granted, getGps runs at once.
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    //进行权限请求
                    requestPermissions(permissions, REQUEST_CODE_LOCATION);
                } else {
                    getGps();
                }

            }


        }


    }


    protected void getGps() {
        TencentLocationRequest request = null;
        TencentLocationManager locationManager = TencentLocationManager
                .getInstance(this);
        // The single fix is delivered on the main looper, so the listener can move the map and
        // update the adapter directly.
        locationManager.requestSingleFreshLocation(request, new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
                // On any location error the callback just returns, leaving the map at its default
                // and the list empty.
                if (error != TencentLocation.ERROR_OK) {
                    return;
                }
                Log.i("TAG", tencentLocation.getLatitude() + "=" + tencentLocation.getLongitude());
                double lat = tencentLocation.getLatitude();
                double lng = tencentLocation.getLongitude();
                LatLng latLng = new LatLng();
                latLng.setLatitude(lat);
                latLng.setLongitude(lng);
                // CameraPosition takes target, zoom, tilt and bearing, so this is zoom 18 with no
                // tilt or rotation, centred on the fix.
                CameraUpdate update = CameraUpdateFactory
                        .newCameraPosition(new CameraPosition(latLng,
                                18, 0f, 0f));
                mapView.getMap().moveCamera(update);
                // Coordinates are sent as their Double.toString form, e.g. 31.23 becomes "31.23".
                loadData(Double.toString(lat), Double.toString(lng));
            }

            @Override
            public void onStatusUpdate(String name, int code, String desc) {

            }
        }, Looper.getMainLooper());
    }

    /**
     * Posts lat/lng to the nearby-address endpoint through AppTools and turns each returned place
     * into an AddressData row.
     */
    private void loadData(String lat, String lon) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("lat", lat);
        params.put("lng", lon);
        String url = "https://api.service-host.example/address/near";
        mTools.POST(url, new IGetUrlData() {
            @Override
            public void getData(String data) {
                try {

                    JSONObject json = new JSONObject(data);
                    // Only status 0 is handled; any other status leaves the list unchanged.
                    int status = json.getInt("status");
                    if (status == 0) {
                        JSONArray places = json.getJSONArray("data");
                        for (int i = 0; i < places.length(); i++) {
                            JSONObject place = places.getJSONObject(i);
                            // Each place must carry location and ad_info objects; a missing key
                            // throws JSONException, ending the loop before notifyDataSetChanged
                            // while rows already added stay in datalist.
                            JSONObject location = place.getJSONObject("location");
                            JSONObject adInfo = place.getJSONObject("ad_info");
                            AddressData ad = new AddressData();
                            ad.setCity(adInfo.getString("city"));
                            ad.setDistrict(adInfo.getString("district"));
                            ad.setAddress(place.getString("address"));
                            ad.setLat(location.getString("lat"));
                            ad.setLng(location.getString("lng"));
                            ad.setName(place.getString("title"));
                            datalist.add(ad);
                        }
                        // A single refresh after all places are added, rather than one per row.
                        addressAdapter.notifyDataSetChanged();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Request errors are ignored, so the list simply stays empty.
            @Override
            public void errorInfo(String error) {

            }
        }, params);

    }

    private void save() {
        // Only address and city are checked; district, lat, lng and title are passed as they are,
        // e.g. a tapped row with address "X" and city "Y" returns RESULT_OK with all six extras.
        if (!this.address.isEmpty() && !this.city.isEmpty()) {
            // PutOrderActivity only names the component; the intent is used as the result data for
            // the caller, not started.
            Intent it = new Intent(getBaseContext(), PutOrderActivity.class);
            it.putExtra("city", this.city);
            it.putExtra("district", this.district);
            it.putExtra("address", this.address);
            it.putExtra("lat", this.lat);
            it.putExtra("lng", this.lng);
            it.putExtra("title", this.title);
            setResult(RESULT_OK, it);
            finish();
        } else {
            // Shown when no row has been tapped yet, since both fields start as "".
            Toast.makeText(getBaseContext(), "请选择报修地址", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // MapView needs each host lifecycle event forwarded to manage its rendering and resources.
        mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // permissions and grantResults are parallel arrays, so index i pairs each name with its
        // result.
        for (int i = 0, len = permissions.length; i < len; i++) {
            switch (requestCode) {
                case REQUEST_CODE_LOCATION:  //返回码
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        // getGps runs only when the granted entry is fine location; a denial
                        // leaves the screen without a fix.
                        if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions[i])) {
                            //调用授权的方法
                            getGps();
                        }

                    }
                    break;
            }
        }
    }
}

/*
 * Collects a contact name, phone, remark and a picked address, and submits them as a repair order.
 * The address fields are filled only by onActivityResult when SelectAddressActivity returns for
 * request 102. publish() reads those fields, so a place must be picked before publish gets past
 * its checks. publish checks the name, then the phone length, then the address, then posts all
 * nine fields with the user parameters, and closes the screen on status 1.
 */
package pc.hh85.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pc.hh85.com.AppUrl;
import pc.hh85.com.R;
import pc.hh85.com.impl.IGetUrlData;
import pc.hh85.com.utils.AppTools;

public class PutOrderActivity extends AppCompatActivity {

    /**
     * Matched in onActivityResult to tell the address picker's result apart from any other.
     */
    private int REQUEST_CODE_ADDRESS = 102;
    private AppTools mTools;
    private TextView addressText;
    private EditText nameText, phoneText, remarkText;
    private Button publishBtn;
    /**
     * These start as empty strings, so publish's address check fails until a pick arrives, and
     * unset values are sent as empty strings rather than null.
     */
    private String city = "";
    private String district = "";
    private String address = "";
    private String title = "";
    private String lat = "";
    private String lng = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_put_order);
        mTools = new AppTools(this);
        initView();
    }

    private void initView() {
        LinearLayout back = findViewById(R.id.header_back);
        TextView pageTitle = findViewById(R.id.header_title);
        pageTitle.setText("报修");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayout selectAddress = findViewById(R.id.select_address);
        selectAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PutOrderActivity.this, SelectAddressActivity.class);
                // Started for a result so the chosen place comes back through onActivityResult.
                startActivityForResult(intent, REQUEST_CODE_ADDRESS);
            }
        });
        addressText = findViewById(R.id.id_address);
        nameText = findViewById(R.id.id_name);
        phoneText = findViewById(R.id.id_phone);
        remarkText = findViewById(R.id.id_remark);
        publishBtn = findViewById(R.id.id_publish);
        publishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
    }

    private void publish() {
        String name = nameText.getText().toString();
        String phone = phoneText.getText().toString();
        // The checks run in this order, so only the first failure is shown: with the name empty
        // and the phone short, the user sees just the contact-name toast.
        if (name.isEmpty()) {
            mTools.showToast("请填写联系人");
            return;
        }
        // Only the length is checked, not the digits: 138001 (6 characters) is refused,
        // 13800138000 (11) passes, and any text of 10 or more characters gets through.
        if (phone.length() < 10) {
            mTools.showToast("手机号码错误");
            return;
        }
        // Filled only by a successful return from the address picker.
        if (address.isEmpty()) {
            mTools.showToast("请选择报修地址");
            return;
        }
        Map<String, String> map = mTools.userParams();
        map.put("name", name);
        map.put("phone", phone);
        // The remark is optional and may be sent empty.
        map.put("remark", remarkText.getText().toString());
        map.put("city", city);
        map.put("district", district);
        map.put("address", address);
        map.put("title", title);
        map.put("lat", lat);
        map.put("lng", lng);
        mTools.POST(AppUrl.api + "/order/putorder", new IGetUrlData() {
            @Override
            public void getData(String data) {
                try {
                    JSONObject json = new JSONObject(data);
                    // The server's message is shown on success and failure; only status 1 closes
                    // the screen, so a refused order keeps the form filled for another try.
                    mTools.showToast(json.getString("msg"));
                    if (json.getInt("status") == 1) {
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorInfo(String data) {

            }
        }, map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result for another request, leaves the previous address and its
        // label unchanged.
        if (requestCode == REQUEST_CODE_ADDRESS && resultCode == RESULT_OK) {
            city = data.getStringExtra("city");
            district = data.getStringExtra("district");
            address = data.getStringExtra("address");
            title = data.getStringExtra("title");
            lat = data.getStringExtra("lat");
            lng = data.getStringExtra("lng");
            // The label shows the place title, a space, then the street address.
            addressText.setText(title + " " + address);
        }
    }
}

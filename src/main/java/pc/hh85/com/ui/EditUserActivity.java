/*
 * Shows the logged-in user's phone and nickname and saves an edited nickname. onCreate wires the
 * header's back and save controls, then calls loadData. loadData's POST to the user-info address
 * fills the phone into a read-only text view and the nickname into the editable field. save()
 * posts the nickname with the user parameters and closes the screen only when the reply has status
 * 1. Both replies are JSON objects with a status field, and a reply that fails to parse is only
 * printed.
 */
package pc.hh85.com.ui;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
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

public class EditUserActivity extends AppCompatActivity {

    private AppTools mTools;
    private TextView usernameText;
    private EditText nicknameText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar translucent so the layout can extend beneath it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_edit_user);
        mTools = new AppTools(this);

        LinearLayout back = findViewById(R.id.header_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView pageTitle = findViewById(R.id.header_title);
        pageTitle.setText("个人信息");
        TextView save = findViewById(R.id.header_right);
        save.setText("保存");
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        usernameText = findViewById(R.id.username);
        nicknameText = findViewById(R.id.set_nickname);
        // Runs last because its reply writes into the two views found just above.
        loadData();
    }

    private void loadData() {
        mTools.POST(AppUrl.userinfo, new IGetUrlData() {
            @Override
            public void getData(String data) {
                try {
                    JSONObject json = new JSONObject(data);
                    // Status 1 fills both views from result; any other status shows the reply's
                    // msg and leaves the fields as they were.
                    if (json.getInt("status") == 1) {
                        JSONObject userObject = json.getJSONObject("result");
                        usernameText.setText(userObject.getString("phone"));
                        nicknameText.setText(userObject.getString("nickname"));
                    } else {
                        mTools.showToast(json.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorInfo(String data) {

            }
        }, mTools.userParams());
    }

    private void save() {
        String nickname = nicknameText.getText().toString();
        // Only an empty field is refused here; a nickname made of spaces is sent as typed, since
        // nothing is trimmed.
        if (nickname.isEmpty()) {
            mTools.showToast("昵称不能为空");
            return;
        }
        // The user parameters gain one extra key, so the server gets the same identity fields as
        // loadData plus the nickname.
        Map<String, String> map = mTools.userParams();
        map.put("nickname", nickname);
        mTools.POST(AppUrl.api + "/user/edit_user_info", new IGetUrlData() {
            @Override
            public void getData(String data) {
                try {
                    JSONObject json = new JSONObject(data);
                    // The server's message is shown for success and failure alike; only status 1
                    // closes the screen, so a refused nickname stays editable.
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
}

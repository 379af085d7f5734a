/*
 * Login screen that checks the typed account and password, requires the checkbox to be ticked, and
 * then posts both fields through AppTools to the login endpoint. The checkbox listener keeps the
 * xieyi flag in step with the box, and the login click reads that flag as its last gate. On a
 * status of 1 the reply's uid and auth are saved with setSharedVal, which MainActivity later reads
 * back with getSharedVal, and this screen hands over to MainActivity. The other links open the
 * text pages, open registration or close the screen.
 */
package pc.hh85.com;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pc.hh85.com.impl.IGetUrlData;
import pc.hh85.com.utils.AppTools;

public class LoginActivity extends AppCompatActivity {

    private AppTools mTools;
    private EditText userText;
    private EditText passText;
    private Button loginBtn;
    private TextView regText;
    private TextView xieyiText;
    private TextView yinsiText;
    private CheckBox userXieyi;
    /**
     * Mirrors the checkbox; it starts false, so login is refused until the box is ticked and stays
     * ticked.
     */
    private boolean xieyi = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取当前window，此时为activity
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 设置窗口像素格式为 RGBA_8888
        getWindow().setFormat(PixelFormat.RGBA_8888);
        // Created before setContentView and initView so that every listener wired there can use it
        // for toasts, requests and saved values.
        mTools = new AppTools(LoginActivity.this);
        setContentView(R.layout.activity_login);
        initView();
    }

    private void initView() {

        xieyiText = findViewById(R.id.id_xieyi);
        xieyiText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, XieyiActivity.class);
                startActivity(intent);
            }
        });
        yinsiText = findViewById(R.id.id_yinsi);
        yinsiText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, PrivacyActivity.class);
                startActivity(intent);
            }
        });
        LinearLayout back = findViewById(R.id.header_back);
        TextView titleText = findViewById(R.id.header_title);
        titleText.setText("登陆");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.this.finish();
            }
        });


        userText = findViewById(R.id.id_user);
        passText = findViewById(R.id.id_pass);
        loginBtn = findViewById(R.id.id_login);
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String user = userText.getText().toString();
                String pass = passText.getText().toString();
                // The checks run in order and each returns early, so only the first failing
                // message shows; a 10-character entry such as 1380013800 passes, while a
                // 9-character one is refused with the phone-number message. Only the length is
                // checked, not whether the characters are digits.
                if (user.length() < 10) {
                    mTools.showToast("手机号码错误");
                    return;
                }
                // A 5-character password such as 12345 stops here; 6 or more characters pass.
                if (pass.length() < 6) {
                    mTools.showToast("密码不少于6个字符");
                    return;
                }
                if (!xieyi) {
                    mTools.showToast("请查看隐私协议并同意");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("username", user);
                map.put("password", pass);
                // The username and password keys name the two fields handed to POST, together with
                // the callback that parses the reply text.
                mTools.POST(AppUrl.login, new IGetUrlData() {
                    @Override
                    public void getData(String data) {
                        try {
                            JSONObject json = new JSONObject(data);
                            // Only status 1 counts as success; any other value shows the server's
                            // msg text and leaves this screen open for another try.
                            if (json.getInt("status") == 1) {
                                mTools.setSharedVal("uid", json.getString("uid"));
                                mTools.setSharedVal("auth", json.getString("auth"));
                                // Finishing before starting MainActivity drops this screen from
                                // the back stack, so Back from the main screen does not return to
                                // login.
                                LoginActivity.this.finish();
                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                startActivity(intent);
                                Toast.makeText(LoginActivity.this, "登录成功！", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(LoginActivity.this, json.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // A reply that is not JSON, or that lacks status, uid, auth or msg,
                            // ends up here and shows nothing to the user.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void errorInfo(String data) {

                    }
                }, map);
            }
        });
        regText = findViewById(R.id.id_reg);
        regText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving for registration also closes this screen, so Back from RegActivity does
                // not return to login.
                LoginActivity.this.finish();
                Intent intent = new Intent(LoginActivity.this, RegActivity.class);
                startActivity(intent);
            }
        });

        userXieyi = findViewById(R.id.id_user_xieyi);
        userXieyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Log.i("TAG", "选中");
                    xieyi = true;
                } else {
                    Log.i("TAG", "没有选中");
                    xieyi = false;
                }
            }
        });

    }
}

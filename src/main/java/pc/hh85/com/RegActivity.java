/*
 * Collects a phone number and a password typed twice, checks them on the device, and only then
 * posts them to the server. The agreement checkbox listener keeps the xieyi flag in step with the
 * box, and the register handler reads that flag before anything is sent. A reply with status 1
 * stores uid and auth through AppTools and replaces this screen with MainActivity. Any other
 * status shows the server's msg. The header back area closes the screen, the login link swaps it
 * for LoginActivity, and the two text links open the agreement and privacy pages.
 */
package pc.hh85.com;

import android.content.Intent;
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

import org.json.JSONException;
import org.json.JSONObject;

import pc.hh85.com.impl.IGetUrlData;
import pc.hh85.com.utils.AppTools;

public class RegActivity extends AppCompatActivity {
    private TextView loginText;
    private Button regBtn;
    private AppTools mTools;
    private EditText userText,passText,repassText;
    private CheckBox userXieyi;
    private TextView xieyiText,yinsiText;
    /**
     * Mirrors the agreement checkbox and starts false, so registration is refused until the box is
     * checked and left checked.
     */
    private boolean xieyi = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //状态栏透明，实现沉浸式效果
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_reg);
        // AppTools is built before initView runs, because every handler set up there uses it for
        // toasts, the request and stored values.
        mTools = new AppTools(this);
        initView();
    }
    private void initView(){
        userXieyi = findViewById(R.id.id_user_xieyi);
        // The flag changes only through this listener, so it follows the box's checked state from
        // here on.
        userXieyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    Log.i("TAG","选中");
                    xieyi = true;
                }else{
                    Log.i("TAG","没有选中");
                    xieyi = false;
                }
            }
        });
        LinearLayout back = findViewById(R.id.header_back);
        TextView pageTitle = findViewById(R.id.header_title);
        pageTitle.setText("注册");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        userText = findViewById(R.id.id_user);
        passText = findViewById(R.id.id_pass);
        repassText = findViewById(R.id.id_repass);
        xieyiText = findViewById(R.id.id_xieyi);
        xieyiText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegActivity.this, XieyiActivity.class);
                startActivity(intent);
            }
        });
        yinsiText = findViewById(R.id.id_yinsi);
        yinsiText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegActivity.this, PrivacyActivity.class);
                startActivity(intent);
            }
        });
        loginText = findViewById(R.id.id_login);
        loginText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish is called before the new screen starts, so this screen leaves the back
                // stack and pressing back from login does not return here.
                finish();
                Intent intent = new Intent(RegActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });
        regBtn = findViewById(R.id.id_reg);
        regBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String user = userText.getText().toString();
                String pass = passText.getText().toString();
                String repass = repassText.getText().toString();
                // Checks run in order and stop at the first failure. Only the length is tested, so
                // a 9-character entry shows the phone error while any 10 characters pass, digits
                // or not.
                if(user.length() < 10){
                    mTools.showToast("手机号码错误");
                    return;
                }
                // A 5-character password is rejected and a 6-character one passes.
                if(pass.length() < 6){
                    mTools.showToast("密码不小于6个字符");
                    return;
                }
                // The agreement check sits inside the matching branch, so a mismatch reports the
                // password difference even when the box is unchecked.
                if(pass.equals(repass)){
                    if(!xieyi){
                        mTools.showToast("请查看隐私协议并同意");
                        return;
                    }
                    Log.i("TAG",user);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("phone", user);
                    params.put("password", pass);
                    // channel is a fixed label sent with every request.
                    params.put("channel", "安卓app");
                    // The three params go out as the POST body. The reply text reaches getData,
                    // and errorInfo does nothing.
                    mTools.POST("https://api.repair-service.example/user/login", new IGetUrlData() {
                        @Override
                        public void getData(String data) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                // A missing or non-integer status, or a missing uid or auth,
                                // throws JSONException. That exception is only printed, so the
                                // user sees no message and stays on this screen.
                                if (jsonObject.getInt("status") == 1) {//登陆成功
                                    // Both values are saved with setSharedVal before the screen
                                    // closes, so they are written before MainActivity starts.
                                    mTools.setSharedVal("uid", jsonObject.getString("uid"));
                                    mTools.setSharedVal("auth", jsonObject.getString("auth"));
                                    finish();
                                    Intent intent = new Intent(RegActivity.this, MainActivity.class);
                                    startActivity(intent);
                                } else {
                                    // On any status other than 1, the server's msg text is shown
                                    // as it is.
                                    Toast.makeText(RegActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void errorInfo(String info) {

                        }
                    }, params);
                }else{
                    mTools.showToast("两次输入密码不同");
                }
            }
        });
    }
}

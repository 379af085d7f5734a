/*
 * Serves as a consent screen with buttons for the agreement page, the privacy page, accept and
 * exit. Accepting stores the value ok under the key tongyi and moves on to MainActivity, while
 * exit only closes this screen. Once the buttons are wired, a positive checkLogin makes the screen
 * close itself and open MainActivity straight away.
 */
package pc.hh85.com;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import pc.hh85.com.utils.AppTools;

public class StartActivity extends AppCompatActivity {
    private Button xieyiBtn,privacyBtn,tongyiBtn,tuichuBtn;
    private AppTools mTools;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        mTools = new AppTools(this);
        initView();
    }
    private void initView(){
        xieyiBtn = findViewById(R.id.id_xieyi);
        xieyiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StartActivity.this, XieyiActivity.class);
                startActivity(intent);
            }
        });
        privacyBtn = findViewById(R.id.id_privacy);
        privacyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StartActivity.this, PrivacyActivity.class);
                startActivity(intent);
            }
        });
        tongyiBtn = findViewById(R.id.id_tongyi);
        tongyiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // finish only marks the activity to close, so calls after it still run: the value
                // is saved and MainActivity starts.
                mTools.setSharedVal("tongyi", "ok");
                Intent intent = new Intent(StartActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });
        tuichuBtn = findViewById(R.id.id_tuichu);
        tuichuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });
        // This check runs last, after the layout and listeners are set up. A logged-in user
        // therefore never has to press accept, and the tongyi value is not written on this path.
        if(mTools.checkLogin()){
            finish();
            startActivity(new Intent(this,MainActivity.class));
        }
    }
}

/*
 * Main screen with a navigation drawer: a toolbar icon opens the drawer, and buttons, the header
 * avatar and menu items lead to ordering, the order list, profile editing, joining, about and
 * privacy pages. The ordering, order-list and profile routes each call mTools.checkLogin first and
 * send the user to RegActivity when it fails. After wiring the views, onCreate calls loadData only
 * when checkLogin passes, and loadData sends the uid and auth values that LoginActivity saved,
 * then fills the drawer header's nickname from the reply.
 */
package pc.hh85.com;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pc.hh85.com.impl.IGetUrlData;
import pc.hh85.com.ui.AboutActivity;
import pc.hh85.com.ui.EditUserActivity;
import pc.hh85.com.ui.OrderActivity;
import pc.hh85.com.ui.PutOrderActivity;
import pc.hh85.com.utils.AppTools;

public class MainActivity extends AppCompatActivity {

    private int REQUEST_CODE_CONTACT = 101;
    private DrawerLayout drawer;
    private NavigationView navigationView;
    private ImageView openDrawer;
    private Button baoxiuBtn;
    private TextView yinsiText;
    private AppTools mTools;
    private TextView orderText;
    private ImageView avatarImg;
    private TextView nickText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any listener is attached, because the login checks and loadData all go
        // through it.
        mTools = new AppTools(MainActivity.this);

        setContentView(R.layout.activity_main);

        openDrawer = findViewById(R.id.id_open);
        openDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // drawer is assigned further down in onCreate, but this runs on a later click
                // after onCreate has finished, so it is set by then; Gravity.LEFT picks the drawer
                // on the left edge.
                drawer.openDrawer(Gravity.LEFT);
            }
        });
        baoxiuBtn = findViewById(R.id.baoxiu);
        baoxiuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button leads to PutOrderActivity when checkLogin passes and to RegActivity
                // otherwise; the same check-then-route pattern repeats for the order link, the
                // avatar and the userinfo and order menu items.
                if (mTools.checkLogin()) {
                    Intent intent = new Intent(MainActivity.this, PutOrderActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MainActivity.this, RegActivity.class);
                    startActivity(intent);
                }
            }
        });
        yinsiText = findViewById(R.id.id_yinsi);
        yinsiText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, PrivacyActivity.class);
                startActivity(intent);
            }
        });
        orderText = findViewById(R.id.id_order);
        orderText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTools.checkLogin()) {
                    Intent intent = new Intent(MainActivity.this, OrderActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MainActivity.this, RegActivity.class);
                    startActivity(intent);
                }
            }
        });

        drawer = findViewById(R.id.drawer_layout);
        // 设置DrawerListener监听器监听抽屉的打开或者关闭操作
        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            // 完全打开时触发
            @Override
            public void onDrawerOpened(@NonNull View view) {
                Log.i("TAG", "打开抽屉");
            }

            // 完全关闭时触发
            @Override
            public void onDrawerClosed(@NonNull View view) {
                Log.i("TAG", "关闭抽屉");
            }

            // 正在被拖动时触发
            @Override
            public void onDrawerSlide(@NonNull View view, float slideOffset) {

            }

            // DrawerListener requires all four callbacks, so the slide and state-change ones are
            // present with empty bodies while only open and close are logged.
            @Override
            public void onDrawerStateChanged(int i) {

            }
        });


        navigationView = findViewById(R.id.nav_view);
        // The avatar and nickname views live in the NavigationView's header layout, not the
        // activity layout, so they are looked up through getHeaderView(0), the first header.
        View navHeaderView = navigationView.getHeaderView(0);
        avatarImg = navHeaderView.findViewById(R.id.id_avatar);
        nickText = navHeaderView.findViewById(R.id.id_nickname);
        avatarImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTools.checkLogin()) {
                    Intent intent = new Intent(MainActivity.this, EditUserActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MainActivity.this, RegActivity.class);
                    startActivity(intent);
                }
            }
        });
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                // Logs each selected item's title before dispatching on its id.
                Log.i("TAG", menuItem.getTitle().toString());
                int id = menuItem.getItemId();
                switch (id) {
                    case R.id.nav_jiameng:
                        Intent joinIntent = new Intent(MainActivity.this, JoinActivity.class);
                        startActivity(joinIntent);
                        break;
                    case R.id.nav_userinfo:
                        if (mTools.checkLogin()) {
                            Intent intent = new Intent(MainActivity.this, EditUserActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(MainActivity.this, RegActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case R.id.nav_order:
                        if (mTools.checkLogin()) {
                            Intent intent = new Intent(MainActivity.this, OrderActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(MainActivity.this, RegActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case R.id.nav_logout:
                        // The negative button carries the exit action: its label confirms exit and
                        // its listener finishes this activity, while the positive button with a
                        // null listener just closes the dialog and keeps the app open.
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setTitle("提示");//设置标题
                        builder.setMessage("确定要退出APP吗？");//设置信息
//设置消极按钮
                        builder.setNegativeButton("确定退出", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                MainActivity.this.finish();
                            }
                        });
//设置积极按钮
                        builder.setPositiveButton("不退出", null);
                        builder.show();

                        break;
                    case R.id.nav_about:
                        Intent aboutIntent = new Intent(MainActivity.this, AboutActivity.class);
                        startActivity(aboutIntent);
                        break;

                }


                // Returning false tells NavigationView not to show the tapped item as selected, so
                // no entry stays highlighted after navigating.
                return false;
            }
        });

        // The nickname is fetched only for a logged-in session; otherwise the header keeps
        // whatever the layout sets.
        if (mTools.checkLogin()) {
            loadData();
        }
    }

    /**
     * Sends the uid and auth saved by LoginActivity to the userinfo endpoint and, when status is
     * 1, writes result.nickname into the drawer header; any other status shows the server's msg as
     * a toast. onCreate calls it only after checkLogin passes.
     */
    protected void loadData() {
        String url = AppUrl.userinfo;
        Map<String, String> map = new HashMap<>();
        map.put("uid", mTools.getSharedVal("uid"));
        map.put("auth", mTools.getSharedVal("auth"));
        mTools.POST(url, new IGetUrlData() {
            @Override
            public void getData(String data) {
                try {
                    JSONObject json = new JSONObject(data);
                    if (json.getInt("status") == 1) {
                        // Success replies nest the user fields under result; a reply lacking
                        // result or nickname throws and falls through to the catch.
                        JSONObject userObject = json.getJSONObject("result");
                        nickText.setText(userObject.getString("nickname"));
                    } else {
                        mTools.showToast(json.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Logged after the try, so the raw reply is written even when parsing failed.
                Log.i("TAG", data);
            }

            @Override
            public void errorInfo(String data) {

            }
        }, map);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

}

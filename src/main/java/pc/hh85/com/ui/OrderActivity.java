/*
 * Lists the user's repair orders and lets a tap rate one and a long press delete one, reloading
 * from the server after each accepted change. datalist is the one list shown by the adapter and
 * read by both click handlers. loadData clears and refills it in place and then notifies the
 * adapter, so list positions index the rows on screen. comment() and delete() each open a dialog
 * whose positive button adds the order id to the user parameters and hands the request to post().
 * post() shows the reply's message and calls loadData again on status 1.
 */
package pc.hh85.com.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pc.hh85.com.AppUrl;
import pc.hh85.com.R;
import pc.hh85.com.adapter.OrderAdapter;
import pc.hh85.com.impl.IGetUrlData;
import pc.hh85.com.model.OrderData;
import pc.hh85.com.utils.AppTools;

public class OrderActivity extends AppCompatActivity {

    private AppTools mTools;
    private ListView listView;
    private OrderAdapter orderAdapter;
    private ArrayList<OrderData> datalist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_order);
        mTools = new AppTools(this);

        LinearLayout back = findViewById(R.id.header_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView pageTitle = findViewById(R.id.header_title);
        pageTitle.setText("我的订单");

        // Built once and afterwards only cleared and refilled by loadData, never reassigned, so
        // the adapter and the click handlers keep working on the same rows.
        datalist = new ArrayList<OrderData>();
        orderAdapter = new OrderAdapter(this, datalist);
        listView = findViewById(R.id.list_view);
        listView.setAdapter(orderAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes datalist directly, which matches the adapter's rows since
                // no header rows are added to this list view.
                comment(datalist.get(position));
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                delete(datalist.get(position));
                // Returning true marks the long press as handled, so the tap handler does not also
                // open the rating dialog for it.
                return true;
            }
        });
        loadData();
    }

    private void loadData() {
        mTools.POST(AppUrl.myorder, new IGetUrlData() {
            @Override
            public void getData(String data) {
                try {
                    JSONObject json = new JSONObject(data);
                    if (json.getInt("status") == 1) {
                        // Clearing first makes a reload replace the rows rather than append to
                        // them: after a delete the order vanishes, and an empty result array
                        // leaves an empty list.
                        datalist.clear();
                        JSONArray result = json.getJSONArray("result");
                        for (int i = 0; i < result.length(); i++) {
                            JSONObject item = result.getJSONObject(i);
                            OrderData od = new OrderData();
                            // Each field is read with getString, so a reply missing any of these
                            // keys jumps to the catch below.
                            od.setId(item.getString("id"));
                            od.setTitle(item.getString("title"));
                            od.setAddress(item.getString("address"));
                            od.setTime(item.getString("time"));
                            od.setZhuangtai(item.getString("zhuangtai"));
                            datalist.add(od);
                        }
                        // One notify after the loop redraws the list once with all the new rows.
                        orderAdapter.notifyDataSetChanged();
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

    private void comment(final OrderData order) {
        View view = getLayoutInflater().inflate(R.layout.alert_comment, null);
        final RadioGroup radioGroup = view.findViewById(R.id.myRadioGroup);
        final EditText remarkText = view.findViewById(R.id.id_remark);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("评价订单");
        builder.setView(view);
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int checked = radioGroup.getCheckedRadioButtonId();
                // With no rating checked, the toast is shown and nothing is sent; the dialog still
                // closes, because a positive button dismisses it after this listener returns.
                if (checked == View.NO_ID) {
                    mTools.showToast("请选择评价");
                    return;
                }
                Map<String, String> map = mTools.userParams();
                map.put("id", order.getId());
                // The value sent is the checked button's resource entry name: checking the button
                // with id good sends comment=good, so the ids in alert_comment double as the
                // rating values.
                map.put("comment", getResources().getResourceEntryName(checked));
                // The remark is optional and may be sent empty.
                map.put("content", remarkText.getText().toString());
                post(AppUrl.comment, map);
            }
        });
        builder.show();
    }

    private void delete(final OrderData order) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确定要删除该订单吗？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Map<String, String> map = mTools.userParams();
                map.put("id", order.getId());
                // Deleting goes through the same post() as rating, so a successful delete also
                // reloads the list.
                post(AppUrl.delorder, map);
            }
        });
        builder.show();
    }

    private void post(String url, Map<String, String> map) {
        mTools.POST(url, new IGetUrlData() {
            @Override
            public void getData(String data) {
                try {
                    JSONObject json = new JSONObject(data);
                    // The message is shown whatever the status. Only status 1 reloads, so the list
                    // shows the server's new state, such as a rated order's changed zhuangtai,
                    // rather than an edit made here.
                    mTools.showToast(json.getString("msg"));
                    if (json.getInt("status") == 1) {
                        loadData();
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

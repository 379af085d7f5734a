/*
 * Backs a list widget with a list of OrderData, filling one item_order row per order with its
 * number, time, zhuangtai and place. The list is held by reference and read on every call, and
 * each item's id is simply its position.
 */
package pc.hh85.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import pc.hh85.com.R;
import pc.hh85.com.model.OrderData;

public class OrderAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<OrderData> mList;

    public OrderAdapter(Context context, ArrayList<OrderData> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused as is, and all four texts are overwritten below.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order, parent, false);
        }
        OrderData data = mList.get(position);
        ((TextView) convertView.findViewById(R.id.id_orderID)).setText("订单号：" + data.getId());
        ((TextView) convertView.findViewById(R.id.id_shijian)).setText(data.getTime());
        ((TextView) convertView.findViewById(R.id.id_zhuangtai)).setText(data.getZhuangtai());
        ((TextView) convertView.findViewById(R.id.id_address)).setText(data.getTitle() + " " + data.getAddress());
        return convertView;
    }
}

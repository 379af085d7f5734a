/*
 * Backs a list widget with a list of AddressData, filling one item_address row per entry with its
 * name and address. The list is held by reference and read afresh on every call, so changes made
 * to it elsewhere show on the next count or row lookup.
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
import pc.hh85.com.model.AddressData;

public class AddressAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<AddressData> mList;

    public AddressAdapter(Context context, ArrayList<AddressData> list) {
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
        // The id is just the position, so an entry's id shifts when entries before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its inflated views, and only its two texts are overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_address, parent, false);
        }
        AddressData data = mList.get(position);
        ((TextView) convertView.findViewById(R.id.title)).setText(data.getName());
        ((TextView) convertView.findViewById(R.id.address)).setText(data.getAddress());
        return convertView;
    }
}

/*
 * Supplies a dialog list with two fixed text options, filled in by the constructor, each drawn as
 * an inflated dialog_item row whose text view shows the option at that position.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;

import java.util.ArrayList;
import java.util.List;

public class DialogTextAdapter extends BaseAdapter {

    private Context context;
    private List<String> contents = new ArrayList<>();

    public DialogTextAdapter(Context context) {
        this.context = context;
        contents.add("复制");
        contents.add("收藏");
    }

    @Override
    public int getCount() {
        return contents != null ? contents.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the label string; an index outside 0..1 throws IndexOutOfBoundsException.
        return contents.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id because the option list never changes after construction.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = View.inflate(context, R.layout.dialog_item, null);
        TextView tv = (TextView) itemView.findViewById(R.id.tv);
        tv.setText(contents.get(position));
        return itemView;
    }
}

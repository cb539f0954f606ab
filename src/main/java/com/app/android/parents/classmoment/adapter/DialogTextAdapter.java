/*
 * Adapter for a dialog list with two fixed entries, copy and favorite, which the constructor adds
 * in that order. Each row is inflated from dialog_item, and its text goes into the tv TextView.
 */
package com.app.android.parents.classmoment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.android.parents.R;

import java.util.ArrayList;
import java.util.List;

public class DialogTextAdapter extends BaseAdapter {

    private Context context;
    private List<String> contents = new ArrayList<String>();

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
    public Object getItem(int i) {
        return contents.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, since the entries never change.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call and the passed-in view is ignored; the row at
        // position i shows contents.get(i).
        view = View.inflate(context, R.layout.dialog_item, null);
        TextView con = (TextView) view.findViewById(R.id.tv);
        con.setText(contents.get(i));
        return view;
    }
}

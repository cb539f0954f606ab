/*
 * List adapter for the contact record chart legend. bindData swaps in a list of ScoresModel
 * entries and refreshes the view. getView then fills one row per entry with a coloured point and
 * the entry's text drawn in the same colour. Rows are reused through convertView, so every field
 * is set again on each call.
 */
package com.cmcc.hbb.android.phone.parents.contacts.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.contacts.model.ScoresModel;
import com.telvavex.hbb.android.common.viewhelper.CircleColorView;

import java.util.ArrayList;
import java.util.List;

/**
 * Legend of the contact record chart: a coloured point and the text of each score, in its colour.
 */
public class ScoresAdapter extends BaseAdapter {
    /**
     * Starts empty, so getCount returns 0 before bindData is first called.
     */
    private List<ScoresModel> scores = new ArrayList<>();

    public void bindData(List<ScoresModel> scores) {
        // The caller's list is kept by reference and not copied, so later changes to it show at
        // the next refresh. It must not be null, since getCount calls size() on it.
        this.scores = scores;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return scores.size();
    }

    @Override
    public Object getItem(int position) {
        return scores.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids follow the row's place and not the entry.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // Inflated with attachToRoot false so the list adds the row itself; the parent is
            // passed only so the layout params are built for it.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_contacts_header_item, parent, false);
        }
        ScoresModel score = scores.get(position);
        ((CircleColorView) view.findViewById(R.id.point)).setColor(score.getColor());
        TextView text = (TextView) view.findViewById(R.id.text);
        text.setText(score.getTitle());
        text.setTextColor(score.getColor());
        return view;
    }
}

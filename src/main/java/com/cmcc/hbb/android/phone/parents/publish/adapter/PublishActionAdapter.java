/*
 * A ListView adapter over a list of actions, each a pair of Android resource ids for an icon and a
 * label. Actions can only be appended, and add tells the view to redraw. getView inflates
 * listitem_publish_action only when no recycled row is given, caches the image and text views in a
 * ViewHolder stored as the view tag, then binds the icon and label for that position.
 */
package com.cmcc.hbb.android.phone.parents.publish.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;

import java.util.ArrayList;
import java.util.List;

public class PublishActionAdapter extends BaseAdapter {

    private List<PublishAction> list = new ArrayList<PublishAction>();

    public void add(PublishAction action) {
        list.add(action);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public PublishAction getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is also used as the item id.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_publish_action, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.actionImage = (ImageView) convertView.findViewById(R.id.action_image);
            holder.actionName = (TextView) convertView.findViewById(R.id.action_name);
            convertView.setTag(holder);
        }

        // Every row inflated here has a ViewHolder set as its tag, so recycled rows can skip
        // findViewById.
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        PublishAction action = list.get(position);

        viewHolder.actionImage.setImageResource(action.getImgResId());
        // setText with an int treats the value as a string resource id, not as a number to
        // display.
        viewHolder.actionName.setText(action.getNameResId());

        return convertView;
    }

    /**
     * Holds resource ids rather than loaded images or strings. Changing them through the setters
     * does not notify the adapter, so a visible row keeps its old content until it is bound again.
     */
    public static class PublishAction {

        private int imgResId;
        private int nameResId;

        public PublishAction(int imgResId, int nameResId) {
            this.imgResId = imgResId;
            this.nameResId = nameResId;
        }

        public int getImgResId() {
            return imgResId;
        }

        public void setImgResId(int imgResId) {
            this.imgResId = imgResId;
        }

        public int getNameResId() {
            return nameResId;
        }

        public void setNameResId(int nameResId) {
            this.nameResId = nameResId;
        }
    }

    static class ViewHolder {
        ImageView actionImage;
        TextView actionName;
    }

}

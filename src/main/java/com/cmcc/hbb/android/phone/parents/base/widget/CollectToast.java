/*
 * Wraps one reusable, centered, short Toast whose custom view holds an icon and a message. The
 * show overloads call down in a chain: set the icon, then the text, then display that same Toast.
 */
package com.cmcc.hbb.android.phone.parents.base.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.hbb.android.phone.parents.R;

/**
 * **************************************************
 *
 * @brief:  收藏结果toast
 */
public class CollectToast {

    private View convertView;
    private TextView text;
    private ImageView image;
    private Toast toast;
    private Context context;

    public CollectToast(Context context) {
        this.context = context;
        // The view is inflated with no parent because the Toast hosts it. initView must run before
        // any show call, since it creates the Toast and finds the child views.
        convertView = LayoutInflater.from(context).inflate(R.layout.layout_image_toast, null);
        initView();
    }

    public void initView() {
        text = (TextView) convertView.findViewById(R.id.toast_text);
        image = (ImageView) convertView.findViewById(R.id.toast_image);
        toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(convertView);
    }

    public void changeImage(int resID) {
        image.setImageResource(resID);
    }

    public void show(int resID, String msg) {
        changeImage(resID);
        show(msg);
    }

    public void show(String msg) {
        text.setText(msg);
        show();
    }

    public void show() {
        toast.show();
    }

}

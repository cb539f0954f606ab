/*
 * Shows a centred, short toast that carries an icon and a message, using a layout inflated once in
 * the constructor. Each show overload fills in what it is given and then calls the next simpler
 * one, ending in toast.show().
 */
package com.app.android.parents.base.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.android.parents.R;

public class CollectToast {
    private Toast toast;
    private TextView text;
    private View convertView;
    private ImageView image;
    private Context context;

    public CollectToast(Context context) {

        this.context = context;
        convertView = LayoutInflater.from(context).inflate(R.layout.layout_image_toast , null);
        initView();

    }


    /**
     * Runs from the constructor after convertView is inflated, because both findViewById calls and
     * setView need that view. Calling it again creates a fresh Toast around the same view.
     */
    public void initView() {

        text = (TextView) convertView.findViewById(R.id.toast_text);
        image = (ImageView) convertView.findViewById(R.id.toast_image);
        toast = new Toast(context);
        toast.setGravity(Gravity.CENTER , 0 , 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(convertView);

    }

    public void changeImage(int id){

        image.setImageResource(id);
    }

    /**
     * The image and text stay on the reused views, so a later show(msg) keeps the last icon set
     * here.
     */
    public void show(int id , String msg){

        changeImage(id);
        show(msg);

    }

    public void show(String msg){

        text.setText(msg);
        show();

    }

    public void show (){

        toast.show();
    }
}

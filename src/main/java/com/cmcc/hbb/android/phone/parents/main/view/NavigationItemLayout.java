package com.cmcc.hbb.android.phone.parents.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;

/**
 * Description:    首页Tab栏的Item项
 */
public class NavigationItemLayout extends LinearLayout{

    private ImageView ivIcon;
    private TextView tvTitle;
    private View itemView;

    public NavigationItemLayout(Context context){
        this(context, null);
    }

    public NavigationItemLayout(Context context, @Nullable AttributeSet attrs){
        super(context, attrs);

        initViews();
        bindData(attrs);

    }

    private void initViews() {
        itemView = View.inflate(getContext(), R.layout.layout_navigation_item, this);

        ivIcon = (ImageView) itemView.findViewById(R.id.ivIcon);
        tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);

    }

    private void bindData(AttributeSet attrs){

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.NavigationItemLayout);
        int icon = typedArray.getResourceId(0, 0);
        String title = typedArray.getString(1);

        setIcon(icon);
        setTitle(title);

        typedArray.recycle();
    }

    public void setIcon(@DrawableRes int icon){
        ivIcon.setImageResource(icon);
    }

    public void setTitle(@StringRes int title){
        setTitle(getContext().getString(title));
    }

    public void setTitle(String title){
        tvTitle.setText(title);
    }
}

/*
 * List adapter that draws each SelectItem as one text row whose colour follows its selected flag.
 */
package com.app.phone.appcommonlibrary.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.TextView;

import com.app.cmandroid.common.adapter.base.BaseAdapterHelper;
import com.app.cmandroid.common.adapter.base.QuickAdapter;
import com.app.phone.appcommonlibrary.R;
import com.app.phone.appcommonlibrary.model.SelectItem;

import java.util.List;

/**
 * 选择列表的Adapter,文字颜色是通过ColorStateList来处理的
 */

public class CommonSelectAdapter extends QuickAdapter<SelectItem> {

    private ColorStateList colorStateList;
    public CommonSelectAdapter(Context context, int layoutResId, List<SelectItem> data, int innerColor) {
        super(context, layoutResId, data);
        // innerColor is a colour resource id; the state list is loaded once here and shared by
        // every row.
        colorStateList = mContext.getResources().getColorStateList(innerColor);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, SelectItem item) {
        TextView tv_item = helper.getView(R.id.tv_item);
        tv_item.setTextColor(colorStateList);
        tv_item.setText(item.itemText);
        // Setting the view's selected state lets the colour state list switch colour with no other
        // code, so isSelected true shows the list's selected-state colour.
        tv_item.setSelected(item.isSelected);
    }
}

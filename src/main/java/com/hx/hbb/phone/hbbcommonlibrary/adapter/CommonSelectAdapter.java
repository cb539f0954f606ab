/*
 * Binds SelectItem entries to list rows, setting each row's text and selected flag so that one
 * color state list can color selected rows differently.
 */
package com.hx.hbb.phone.hbbcommonlibrary.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.TextView;

import com.hx.hbb.phone.hbbcommonlibrary.R;
import com.hx.hbb.phone.hbbcommonlibrary.model.SelectItem;
import com.telvavex.hbb.android.common.adapter.base.BaseAdapterHelper;
import com.telvavex.hbb.android.common.adapter.base.QuickAdapter;

import java.util.List;

/**
 * @brief  通用选择列表适配器
 */
public class CommonSelectAdapter extends QuickAdapter<SelectItem> {


    private ColorStateList colorStateList;

    public CommonSelectAdapter(Context context, int layoutResId, List<SelectItem> data, int textColor) {
        super(context, layoutResId, data);
        // textColor must be a color state list resource ID; it is resolved once here and shared by
        // all rows.
        colorStateList = mContext.getResources().getColorStateList(textColor);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, SelectItem item) {
        TextView tx = (TextView) helper.getView(R.id.tv_item);
        tx.setTextColor(colorStateList);
        tx.setText(item.itemText);
        // The selected flag decides which color from the state list the row shows.
        tx.setSelected(item.isSelected);
    }
}

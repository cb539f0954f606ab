/*
 * Binds a list of plain strings to list rows, writing each string into the row's tv_item text
 * view; the row layout passed in must contain that view.
 */
package com.hx.hbb.phone.hbbcommonlibrary.adapter;

import android.content.Context;
import android.widget.TextView;

import com.hx.hbb.phone.hbbcommonlibrary.R;
import com.telvavex.hbb.android.common.adapter.base.BaseAdapterHelper;
import com.telvavex.hbb.android.common.adapter.base.QuickAdapter;

import java.util.List;

public class CenterMenuAdapter extends QuickAdapter<String> {

    public CenterMenuAdapter(Context context, int layoutResId, List<String> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, String item) {
        ((TextView)helper.getView(R.id.tv_item)).setText(item);
    }
}

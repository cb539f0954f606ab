/*
 * Callback interface receiving the clicked item view and its position index.
 */
package com.cmcc.hbb.android.phone.parents.base.interfaces;

import android.view.View;

/**
 * Recyclerview的
 * 点击监听接口
 */

public interface ItemClickListener {
    void itemClick(View itemView, int position);//点击
}

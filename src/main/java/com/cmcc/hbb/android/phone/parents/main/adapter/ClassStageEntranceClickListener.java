/*
 * Click handler for one entrance item. It keeps the adapter and the entry that was bound when it
 * was created. On click it passes the entry and its sign to whatever OnItemOptListener the adapter
 * holds at that moment.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.view.View;

import com.cmcc.hbb.android.phone.parents.main.model.ClassEntranceEntity;

class ClassStageEntranceClickListener implements android.view.View.OnClickListener{
    final ClassStageEntranceAdapter adapter;
    final  ClassEntranceEntity entity;

    ClassStageEntranceClickListener(ClassStageEntranceAdapter adapter, ClassEntranceEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        adapter.mOnItemOptListener.onOpt(entity, entity.sign);
    }
}

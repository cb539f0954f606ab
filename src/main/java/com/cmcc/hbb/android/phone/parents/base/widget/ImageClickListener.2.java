package com.cmcc.hbb.android.phone.parents.base.widget;

import android.view.View;

import com.telvavex.hbb.domain.common.responseentity.ImagesSourceEntity;

import java.util.ArrayList;
import java.util.List;

class ImageClickListener implements View.OnClickListener {
    final FlowPictureLayout layout;
    final int position;

    ImageClickListener(FlowPictureLayout layout, int position) {
        this.layout = layout;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (layout.mOnImageClickListener != null) {
            List<String> list = null;
            // status 0: old-style url list
            if (layout.status == 0) {
                list = layout.mImageUrls;
            } else {
                list = new ArrayList<>();
                // Builds the list from every entity, not only the nine shown, so position stays an
                // index into the full list.
                for (ImagesSourceEntity imagesSourceEntity : layout.mImagesSourceEntities) {
                    list.add(imagesSourceEntity.getPath());
                }
            }
            layout.mOnImageClickListener.onClick(list, position);
        }
    }
}

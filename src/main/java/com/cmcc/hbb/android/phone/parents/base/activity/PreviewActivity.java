/*
 * Opens a full-screen image preview on top of the shared big-image preview screen and adds a gate
 * on saving. The static starters copy the caller's lists into intent extras, mark the clicked
 * image as local or remote, and start the screen with a scale-in animation. The label type is kept
 * in a static field rather than in the intent, so it survives into the new screen and is read by
 * funControll when save is tapped. If that gate returns true the save is skipped; otherwise the
 * inherited saveImageToLocal runs and onSaveImage hands the URL to SaveImagePresenter.
 */
package com.cmcc.hbb.android.phone.parents.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.commonalbum.imagepreview.BigImagePreviewActivity;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.presenter.DynamicPresenter;
import com.cmcc.hbb.android.phone.parents.base.presenter.SaveImagePresenter;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览
 */
public class PreviewActivity extends BigImagePreviewActivity {

    /**
     * Shared by every instance; -1 means no gate. It is set after launch by the five-argument
     * starter and reset by the four-argument one.
     */
    public static int labelType = -1;

    /**
     * Preconditions: smallImgList is non-null, clickPosition is a valid index into it, and context
     * is an Activity because of the cast at the end. A null bigImgList is allowed and sends an
     * empty list.
     */
    public static void startPreview(Context context, List<String> smallImgList, List<String> bigImgList, int clickPosition) {
        // Reset so that a plain preview does not inherit a label type left over from an earlier
        // call.
        labelType = -1;
        ArrayList<String> smallImgs = new ArrayList<>();
        smallImgs.addAll(smallImgList);
        ArrayList<String> bigImgs = new ArrayList<>();
        if (bigImgList != null) {
            bigImgs.addAll(bigImgList);
        }
        // With nothing to show it returns before building the intent, leaving labelType at -1.
        if (smallImgs.size() <= 0) {
            return;
        }
        // Only the clicked image decides the source for the whole list. For example, with a file
        // path at index 0 and a URL at index 1, clicking index 1 sends source 2.
        boolean localFile = StringUtils.isFilePath(smallImgs.get(clickPosition));
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putStringArrayListExtra("preview_list", smallImgs);
        intent.putStringArrayListExtra("local_list", bigImgs);
        intent.putExtra("position", clickPosition);
        // 1: 本地文件, 2: 网络图片
        intent.putExtra("source", localFile ? 1 : 2);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_scale_in, 0);
    }

    public static void startPreview(Context context, List<String> smallImgList, List<String> bigImgList, int clickPosition, int labelType) {
        // Order matters: the delegate resets labelType to -1, so it must be assigned after the
        // call. It is still set when the delegate returned early on an empty list.
        startPreview(context, smallImgList, bigImgList, clickPosition);
        PreviewActivity.labelType = labelType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the save click handler with one that checks the gate before every save.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!funControll()) {
                    saveImageToLocal();
                }
            }
        });
    }

    @Override
    public void onSaveImage(String imageUrl) {
        // bindUntilEvent(DESTROY) ends the save's stream when this activity is destroyed.
        new SaveImagePresenter(bindUntilEvent(ActivityEvent.DESTROY)).saveImage(imageUrl);
    }

    /**
     * Returns true when saving is to be blocked. Only labelType 1 can give true, and only if every
     * level of the dynamic config is present and DynamicPresenter.functionControll approves the
     * save-picture strategy. A missing level gives false, so the save goes ahead. Any other label
     * type is reset to -1 as a side effect, and later calls then skip the check.
     */
    public boolean funControll() {
        boolean funControll = false;

        if (labelType != -1) {
            if (labelType == 1) {
                funControll = GlobalConstants.parentDynamicConfigEntity != null
                        && GlobalConstants.parentDynamicConfigEntity.getClass_monments() != null
                        && GlobalConstants.parentDynamicConfigEntity.getClass_monments().getHighlight_save_picture() != null
                        && DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getClass_monments().getHighlight_save_picture().getStrategy(), this);
            } else {
                labelType = -1;
            }
        }

        return funControll;
    }
}

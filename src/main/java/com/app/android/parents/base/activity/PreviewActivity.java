/*
 * Image preview screen that starts with copies of the given path lists and can block saving for
 * highlight images. The static labelType, set by the five-argument startPreview, decides in
 * funControll whether the save button checks the dynamic config strategy or saves directly.
 */
package com.app.android.parents.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.app.android.parents.R;
import com.app.android.parents.base.presenter.DynamicPresenter;
import com.app.android.parents.base.presenter.SaveImagePresenter;
import com.app.cmandroid.common.utils.StringUtils;
import com.app.cmandroid.commonalbum.imagepreview.BigImagePreviewActivity;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class PreviewActivity extends BigImagePreviewActivity {
    public static void startPreview(Context context, List<String> pathList, List<String> localList, int position) {
        // Resets any earlier highlight mode. pathList must be non-null, position must be a valid
        // index into it, and context must be an Activity for the transition call.
        labelType = -1;
        ArrayList<String> newPathList = new ArrayList<>();
        newPathList.addAll(pathList);
        ArrayList<String> newLocalList = new ArrayList<>();
        if (localList != null) {
            newLocalList.addAll(localList);
        }

        if (newPathList != null && newPathList.size() > 0) {
            boolean isFile = StringUtils.isFilePath(newPathList.get(position));
            Intent intent = new Intent(context, PreviewActivity.class);
            intent.putStringArrayListExtra("preview_list", newPathList);
            intent.putStringArrayListExtra("local_list", newLocalList);
            intent.putExtra("position", position);
            // source is 1 when the item at position is a file path, and 2 otherwise.
            intent.putExtra("source", isFile ? 1 : 2);
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.activity_scale_in, 0);
        }
    }

    public static int labelType = -1;

    public static void startPreview(Context context, List<String> pathList, List<String> localList, int position, int highlight) {
        startPreview(context, pathList, localList, position);
        // Set after the call, because startPreview first resets labelType to -1. funControll reads
        // it later, when save is tapped.
        labelType = highlight;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true means the strategy controls saving, so only false saves the image here.
                boolean b = funControll();
                if (!b) {
                    saveImageToLocal();
                }
            }
        });
    }

    @Override
    public void onSaveImage(String path) {
        // The save subscription is bound to this activity and ends on DESTROY.
        SaveImagePresenter saveImagePresenter = new SaveImagePresenter(bindUntilEvent(ActivityEvent.DESTROY));
        saveImagePresenter.saveImage(path);
    }


    public boolean funControll() {
        boolean controll = false;

        // Any value other than 1 allows saving and resets labelType to -1; for example, labelType
        // 2 returns false. With 1, labelType stays set and the strategy decides. If any link in
        // the config chain is null, saving is allowed.
        if (labelType == -1 || labelType != 1) {//如果不是教师亮点墙，默认可以保存
            controll = false;
            labelType = -1;
        } else {
            //添加控制策略，如果取不到策略，则默认不控制
            if (GlobalConstants.parentDynamicConfigEntity != null &&
                    GlobalConstants.parentDynamicConfigEntity.getClass_monments() != null &&
                    GlobalConstants.parentDynamicConfigEntity.getClass_monments().getHighlight_save_picture() != null) {
                controll = DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity
                        .getClass_monments().getHighlight_save_picture().getStrategy(), this);

            }
        }
        return controll;
    }
}

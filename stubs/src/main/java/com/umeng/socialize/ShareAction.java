// Stand-in for the Umeng share SDK (not served by any registry). Without the platforms' SDKs a
// share goes through the system's share sheet (ACTION_SEND with the text or the page's title and
// link); the board is a plain list dialog of the platforms.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {

    /** The share board on screen, if any. */
    private static AlertDialog sBoard;

    private final Activity activity;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList;
    private String text;
    private UMWeb web;
    private UMShareListener callback;
    private ShareBoardlistener boardListener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    /**
     * The page's thumb image is left out here: only the title, description and link go into the
     * text, while Umeng's SDK hands the thumb to the platform with the share.
     */
    private String content() {
        if (web == null) {
            return text == null ? "" : text;
        }
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(web.getTitle())) {
            builder.append(web.getTitle()).append('\n');
        }
        if (!TextUtils.isEmpty(web.getDescription())) {
            builder.append(web.getDescription()).append('\n');
        }
        builder.append(web.toUrl());
        return builder.toString();
    }

    /**
     * This stub never calls onResult, since the chooser reports no outcome, so a callback sees
     * only onStart and, when no app takes the intent, onError; Umeng's SDK reports a finished
     * share through onResult.
     */
    public void share() {
        if (callback != null) {
            callback.onStart(platform);
        }
        Intent intent;
        if (platform == SHARE_MEDIA.SMS) {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
            intent.putExtra("sms_body", content());
        } else {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, content());
            intent = Intent.createChooser(intent, platform == null ? "" : platform.getShowWord());
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(platform, e);
            }
        }
    }

    /**
     * Dismisses the share board on screen.
     */
    public void close() {
        if (sBoard != null && sBoard.isShowing()) {
            sBoard.dismiss();
        }
        sBoard = null;
    }

    public void open(ShareBoardConfig config) {
        final SHARE_MEDIA[] list = displayList == null ? new SHARE_MEDIA[0] : displayList;
        String[] names = new String[list.length];
        for (int i = 0; i < list.length; i++) {
            names[i] = list[i].getShowWord();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (config == null || config.isTitleVisibility()) {
            builder.setTitle(config == null ? "分享到" : config.getTitleText());
        }
        builder.setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SHARE_MEDIA chosen = list[which];
                if (boardListener != null) {
                    boardListener.onclick(new SnsPlatform(chosen), chosen);
                } else {
                    setPlatform(chosen).share();
                }
            }
        });
        if (config == null || config.isCancelButtonVisibility()) {
            builder.setNegativeButton(config == null ? "取消" : config.getCancelButtonText(),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (callback != null) {
                                callback.onCancel(platform);
                            }
                        }
                    });
        }
        sBoard = builder.show();
    }
}

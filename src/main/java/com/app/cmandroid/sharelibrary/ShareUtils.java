/*
 * Builds a web-link share from a stored title, description, target URL and thumbnail. It then
 * either opens a share board limited to chosen platforms or shares straight to one platform
 * through the Umeng ShareAction. The setters fill fields on one shared instance and return it, so
 * calls can be chained before a share method. The fields are never cleared, so values from an
 * earlier share carry into the next one unless they are set again. Each share gets its own
 * UMShareCallback holding the caller's tag, which forwards SDK events to the IShareCallback; that
 * forwarding and the onOpenShare call before each share happen only while sIsIntercept is true.
 */
package com.app.cmandroid.sharelibrary;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareUtils {
    /**
     * Created lazily by getInstance and reused by every caller, so the Activity passed to
     * setFromActivity stays referenced here until it is replaced.
     */
    private static ShareUtils sShareUtils;
    private Activity mActivity;
    private String mTitle;
    private String mDesc;
    private String mImageUrl;
    private String mTargetUrl;
    private int mResImage;
    private IShareCallback mIShareBack;
    private ShareBoardlistener mShareBoardlistener;
    /**
     * This flag is static, not per instance, and each callback reads it when an event arrives, so
     * changing it also silences or re-enables events of shares already in progress.
     */
    private static boolean sIsIntercept = false;

    public static final String SHARE_WEIXIN_ID = "SHARE_WEIXIN_ID";
    public static final String SHARE_WEIXIN_SECRET = "SHARE_WEIXIN_SECRET";

    private ShareUtils() {

    }

    /**
     * Every call turns notification back on, so a caller that wants silent shares must call
     * setIsIntercept(false) after getInstance, not before.
     */
    public static ShareUtils getInstance() {
        if (sShareUtils == null) {
            sShareUtils = new ShareUtils();
        }
        sShareUtils.setIsIntercept(true);

        return sShareUtils;
    }

    public ShareUtils setShareCallback(IShareCallback back) {
        mIShareBack = back;
        return this;
    }

    public ShareUtils setShareBoardlistener(ShareBoardlistener shareBoardlistener) {
        mShareBoardlistener = shareBoardlistener;
        return this;
    }

    public ShareUtils setFromActivity(Activity act) {
        mActivity = act;
        return this;
    }

    public ShareUtils setTitle(String title) {
        mTitle = title;
        return this;
    }

    public ShareUtils setDesc(String desc) {
        mDesc = desc;
        return this;
    }

    public ShareUtils setImageUrl(String imgUrl) {
        mImageUrl = imgUrl;
        return this;
    }

    public ShareUtils setTargetUrl(String target) {
        mTargetUrl = target;
        return this;
    }

    /**
     * Drawable resource id used as the thumbnail when a share method is called with getImgRes
     * true; it stays 0 if never set.
     */
    public ShareUtils setResImage(int resId) {
        mResImage = resId;
        return this;
    }

    /**
     * @description When false, IShareCallback is not notified of share events.
     * getInstance() resets this to true.
     */
    public ShareUtils setIsIntercept(boolean isIntercept) {
        sIsIntercept = isIntercept;
        return this;
    }

    /**
     * @description, set img with url, and the sharePlatforms will be shown on the panel,
     * title and cancel text will be auto set default.
     */
    public void shareWithPanelAndImgUrl(String tag, final SHARE_MEDIA... sharePlatforms) {

        shareWithPanel(tag, false, true, null, true, null, sharePlatforms);
    }

    /**
     * @description, set img with url, hide the title and set the cancel text.
     */
    public void shareWithPanelAndImgUrlWithoutTitle(String tag, String cancelTxt, SHARE_MEDIA... sharePlatforms) {

        shareWithPanel(tag, false, false, null, true, cancelTxt, sharePlatforms);

    }

    /**
     * @description, set img with url and hide the title; the cancel button keeps its default
     * text.
     */
    public void shareWithPanelAndImgUrlWithoutTitle(String tag, SHARE_MEDIA... sharePlatforms) {

        shareWithPanel(tag, false, false, null, true, null, sharePlatforms);
    }

    /**
     * @description, set up the title text, as well as which will show on the panel, and cancel
     * text.
     */
    public void shareWithPanelAndImgUrl(String tag, String titleText, String cancelTxt,
                                        SHARE_MEDIA... sharePlatforms) {

        shareWithPanel(tag, false, true, titleText, true, cancelTxt, sharePlatforms);
    }

    /**
     * @description, set img with res, hide the title and set the cancel text.
     */
    public void shareWithPanelAndImgResWithoutTitle(String tag, String cancelTxt, SHARE_MEDIA... sharePlatforms) {

        shareWithPanel(tag, true, false, null, true, cancelTxt, sharePlatforms);

    }

    /**
     * @description, set img with res, and the sharePlatforms will be shown on the
     * panel,
     * title and cancel text will be auto set default.
     */
    public void shareWithPanelAndImgRes(String tag, final SHARE_MEDIA... sharePlatforms) {

        shareWithPanel(tag, true, true, null, true, null, sharePlatforms);

    }

    /**
     * Uses the resource thumbnail with the title shown; a null or empty titleText or cancelTxt
     * leaves the panel's default text in place.
     */
    public void shareWithPanelAndImgRes(String tag, String titleText, String cancelTxt, SHARE_MEDIA... sharePlatforms) {

        shareWithPanel(tag, true, true, titleText, true, cancelTxt, sharePlatforms);
    }

    /**
     * Shares plain text to SMS only; the stored title, URL and images are not used, and no share
     * board listener is attached.
     */
    public void shareSMSWithoutPanel(String tag, String content) {
        if (mIShareBack != null && sIsIntercept)
            mIShareBack.onOpenShare(tag);
        ShareAction shareAction = new ShareAction(mActivity);
        shareAction.setPlatform(SHARE_MEDIA.SMS).withText(content).setCallback(new UMShareCallback(tag));
        shareAction.close();
        shareAction.share();
    }

    /**
     * Skips the board and shares directly to sharePlatform, using mResImage as the thumbnail when
     * getImgRes is true and mImageUrl otherwise.
     */
    public void shareWithoutPanel(String tag, boolean getImgRes, SHARE_MEDIA sharePlatform) {
        if (mIShareBack != null && sIsIntercept)
            mIShareBack.onOpenShare(tag);
        UMWeb web = new UMWeb(mTargetUrl);
        web.setTitle(mTitle);//标题
        if (getImgRes) {
            web.setThumb(new UMImage(mActivity, mResImage));  //缩略图
        } else {
            web.setThumb(new UMImage(mActivity, mImageUrl));  //缩略图
        }
        web.setDescription(mDesc);//描述

        ShareAction shareAction = new ShareAction(mActivity);
        shareAction.setPlatform(sharePlatform).withMedia(web).setCallback(new UMShareCallback(tag));
        if (mShareBoardlistener != null) {
            shareAction.setShareboardclickCallback(mShareBoardlistener);
        }
        shareAction.close();
        shareAction.share();
    }

    /**
     * A null sharePlatforms array makes the whole call a no-op, with no onOpenShare. A varargs
     * call with no platforms passes an empty array, not null, so it still builds and opens the
     * board. The thumbnail follows getImgRes as in shareWithoutPanel, and the remaining flags and
     * texts only shape the ShareBoardConfig.
     */
    public void shareWithPanel(String tag, boolean getImgRes, boolean showTitle, String titleText, boolean showCancel, String cancelTxt, final SHARE_MEDIA... sharePlatforms) {
        if (sharePlatforms != null) {
            if (mIShareBack != null && sIsIntercept)
                mIShareBack.onOpenShare(tag);

            final UMWeb web = new UMWeb(mTargetUrl);
            web.setTitle(mTitle);
            if (getImgRes)
                web.setThumb(new UMImage(mActivity, mResImage));  //缩略图
            else
                web.setThumb(new UMImage(mActivity, mImageUrl));  //缩略图
            web.setDescription(mDesc);

            ShareBoardConfig config = new ShareBoardConfig();

            // The page indicator is always hidden, whatever the caller passes.
            config.setIndicatorVisibility(false);
            config.setTitleVisibility(showTitle);
            config.setCancelButtonVisibility(showCancel);
            // TextUtils.isEmpty is true for both null and "", so the overloads that pass null keep
            // the board's own title and cancel text.
            if (!TextUtils.isEmpty(titleText))
                config.setTitleText(titleText);
            if (!TextUtils.isEmpty(cancelTxt))
                config.setCancelButtonText(cancelTxt);

            ShareAction shareAction = new ShareAction(mActivity);
            // The board offers only the given platforms; whichever one the user picks is shared
            // with the same web media and tagged callback.
            shareAction.setDisplayList(sharePlatforms).withMedia(web).setCallback(new UMShareCallback(tag));
            if (mShareBoardlistener != null) {
                shareAction.setShareboardclickCallback(mShareBoardlistener);
            }

            shareAction.close();
            shareAction.open(config);
        }
    }

    /**
     * One instance is created per share so that each SDK event can be reported with the tag of the
     * share that produced it.
     */
    private class UMShareCallback implements UMShareListener {

        private String tag;

        public UMShareCallback(String tag) {
            this.tag = tag;
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // Both checks run when the event arrives, so the callback and intercept flag in force
            // at that moment decide delivery, not those set when the share began.
            if (mIShareBack != null && sIsIntercept) {
                mIShareBack.onStart(tag, share_media);
            }
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (mIShareBack != null && sIsIntercept) {
                mIShareBack.onResult(tag, platform);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (mIShareBack != null && sIsIntercept) {
                mIShareBack.onError(tag, platform, t);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (mIShareBack != null && sIsIntercept) {
                mIShareBack.onCancel(tag, platform);
            }
        }
    }
}

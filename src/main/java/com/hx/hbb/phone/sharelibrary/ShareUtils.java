package com.hx.hbb.phone.sharelibrary;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * <p>
 * 描述:分享工具类
 */

public class ShareUtils {
    /**
     * 微信 AppId
     */
    public static final String SHARE_WEIXIN_ID = "SHARE_WEIXIN_ID";
    /**
     * 微信 App secret
     */
    public static final String SHARE_WEIXIN_SECRET = "SHARE_WEIXIN_SECRET";

    /**
     * 用来使用单态拦截如果多次点击
     */
    private static boolean sIsIntercept;

    private Activity mActivity;
    /**
     * 分享的标题
     */
    private String mTitle;
    /**
     * 分享的描述
     */
    private String mDesc;
    /**
     * 分享的图片URL
     */
    private String mImageUrl;
    /**
     * 分享的资源IMAGEID
     */
    private int mResImage;
    /**
     * 分享的连接
     */
    private String mTargetUrl;
    /**
     * 回调类
     */
    private IShareCallback mIShareBack;

    private ShareBoardlistener mShareBoardlistener;
    /**
     * One shared instance: every setter writes to it, so title, links, images and callbacks set
     * for one share stay in place for the next share unless they are set again.
     */
    private static ShareUtils sShareUtils;

    private ShareUtils() {
    }

    /**
     * 设置分享参数
     *
     * @return 单态类
     */
    public static ShareUtils getInstance() {
        if (sShareUtils == null) {
            sShareUtils = new ShareUtils();
        }

        // Each getInstance call turns callback forwarding back on. Calling setIsIntercept(false)
        // after getInstance silences the callbacks for that chain only, until the next
        // getInstance.
        sIsIntercept = true;

        return sShareUtils;
    }

    /**
     * 此回调会监听多种回调类型，分享取消错误成功
     *
     * @param back 继承的方法
     * @return 当前的单态类
     */
    public ShareUtils setShareCallback(IShareCallback back) {
        this.mIShareBack = back;

        return this;
    }

    /**
     * 此回调只针对带分享面板的方法有效
     * {@link #shareWithPanelAndImgUrl(String, SHARE_MEDIA...)}
     * {@link #shareWithPanelAndImgUrl(String, SHARE_MEDIA...)}
     * {@link #shareWithPanelAndImgRes(String, SHARE_MEDIA...)}
     * {@link #shareWithPanelAndImgRes(String, String, String, SHARE_MEDIA...)}
     *
     * @param shareBoardlistener 分享面板的回调
     * @return 当前单态类
     */
    public ShareUtils setShareBoardlistener(ShareBoardlistener shareBoardlistener) {
        this.mShareBoardlistener = shareBoardlistener;

        return this;
    }

    /**
     * @param activity 当前调用分享Activity
     * @return 单态类
     */
    public ShareUtils setFromActivity(Activity activity) {
        this.mActivity = activity;

        return this;
    }

    /**
     * @param title 标题
     * @return 单态类
     */
    public ShareUtils setTitle(String title) {
        this.mTitle = title;

        return this;
    }

    /**
     * @param desc 描述
     * @return 单态类
     */
    public ShareUtils setDesc(String desc) {
        this.mDesc = desc;

        return this;
    }

    /**
     * @param imageUrl 图片URL
     * @return 单态类
     */
    public ShareUtils setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;

        return this;
    }

    /**
     * @param targetUrl 跳转网页链接
     * @return 单态类
     */
    public ShareUtils setTargetUrl(String targetUrl) {
        this.mTargetUrl = targetUrl;

        return this;
    }

    /**
     * @param resImage 图片资源
     * @return 单态类
     */
    public ShareUtils setResImage(int resImage) {
        this.mResImage = resImage;

        return this;
    }

    /**
     * @param isIntercept 是否重复点击拦截
     * @return 单态类
     */
    public ShareUtils setIsIntercept(boolean isIntercept) {
        // The flag is static and is read when each callback fires. Changing it also affects
        // UMShareCallback instances already handed to a share in progress.
        sIsIntercept = isIntercept;

        return this;
    }

    /**
     * 带分享面板 URLIMAGE title 默认title
     *
     * @param media 显示的分享类型
     * @param type  回调类型，如果两个已上调用会覆盖
     */
    public void shareWithPanelAndImgUrl(String type, SHARE_MEDIA... media) {
        // Argument order is isResimg, showTitle, titleText, showCancel, cancelText. Here that is a
        // URL image, a visible title, the board's default title text, a cancel button with default
        // text, and the given platforms.
        shareWithPanel(type, false, true,
                null, true, null, media);
    }

    /**
     * 带分享面板 URLIMAGE 无标题 带取消按钮文本
     *
     * @param type       回调类型，如果两个已上调用会覆盖
     * @param cancelText 带中文取消按钮
     * @param media      显示的分享类型
     */
    public void shareWithPanelAndImgUrlWithoutTitle(String type, String cancelText, SHARE_MEDIA... media) {
        shareWithPanel(type, false, false,
                null, true, cancelText, media);
    }

    /**
     * 带分享面板 URLIMAGE title 默认title  无标题
     *
     * @param type  回调类型，如果两个已上调用会覆盖
     * @param media 显示的分享类型
     */
    public void shareWithPanelAndImgUrlWithoutTitle(String type, SHARE_MEDIA... media) {
        shareWithPanel(type, false, false,
                null, true, null, media);
    }

    /**
     * 带分享面板 URLIMAGE title 默认title  自定义标题文本
     *
     * @param type 回调类型，如果两个已上调用会覆盖
     * @param titleText 自定义的标题
     * @param cancelText 带中文取消按钮
     * @param media 显示的分享类型
     */
    public void shareWithPanelAndImgUrl(String type, String titleText, String cancelText, SHARE_MEDIA... media) {
        shareWithPanel(type, false, true,
                titleText, true, cancelText, media);
    }

    /**
     * 带分享面板 ResImage 无标题 带取消按钮文本
     *
     * @param type 回调类型，如果两个已上调用会覆盖
     * @param cancelText 带中文取消按钮
     * @param media 显示的分享类型
     */
    public void shareWithPanelAndImgResWithoutTitle(String type, String cancelText, SHARE_MEDIA... media) {
        shareWithPanel(type, true, false,
                null, true, cancelText, media);
    }

    /**
     * 带分享面板 Resimage title 默认title
     *
     * @param type 回调类型，如果两个已上调用会覆盖
     * @param media 显示的分享类型
     */
    public void shareWithPanelAndImgRes(String type, SHARE_MEDIA... media) {
        shareWithPanel(type, true, true,
                null, true, null, media);
    }

    /**
     * 带分享面板 Resimage title 自定义标题文本
     *
     * @param type 回调类型，如果两个已上调用会覆盖
     * @param titleText 自定义的标题文本
     * @param cancelText 带中文取消按钮
     * @param media 显示的分享类型
     */
    public void shareWithPanelAndImgRes(String type, String titleText, String cancelText, SHARE_MEDIA... media) {
        shareWithPanel(type, true, true,
                titleText, true, cancelText, media);
    }

    /**
     * 分享文本类型SMS，无分享面板
     *
     * @param type 回调类型，如果两个已上调用会覆盖
     * @param text 文本
     */
    public void shareSMSWithoutPanel(String type, String text) {
        // onOpenShare fires before the share action is built. It only fires when a callback is set
        // and forwarding is enabled.
        if (mIShareBack != null && sIsIntercept) {
            mIShareBack.onOpenShare(type);
        }

        ShareAction action = new ShareAction(mActivity)
                .setPlatform(SHARE_MEDIA.SMS)
                .withText(text)
                .setCallback(new UMShareCallback(type));

        // close() comes before share() so that any board already open is dismissed before this
        // share starts.
        action.close();
        action.share();
    }

    /**
     * 自己选择的媒体显示方式， 这个集合更便于使用 ShareAction
     *
     * @param type     回调类型，如果两个已上调用会覆盖
     * @param isResimg 是否使用Resource图片方式
     * @param media    显示的分享媒体
     */
    public void shareWithoutPanel(String type, boolean isResimg, SHARE_MEDIA media) {
        if (mIShareBack != null && sIsIntercept) {
            mIShareBack.onOpenShare(type);
        }

        // Link, title, thumbnail and description come from whatever the setters last stored on the
        // shared instance.
        UMWeb web = new UMWeb(mTargetUrl);
        web.setTitle(mTitle);

        // isResimg chooses between the resource id and the image URL as the thumbnail source. The
        // other field is ignored.
        if (isResimg) {
            web.setThumb(new UMImage(mActivity, mResImage));
        } else {
            web.setThumb(new UMImage(mActivity, mImageUrl));
        }

        web.setDescription(mDesc);

        ShareAction action = new ShareAction(mActivity)
                .setPlatform(media)
                .withMedia(web)
                .setCallback(new UMShareCallback(type));

        // The board click callback is attached only when one was set. Otherwise the library's own
        // handling applies.
        if (mShareBoardlistener != null) {
            action.setShareboardclickCallback(mShareBoardlistener);
        }

        action.close();
        action.share();
    }

    /**
     * 带分享面板的分享
     *
     * @param isResimg    是否控制资源图片，否则为图片URL
     * @param showTitle   是否显示标题
     * @param titleText   标题文本
     * @param showCancel  是否显示取消按钮
     * @param cancelValue 取消按钮文本
     * @param type        回调类型，如果两个已上调用会覆盖
     * @param media       需要分享的类型，这儿是按照移动端的分享面板做的限制
     */
    public void shareWithPanel(String type, boolean isResimg, boolean showTitle, String titleText, boolean showCancel, String cancelValue, SHARE_MEDIA... media) {
        // A null media array returns before onOpenShare, so the caller gets no callback at all.
        if (media == null) {
            return;
        }

        if (mIShareBack != null && sIsIntercept) {
            mIShareBack.onOpenShare(type);
        }

        UMWeb web = new UMWeb(mTargetUrl);
        web.setTitle(mTitle);

        if (isResimg) {
            web.setThumb(new UMImage(mActivity, mResImage));
        } else {
            web.setThumb(new UMImage(mActivity, mImageUrl));
        }

        web.setDescription(mDesc);

        ShareBoardConfig config = new ShareBoardConfig();
        // 是否显示分享面板的小圆圈
        config.setIndicatorVisibility(false);
        // 框框显示的内容
        config.setTitleVisibility(showTitle);
        // 取消按钮是否显示
        config.setCancelButtonVisibility(showCancel);
        // 标题的内容
        if (!TextUtils.isEmpty(titleText)) {
            // Null or empty text leaves the board's default title.
            config.setTitleText(titleText);
        }
        // 取消按钮的文本信息
        if (!TextUtils.isEmpty(cancelValue)) {
            // Null or empty text leaves the default cancel button text.
            config.setCancelButtonText(cancelValue);
        }

        // setDisplayList limits the board to the given platforms, in the order they are passed.
        ShareAction action = new ShareAction(mActivity)
                .setDisplayList(media)
                .withMedia(web)
                .setCallback(new UMShareCallback(type));

        if (mShareBoardlistener != null) {
            action.setShareboardclickCallback(mShareBoardlistener);
        }

        // 按钮的显示状态由config决定了
        action.close();
        // open() only shows the board. The actual share starts after the user picks a platform,
        // and the UMShareCallback results follow from that.
        action.open(config);
    }

    /**
     * 友盟的回调方法的封装方法
     */
    private class UMShareCallback implements UMShareListener {

        /**
         * The type is captured per share, so each callback reports the type of its own call even
         * though mIShareBack is shared.
         */
        private String type;

        /**
         * @param type 回调类型，如果两个已上调用会覆盖
         */
        public UMShareCallback(String type) {
            this.type = type;
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // Callback and flag are read when the event fires, not when the share began. A
            // callback replaced meanwhile receives the event instead.
            if (mIShareBack != null && sIsIntercept) {
                mIShareBack.onStart(type, share_media);
            }
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            if (mIShareBack != null && sIsIntercept) {
                mIShareBack.onResult(type, share_media);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if (mIShareBack != null && sIsIntercept) {
                mIShareBack.onError(type, share_media, throwable);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            if (mIShareBack != null && sIsIntercept) {
                mIShareBack.onCancel(type, share_media);
            }
        }
    }
}

/*
 * Opens a share panel with WeChat and SMS for the gift invitation. It uses the shared ShareUtils
 * instance, set up with the invitation title, WeChat text, target link and app icon. The listener
 * is attached before the panel opens and chooses the route when the user taps a platform.
 */
package com.cmcc.hbb.android.phone.parents.main.util;

import android.app.Activity;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.model.InvitationShareParam;
import com.hx.hbb.phone.sharelibrary.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * <p>
 * 邀请有礼 分享工具类
 * </p>
 */
public class InvitationUtils {

    public static void invitation(final Activity activity, final InvitationShareParam param) {
        final ShareUtils shareUtils = ShareUtils.getInstance();
        // ShareUtils is a shared instance, so this resets an interception setting that an earlier
        // caller may have left on it.
        shareUtils.setIsIntercept(false);
        shareUtils.setFromActivity(activity)
                .setTitle(param.invitationTitle)
                .setDesc(param.invitationWeixinText)
                .setTargetUrl(param.shareUrl)
                .setResImage(R.mipmap.ic_launcher)
                .setShareBoardlistener(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA platform) {
                        // Only SMS uses invitationSmsText; any other platform tapped goes through
                        // the WeChat share with the WeChat text.
                        if (platform == SHARE_MEDIA.SMS) {
                            shareUtils.shareSMSWithoutPanel("invitation_sms", param.invitationSmsText);
                        } else {
                            shareUtils.shareWithoutPanel("invitation_weixin", true, SHARE_MEDIA.WEIXIN);
                        }
                    }
                });

        // This call must come after the builder calls and the listener, because the panel reads
        // that state. It passes the cancel-invitation string along with the two platforms.
        shareUtils.shareWithPanelAndImgResWithoutTitle("invitation", activity.getString(R.string.action_cancel_invitation), SHARE_MEDIA.WEIXIN, SHARE_MEDIA.SMS);
    }
}

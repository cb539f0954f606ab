/*
 * Shares one class-moment post to WeChat or WeChat Moments through the ShareUtils panel. It first
 * derives the title and link from the post, and builds a title from the post's label when the
 * content is empty. It then takes a thumbnail from the first image or the video cover. Finally it
 * opens the image-URL panel if a thumbnail was found, or the app-icon panel if not. fromTag, such
 * as SHARE_TAG_TIME_LINE or SHARE_TAG_CLASS_MOMENT, is passed into the moment link.
 */
package com.cmcc.hbb.android.phone.parents.main.util;

import android.app.Activity;
import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.sharelibrary.ShareUtils;
import com.telvavex.hbb.android.common.utils.TextViewLinkSpanUtil;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

public class MomentShareUtils {
    public static final String SHARE_TAG_TIME_LINE = "timeline";
    public static final String SHARE_TAG_CLASS_MOMENT = "classmoment";

    public static void momentShare(Activity activity, ClassGroupEntity entity, String fromTag) {
        String title = entity.getContent();
        // This default link is built from the moment id and fromTag, and it is replaced below when
        // the content carries its own link.
        String targetUrl = UrlConstants.getMomentShareEndpoint(entity.getMoment_id(), fromTag);

        // For source 1, a link found in the content replaces the default URL, and the title is cut
        // at the first "<br/>", so "Sports day<br/>more" becomes "Sports day". The check endIndex
        // > 0 means content that begins with "<br/>" keeps its full text.
        if (entity.getSource() == 1) {
            TextViewLinkSpanUtil.LinkTextEntity linkTextEntity = TextViewLinkSpanUtil.getContentLinkText(title);
            if (linkTextEntity != null) {
                targetUrl = linkTextEntity.link;
                int endIndex = title.indexOf("<br/>");
                if (endIndex > 0) {
                    title = title.substring(0, endIndex);
                }
            }
        }

        // Label type 1 picks a string by resource_type and creator_role, and type 2 picks one by
        // creator_role. Types 3 and 4 each have a single string. Any other type leaves labelString
        // empty, but the format string is still filled with the user name.
        if (TextUtils.isEmpty(title)) {
            String labelString = "";
            if (entity.getLabel_type() == 1) {
                if (entity.getResource_type() == 0) {
                    labelString = entity.getCreator_role() == 2 ? activity.getString(R.string.list_garden_style) : activity.getString(R.string.list_exciting_moment);
                } else {
                    labelString = activity.getString(R.string.list_exciting_video);
                }
            } else if (entity.getLabel_type() == 2) {
                labelString = entity.getCreator_role() == 2 ? activity.getString(R.string.list_notification_principal) : activity.getString(R.string.list_notification_class);
            } else if (entity.getLabel_type() == 3) {
                labelString = activity.getString(R.string.list_course_plan);
            } else if (entity.getLabel_type() == 4) {
                labelString = activity.getString(R.string.list_weekly_cookbook);
            }
            title = activity.getString(R.string.format_share_classmoment, GlobalConstants.user_name, labelString);
        }
        // ParentConstant.currentActiveStudent must be non-null here, since its school name goes
        // into the description.
        String desc = activity.getString(R.string.format_share_classmoment_from, ParentConstant.currentActiveStudent.getSchool_name());
        String imageUrl = "";
        if (entity.getResource_type() == 0) {
            List<String> imagesList = entity.getImages();
            // Only the first image is used, with the fixed query "?w=100&h=100&q=20" appended.
            if (imagesList != null && imagesList.size() != 0) {
                imageUrl = imagesList.get(0) + "?w=100&h=100&q=20";
            }
        } else {
            // Any resource_type other than 0 is treated as video, so getVideo() must return
            // non-null on that path.
            String videoUrl = entity.getVideo().getCover_url();
            if (videoUrl != null && !TextUtils.isEmpty(videoUrl)) {
                imageUrl = FileUrlUtils.getImageUrlWithDomain(videoUrl);
            }
        }
        ShareUtils shareUtils = ShareUtils.getInstance();
        shareUtils.setFromActivity(activity).setTitle(title).setDesc(desc).setTargetUrl(targetUrl);
        // An empty imageUrl means no image and no cover was found, so the app icon is shared
        // instead.
        if (TextUtils.isEmpty(imageUrl)) {
            shareUtils.setResImage(R.mipmap.ic_launcher)
                    .shareWithPanelAndImgRes("/sb/share/moment", SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        } else {
            shareUtils.setImageUrl(FileUrlUtils.getImageUrlWithDomain(imageUrl))
                    .shareWithPanelAndImgUrl("/sb/share/moment", SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        }
    }
}

/*
 * Builds and posts system notifications for the push and chat messages the app handles, and clears
 * them. Each show method takes its text and target screen from the entity, wraps the screen in a
 * PendingIntent and passes everything to showNotification. That method builds an auto-cancel
 * notification with default sound, vibration and lights and posts it under a tag and id, unless
 * the "setting_no_disturb" preference is on. Tag plus id identify a notification, so a later post
 * with the same pair replaces the earlier one; the clear methods cancel by id, by tag and id, or
 * everything.
 */
package com.cmcc.hbb.android.phone.parents.base.broadcastreceiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.model.IMNotificationEntity;
import com.cmcc.hbb.android.phone.parents.base.utils.DeviceManager;
import com.cmcc.hbb.android.phone.parents.busattendance.view.BusAttendanceActivity;
import com.cmcc.hbb.android.phone.parents.checkinnew.activity.CheckinRecordActivity;
import com.cmcc.hbb.android.phone.parents.familyactivities.view.activity.FamilyDetailsActivity;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;
import com.cmcc.hbb.android.phone.parents.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.parents.msgcenter.activity.HuanxinChatActivity;
import com.telvavex.hbb.android.common.utils.SharedUtils;
import com.telvavex.hbb.domain.classmoment.models.BusinessExeciseEntity;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;

public class NotificationManage {
    //im 消息通知id
    private static final int IM_NOTIFY_ID = 2;
    //看家动态的通知id
    private static final int HOMENEWS_NOTIFY_ID = 1;

    public static final int LEAVING_NOTES_NOTIFICATION = 1;


    /**
     * 通知栏消息提示
     */
    public static void showNoticeNotification(Context context, PushMessageEntity pushMessageEntity) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Using the uptime as the request code gives each call its own PendingIntent, so
        // FLAG_UPDATE_CURRENT does not rewrite the extras of one posted earlier.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) SystemClock.uptimeMillis(), new Intent(context, MainActivity.class).putExtra("from", 1), PendingIntent.FLAG_UPDATE_CURRENT);

        String name = "";

        // Only service_type 1 with operate_type 2 gets the teacher suffix: an operator name "A"
        // becomes "A老师", while a name already containing 老师 stays as is, and an empty name stays
        // "". Other types use the name unchanged.
        if (pushMessageEntity.getService_type() == 1 && pushMessageEntity.getOperate_type() == 2) {
            // 通知
            if (!TextUtils.isEmpty(pushMessageEntity.getOperator_name())) {
                if (pushMessageEntity.getOperator_name().contains("老师")) {
                    name = pushMessageEntity.getOperator_name();
                } else {
                    name = pushMessageEntity.getOperator_name() + "老师";
                }
            }
        } else {
            name = pushMessageEntity.getOperator_name();
        }

        String content = name + "发布了一条通知公告,请点击查看";
        Notification notification = new NotificationCompat.Builder(context).setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(name + ":发布了一条通知公告,请点击查看！")
                .setContentTitle("风车")
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .build();

        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // With do-not-disturb on, the notification is built but never posted.
        if (!SharedUtils.getBoolean(context, "setting_no_disturb", false)) {
            // Tagged by operator name with id 1, so a new notice from the same operator replaces
            // the previous one.
            notificationManager.notify(pushMessageEntity.getOperator_name(), 1, notification);
        }
    }

    public static void showTerminalClassNotification(Context context, PushMessageEntity pushMessageEntity) {
        String ticker = String.format(context.getString(R.string.msg_notification_ticker_terminal_class_tips), GlobalConstants.user_name);
        String contentText = String.format(context.getString(R.string.msg_notification_terminal_class_tips), GlobalConstants.user_name);
        // Passes no PendingIntent, so tapping it opens no screen; the item id is the tag.
        showNotification(context, ticker, pushMessageEntity.getItem_id(), 1, contentText, null);
    }

    public static void showBusAttendanceNotification(Context context, PushMessageEntity pushMessageEntity) {
        String classId = pushMessageEntity.getItem_id();

        Intent childIntent = new Intent();
        // Operate types 4 and 5 open the check-in record screen; every other type opens bus
        // attendance. The operator content serves as both ticker and text.
        if (pushMessageEntity.getOperate_type() == 4 || pushMessageEntity.getOperate_type() == 5) {
            childIntent = CheckinRecordActivity.newInstence(context, true);
        } else {
            childIntent = BusAttendanceActivity.newInstence(context, true);
        }

        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) SystemClock.uptimeMillis(), childIntent, PendingIntent.FLAG_UPDATE_CURRENT);


        showNotification(context, pushMessageEntity.getOperator_content(), classId, 1, pushMessageEntity.getOperator_content(), pendingIntent);
    }


    public static void showFamilyActivityNotification(Context context, PushMessageEntity pushMessageEntity) {
        String classId = pushMessageEntity.getItem_id();
        String content = String.format(context.getString(R.string.msg_notification_family_activity), pushMessageEntity.getClass_name());

        Intent intent = FamilyDetailsActivity.getIntent(context, pushMessageEntity.getItem_id(), true);
        // Type 2 replaces the details screen with the H5 page at the entity's url.
        if (pushMessageEntity.getType() == 2) {//H5活动
            intent = PureH5Activity.getIntent(context, pushMessageEntity.getUrl(), true);
        }

        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) SystemClock.uptimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        showNotification(context, content, classId, 1, content, pendingIntent);
    }

    public static void showBusinessExeciseNotification(Context context, PushMessageEntity pushMessageEntity) {
        String extend = pushMessageEntity.getExtend();
        // A null or empty extend posts nothing.
        if (TextUtils.isEmpty(extend)) return;

        // extend is parsed into a BusinessExeciseEntity. Its title serves as both ticker and
        // title, its content as text, and a tap opens jump_url.
        BusinessExeciseEntity businessExeciseEntity = JsonParser.parse(extend, BusinessExeciseEntity.class);
        String classId = pushMessageEntity.getItem_id();
        String title = businessExeciseEntity.getNotification_title();
        String contentText = businessExeciseEntity.getNotification_content();
        Intent intent = PureH5Activity.getIntent(context, businessExeciseEntity.getJump_url(), true);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) SystemClock.uptimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        showNotification(context, title, classId, 1, title, contentText, pendingIntent);
    }

    /**
     * 在通知栏显示即时消息
     */
    public static void showIMNotification(Context context, IMNotificationEntity imNotificationEntity) {

        String toChatUserName = imNotificationEntity.toChatUserName;
        String content = imNotificationEntity.content;
        String contentTitle = imNotificationEntity.currentChatUser + "与" + GlobalConstants.user_name + "的对话";

        Intent mainIntent = MainActivity.getIntent(context);
        // A two-intent stack: a tap opens the chat screen with MainActivity beneath it, so Back
        // from chat lands on the main screen.
        Intent[] intents = new Intent[2];
        intents[0] = mainIntent;
        intents[1] = HuanxinChatActivity.getIntent(context, imNotificationEntity.conversationType, imNotificationEntity.toChatUserName, imNotificationEntity.currentChatUser, imNotificationEntity.displyAvatar);

        PendingIntent pendingIntent = PendingIntent.getActivities(context, (int) SystemClock.uptimeMillis(), intents, PendingIntent.FLAG_UPDATE_CURRENT);

        // Runs before posting, even when do-not-disturb will stop the post.
        DeviceManager.wakeUpAndUnlock(context);

        // Tagged by chat peer with IM_NOTIFY_ID, so each conversation keeps one notification that
        // new messages replace.
        showNotification(context, content, toChatUserName, IM_NOTIFY_ID, contentTitle, content, pendingIntent);
    }

    private static void showNotification(Context context, String ticker, String tag, int id, String contentText, PendingIntent pendingIntent) {
        showNotification(context, ticker, tag, id, "风车", contentText, pendingIntent);
    }

    /**
     * The single place every notification in this class is posted except the notice, so
     * do-not-disturb and auto-cancel apply uniformly here.
     */
    private static void showNotification(Context context, String ticker, String tag, int id, String contentTitle, String contentText, PendingIntent pendingIntent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new NotificationCompat.Builder(context).setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(ticker)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .build();

        // FLAG_AUTO_CANCEL removes it from the bar once tapped.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        if (!SharedUtils.getBoolean(context, "setting_no_disturb", false)) {
            notificationManager.notify(tag, id, notification);
        }
    }

    /**
     * 通过id 清空即时消息通知
     */
    public static void clearAllIMNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // cancel(id) matches only notifications with this id that were posted with a null tag;
        // showIMNotification posts with the peer as tag.
        notificationManager.cancel(IM_NOTIFY_ID);
    }

    public static void clearAllIMNotification(Context context, String destId) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // destId must equal the toChatUserName used as the tag when posting.
        notificationManager.cancel(destId, IM_NOTIFY_ID);
    }

    public static void clearAllHomeNewsNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Like the IM clear, this matches only untagged notifications with id 1.
        notificationManager.cancel(HOMENEWS_NOTIFY_ID);
    }

    /**
     * 清空所有通知栏通知
     */
    public static void clearAllNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app posted, whatever its tag or id.
        notificationManager.cancelAll();
    }
}

/*
 * Turns incoming push messages (PushMsgModel) into status-bar notifications and clears them again.
 * Each public show method picks a target screen and texts from the message, wraps the target
 * Intent in a PendingIntent, and hands off to showNotification or startNotificationManager. Those
 * build the notification, skip it when ParentApplication.isLogin is false, and post it only when
 * the "setting_no_disturb" preference is not set. Most posts use id LEAVING_NOTES_NOTIFICATION
 * with a per-message tag, so a new tag adds a notification while a tag already showing replaces
 * it. The clear methods cancel by id or cancel everything.
 */
package com.cmcc.hbb.android.phone.parents.base.broadcastreceiver;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.busattendance.view.BusAttendanceActivity;
import com.cmcc.hbb.android.phone.parents.checkinnew.activity.CheckinRecordActivity;
import com.cmcc.hbb.android.phone.parents.familyactivities.view.activity.FamilyDetailsActivity;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureVueH5Activity;
import com.cmcc.hbb.android.phone.parents.main.activity.MainActivity;
import com.telvavex.hbb.android.common.utils.SharedUtils;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.telvavex.hbb.domain.classmoment.models.BusinessExeciseEntity;

/**
 * 消息通知管理
 */
public class PushNotificationManage {
    /**
     * Same value as LEAVING_NOTES_NOTIFICATION, so cancelling this id also hits untagged posts
     * made with that id.
     */
    private static final int HOMENEWS_NOTIFY_ID = 1;
    /**
     * Only clearAllIMNotification uses this; no method here posts with it.
     */
    private static final int IM_NOTIFY_ID = 2;
    /**
     * Shared id for every notification posted here; tags, not ids, keep them apart.
     */
    public static final int LEAVING_NOTES_NOTIFICATION = 1;

    /**
     * 通知消息通知栏显示
     */
    public static void showNoticeNotification(Context context, PushMsgModel model) {
        // Nothing is shown while logged out.
        if (!ParentApplication.isLogin) {
            return;
        }

        NotificationManager manager = (NotificationManager) context.getSystemService
                (Context.NOTIFICATION_SERVICE);
        // The "from" extra of 1 goes to MainActivity when the notification is tapped.
        Intent intent = new Intent(context, MainActivity.class).putExtra("from", 1);
        // Uptime as the request code gives each PendingIntent its own slot, so FLAG_UPDATE_CURRENT
        // does not overwrite the extras of one still attached to an earlier notification; two
        // calls in the same millisecond would share a slot.
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                (int) SystemClock.uptimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        String title = "";

        // For service type 1 with operate type 2, an empty operator name leaves the title as it
        // was initialised; in every other case the operator name is taken as-is.
        if (model.getService_type() == 1 && model.getOperate_type() == 2) {
            if (!TextUtils.isEmpty(model.getOperator_name())) {
                title = model.getOperator_name();
            }
        } else {
            title = model.getOperator_name();
        }

        String content = title + "发布了一条通知公告,请点击查看";

        Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(
                        R.mipmap.ic_launcher)
                .setTicker(title + ":发布了一条通知公告,请点击查看！")
                .setContentTitle("风车")
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .build();
        // Auto-cancel removes the notification once it is tapped.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // 设置消息免打扰，（默认情况：不免打扰，当收到消息：震动、响铃、亮灯提示）
        boolean isFreeze = SharedUtils.getBoolean(context, "setting_no_disturb", false);
        if (!isFreeze) {
            // The operator name is the tag, so a second notice from the same operator replaces the
            // first.
            manager.notify(model.getOperator_name(), LEAVING_NOTES_NOTIFICATION, notification);
        }
    }

    /**
     * Posts a notice built from two string resources formatted with the global user name, tagged
     * by item id; the null PendingIntent means tapping opens no screen.
     */
    public static void showTerminalClassNotification(Context context, PushMsgModel pushMsgModel){
        String userName = GlobalConstants.user_name;
        String tickerFormat = context.getString(R.string.msg_notification_ticker_terminal_class_tips);
        String ticker = String.format(tickerFormat, userName);

        String nameFormat = context.getString(R.string.msg_notification_terminal_class_tips);
        String name = String.format(nameFormat, userName);
        // The five-argument showNotification supplies the fixed title.
        showNotification(context, ticker, pushMsgModel.getItem_id(), LEAVING_NOTES_NOTIFICATION, name, null);
    }

    /**
     * 班车考勤消息
     */
    public static void showBusAttendanceNotification(Context context, PushMsgModel pushMsgModel) {
        String title = pushMsgModel.getItem_id();
        Intent intent = null;
        // Operate types 4 and 5 open the check-in record; any other type opens bus attendance.
        if (pushMsgModel.getOperate_type() == 4 || pushMsgModel.getOperate_type() == 5) {
            intent = CheckinRecordActivity.newInstence(context, true);
        } else {
            intent = BusAttendanceActivity.newInstence(context, true);
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                (int) SystemClock.uptimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Operator content serves as both ticker and body text, and the item id is the tag.
        showNotification(context, pushMsgModel.getOperator_content(), title, LEAVING_NOTES_NOTIFICATION, pushMsgModel.getOperator_content(), pendingIntent);
    }


    /**
     * 网页链接消息
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void showWebviewUrlNotification(Context context, PushMsgModel pushMsgModel) {
        // This empty Intent is what gets wrapped when the type is none of 0, 1 or 2.
        Intent intent = new Intent();
        String title = pushMsgModel.getTitle();
        String content = pushMsgModel.getSubtitle();
        String url = pushMsgModel.getUrl();
        // Type 1 opens the Vue page with a title, type 2 the plain H5 page with a title, type 0
        // the plain H5 page without one. In each branch every occurrence of the literal
        // 11111111111 in the URL is replaced by the stored USERPHONE preference.
        if (pushMsgModel.getType() == 1) {
            if (url.contains("11111111111")) {
                url = url.replace("11111111111", ParentApplication.sp.getString("USERPHONE", ""));
            }
            // Only the type 1 URL gets the port parameter, e.g. "…?a=b" becomes
            // "…?a=b&port=android".
            url = url + "&port=android";
            intent = PureVueH5Activity.getIntent(context, url, title, true);
        } else if (pushMsgModel.getType() == 2) {
            if (url.contains("11111111111")) {
                url = url.replace("11111111111", ParentApplication.sp.getString("USERPHONE", ""));
            }
            intent = PureH5Activity.getIntent(context, url, title, true);
        } else if (pushMsgModel.getType() == 0) {
            if (url.contains("11111111111")) {
                url = url.replace("11111111111", ParentApplication.sp.getString("USERPHONE", ""));
            }
            intent = PureH5Activity.getIntent(context, url, true);
        }
        // FLAG_CANCEL_CURRENT drops any existing PendingIntent with the same request code instead
        // of updating its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                (int) SystemClock.uptimeMillis(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
        // Ends up as the channel's visible name, not its id; the channel id is the package name.
        String channelId = "1";
        startNotificationManager(context, title, channelId, LEAVING_NOTES_NOTIFICATION, title, content, pendingIntent);
    }


    /**
     * 考勤消息
     */
    public static void showAttanceNotification(Context context, PushMsgModel pushMsgModel) {
        String title = pushMsgModel.getItem_id();
        // Tapping opens the check-in record.
        Intent intent = CheckinRecordActivity.newInstence(context, true);
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                (int) SystemClock.uptimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        showNotification(context, pushMsgModel.getOperator_content(), title, LEAVING_NOTES_NOTIFICATION, pushMsgModel.getOperator_content(), pendingIntent);
    }

    /**
     * 家庭活动消息
     */
    public static void showFamilyActivityNotification(Context context, PushMsgModel pushMsgModel) {
        String title = pushMsgModel.getItem_id();
        // Body text is a string resource formatted with the class name.
        String content = String.format(context.getString(R.string.msg_notification_family_activity), pushMsgModel.getClass_name());
        Intent intent = FamilyDetailsActivity.getIntent(context, pushMsgModel.getItem_id(), true);
        // Type 2 swaps the family-activity detail screen for the H5 page at the message URL.
        if (pushMsgModel.getType() == 2) {
            intent = PureH5Activity.getIntent(context, pushMsgModel.getUrl(), true);
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                (int) SystemClock.uptimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        showNotification(context, content, title, LEAVING_NOTES_NOTIFICATION, content, pendingIntent);
    }



    /**
     * 综合练习
     */
    public static void showBusinessExeciseNotification(Context context, PushMsgModel pushMsgModel) {
        // The extend field holds the exercise as JSON; without it nothing is posted.
        String ret = pushMsgModel.getExtend();
        if (TextUtils.isEmpty(ret)) {
            return;
        }
        BusinessExeciseEntity businessExeciseEntity = JsonParser.parse(ret, BusinessExeciseEntity.class);
        String tag = pushMsgModel.getItem_id();
        String ticker = businessExeciseEntity.getNotification_title();
        String servicename = businessExeciseEntity.getNotification_content();
        Intent intent = PureH5Activity.getIntent(context, businessExeciseEntity.getJump_url(), true);
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                (int) SystemClock.uptimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The seven-argument form lets the parsed title replace the fixed one, with the parsed
        // content as the body.
        showNotification(context, ticker, tag, LEAVING_NOTES_NOTIFICATION, ticker, servicename, pendingIntent);
    }

    /**
     * 查询支付记录提醒
     */
    public static void showPayRecordNotification(Context context, PushMsgModel pushMsgModel) {
        String tag = pushMsgModel.getItem_id();
        // Tapping opens MainActivity with no extra arguments.
        Intent intent = MainActivity.getIntent(context);
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                (int) SystemClock.uptimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        showNotification(context, pushMsgModel.getOperator_content(), tag, LEAVING_NOTES_NOTIFICATION, pushMsgModel.getOperator_content(), pendingIntent);
    }


    /**
     * 校长留言消息通知
     */
    public static void showPrincipalMsgboxNotification(Context context, PushMsgModel pushMsgModel) {
        String tag = pushMsgModel.getItem_id();
        String title = pushMsgModel.getOperator_content();
        Intent intent = MainActivity.getIntent(context, 3);
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                (int) SystemClock.uptimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        showNotification(context, title, tag, LEAVING_NOTES_NOTIFICATION, title, pendingIntent);
    }

    /**
     * Same as the seven-argument form with the fixed title "风车".
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void showNotification(Context context, String ticker, String tag, int notificationID, String content, PendingIntent pendingIntent) {
        showNotification(context, ticker, tag, notificationID, "风车", content, pendingIntent);
    }

    /**
     * Common posting path: builds an auto-cancelling notification with default sound, vibration
     * and lights on the channel whose id is the package name, then posts it under tag and
     * notificationID. A later post with the same tag and id replaces the earlier one.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void showNotification(Context context, String ticker, String tag, int notificationID, String title, String content, PendingIntent pendingIntent) {

        if (!ParentApplication.isLogin) {
            return;
        }
        // Only the package name is read from the application instance; the builder and manager use
        // the caller's context.
        Context appContext = ParentApplication.getInstance();
        NotificationManager manager = (NotificationManager) context.getSystemService
                (Context.NOTIFICATION_SERVICE);
        Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(
                        R.mipmap.ic_launcher)
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .setChannelId(appContext.getPackageName())
                .build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // 设置消息免打扰，（默认情况：不免打扰，当收到消息：震动、响铃、亮灯提示）
        boolean isFreeze = SharedUtils.getBoolean(context, "setting_no_disturb", false);
        // Do-not-disturb suppresses the post entirely rather than silencing it.
        if (!isFreeze) {
            manager.notify(tag, notificationID, notification);
        }
    }

    /**
     * On API 26+ it creates or reuses the channel whose id is the package name and whose name is
     * channelId, then posts without a tag; below 26 it falls back to showNotification with
     * channelId as the tag.
     */
    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void startNotificationManager(Context context, String ticker, String channelId, int notificationID, String title, String content, PendingIntent pendingIntent) {
        // Like showNotification, this path checks the do-not-disturb setting on API 26
        // and above.
        if (!ParentApplication.isLogin) {
            return;
        }
        // Builder, manager and channel use the application context, while the do-not-disturb flag
        // is read through the caller's context.
        Context appContext = ParentApplication.getInstance().getApplicationContext();
        NotificationManager nm = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        //初始化手机震动数字
        long[] vibrates = {0, 500, 1000, 1500};
        // The vibrate pattern reads as wait 0 ms, vibrate 500 ms, pause 1000 ms, vibrate 1500 ms.
        // On API 26+ the channel's own settings govern sound, vibration and importance instead of
        // the builder's.
        if (Build.VERSION.SDK_INT >= 26) {
            //准备一下大图标
            Bitmap largeIcon = BitmapFactory.decodeResource(appContext.getResources(), R.mipmap.ic_launcher);
            //创建一个notification
            Notification.Builder builder = new Notification.Builder(appContext)
                    .setTicker(ticker)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setContentIntent(pendingIntent)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(largeIcon)
                    .setVibrate(vibrates)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .setChannelId(appContext.getPackageName())
                    .setSound(MediaStore.Audio.Media.INTERNAL_CONTENT_URI);
            // The channel id matches setChannelId above; creating a channel with an id that
            // already exists does not add a second one.
            NotificationChannel channel = new NotificationChannel(appContext.getPackageName(),
                    channelId, NotificationManager.IMPORTANCE_DEFAULT);
            //这边设置的id和上面是一样的
            nm.createNotificationChannel(channel);
            //发起通知
            if (!SharedUtils.getBoolean(context, "setting_no_disturb", false)) {
                // No tag here, so each call replaces the previous notification with the same id.
                nm.notify(notificationID, builder.build());
            }
        } else {
            // Here channelId becomes the tag of the fallback post.
            showNotification(context, ticker, channelId, notificationID, title, content, pendingIntent);
        }
    }

    /**
     * 清除消息通知栏
     */
    public static void clearAllIMNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService
                (Context.NOTIFICATION_SERVICE);
        // cancel(int) removes only the untagged notification with this id; tagged ones stay.
        manager.cancel(IM_NOTIFY_ID);
    }

    /**
     * 清除消息通知栏
     */
    public static void clearAllHomeNewsNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService
                (Context.NOTIFICATION_SERVICE);
        // Only the untagged notification with id 1 goes, which covers the posts from
        // startNotificationManager on API 26+ but not the tagged messages.
        manager.cancel(HOMENEWS_NOTIFY_ID);
    }

    public static void clearAllNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE);
        // Removes every notification this app has posted, tagged or not.
        manager.cancelAll();
    }

}

/*
 * Builds and posts system notifications for incoming push messages, one public method per message
 * kind. Each show method turns the message into a ticker, a title, a body text and, for most
 * kinds, a PendingIntent aimed at the matching screen. All of them except the notice method then
 * hand off to the private showNotification overloads, which build the notification and post it
 * unless the "setting_no_disturb" preference is on. The notice method builds its own notification
 * and posts it with a tag. Two clear methods remove notifications, either by id or all at once.
 */
package com.app.android.parents.base.broadcastreceiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.app.android.parents.MainActivity;
import com.app.android.parents.R;
import com.app.android.parents.busattendance.view.BusAttendanceActivity;
import com.app.android.parents.checkinnew.activity.CheckinRecordActivity;
import com.app.android.parents.familyactivities.view.activity.FamilyDetailsActivity;
import com.app.android.parents.find.view.activity.PureH5Activity;
import com.app.cmandroid.common.utils.SharedUtils;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.utils.JsonParser;
import com.app.domain.classmoment.models.BusinessExeciseEntity;
import com.app.domain.classmoment.models.PushMessageEntity;

/**
 * @desc :通知管理类
 */
public class NotificationManage {
	/**
	 * Shares the value 1 with LEAVING_NOTES_NOTIFICATION, so cancelling this id also removes any
	 * untagged notification posted under that id.
	 */
	private static final int HOMENEWS_NOTIFY_ID = 1;
	private static final int IM_NOTIFY_ID = HOMENEWS_NOTIFY_ID + 1;
	/**
	 * Notification id passed by every show method here; the notice notification also sends it to
	 * MainActivity as the "from" extra.
	 */
	public static final int LEAVING_NOTES_NOTIFICATION = 1;

	/**
     * 设置通知显示
     */
    public static void showNoticeNotification(Context context,PushMessageEntity pushMessageEntity){
		// 获取通知管理器
		NotificationManager notifyManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// 通知跳转
		int random = (int) SystemClock.uptimeMillis();
		// The request code comes from the uptime clock, so PendingIntents created at different
		// times get different codes and are not matched and reused. The cast to int wraps to a
		// negative number once uptime passes Integer.MAX_VALUE milliseconds, about 24.8 days, and
		// a negative value is still a usable code.
		PendingIntent pendingIntent = PendingIntent.getActivity(context,
				random,
				new Intent(context, MainActivity.class)
						.putExtra("from", LEAVING_NOTES_NOTIFICATION),
				PendingIntent.FLAG_UPDATE_CURRENT);
		// The name stays empty for a teacher notice whose operator name is empty, so the message
		// then starts with the fixed text alone.
		String userName = "";

		// For a teacher notice (service type 1, operate type 2), "老师" is appended to the operator
		// name unless the name already contains it, so "X" becomes "X老师". Every other type uses
		// the operator name as it is.
		if(pushMessageEntity.getService_type() == 1 && pushMessageEntity.getOperate_type() == 2){ // 老师发通知给家长
			if(!TextUtils.isEmpty(pushMessageEntity.getOperator_name())){
				if(!pushMessageEntity.getOperator_name().contains("老师")){
					userName = pushMessageEntity.getOperator_name()+"老师";
				}else{
					userName = pushMessageEntity.getOperator_name();
				}
			}
		}else{
			userName = pushMessageEntity.getOperator_name();
		}

		String message = userName+"发布了一条通知公告,请点击查看";
        Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(userName+":发布了一条通知公告,请点击查看！")
                .setContentTitle("童悦园")
                .setContentText(message)
                .setContentIntent(pendingIntent).build();
		// FLAG_AUTO_CANCEL removes the notification once the user taps it.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;

		// 未开启免打扰时才显示通知
		if (!SharedUtils.getBoolean(context, "setting_no_disturb", false)) {
			// The operator name is the tag and the id is fixed at 1. A second notice from the same
			// operator therefore replaces the first, while notices from different operators stack.
			notifyManager.notify(pushMessageEntity.getOperator_name(), LEAVING_NOTES_NOTIFICATION, notification);
		}
	}

	/**
	 * 显示终端提示
	 * @param context
	 * @param pushMessageEntity
     */
	public static void showTerminalClassNotification(Context context,PushMessageEntity pushMessageEntity){
		// The ticker and the body both come from string resources formatted with the logged-in
		// user name in GlobalConstants. A null PendingIntent is passed, so tapping the
		// notification opens no screen.
		String title = String.format(context.getString(R.string.msg_notification_ticker_terminal_class_tips), GlobalConstants.user_name);
		String notifyTag = pushMessageEntity.getItem_id();
		int notifyId = LEAVING_NOTES_NOTIFICATION;
		String content = String.format(context.getString(R.string.msg_notification_terminal_class_tips), GlobalConstants.user_name);
		showNotification(context, title, notifyTag, notifyId, content, null);
	}

	/**
	 * 班车考勤推送通知，点击后跳转到相应的页面
	 * @param context
	 * @param pushMessageEntity
     */
	public static void showBusAttendanceNotification(Context context,PushMessageEntity pushMessageEntity){
		int notifyId = LEAVING_NOTES_NOTIFICATION;
		String notifyTag = pushMessageEntity.getItem_id();
		Intent intent = new Intent();
		// Operate types 4 and 5 open the check-in record screen, and any other type opens the bus
		// attendance screen.
		if(pushMessageEntity.getOperate_type() == 4 || pushMessageEntity.getOperate_type() == 5){
			intent = CheckinRecordActivity.newInstence(context, true);
		}else{
			intent = BusAttendanceActivity.newInstence(context, true);
		}
		int random = (int) SystemClock.uptimeMillis();
		PendingIntent pendingIntent = PendingIntent.getActivity(context,
				random,
				intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		// The operator content serves as both the ticker and the body text.
		showNotification(context, pushMessageEntity.getOperator_content(), notifyTag, notifyId, pushMessageEntity.getOperator_content(), pendingIntent);
	}

	/**
	 * 签到记录
	 * @param context
	 * @param pushMessageEntity
	 */
	public static void showAttanceNotification(Context context,PushMessageEntity pushMessageEntity){
		int notifyId = LEAVING_NOTES_NOTIFICATION;
		String notifyTag = pushMessageEntity.getItem_id();
		// Always opens the check-in record screen, with the operator content as both ticker and
		// body.
		Intent intent = CheckinRecordActivity.newInstence(context, true);
		int random = (int) SystemClock.uptimeMillis();
		PendingIntent pendingIntent = PendingIntent.getActivity(context,
				random,
				intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		showNotification(context, pushMessageEntity.getOperator_content(), notifyTag, notifyId, pushMessageEntity.getOperator_content(), pendingIntent);
	}


	/**
	 * 显示本地化家族活动的推送通知
	 * @param context
	 * @param pushMessageEntity
     */
	public static void showFamilyActivityNotification(Context context, PushMessageEntity pushMessageEntity){
		int notifyId = LEAVING_NOTES_NOTIFICATION;
		String notifyTag = pushMessageEntity.getItem_id();
		// The body is a resource string formatted with the class name, and the item id selects
		// which activity the detail screen shows.
		String content = String.format(context.getString(R.string.msg_notification_family_activity),pushMessageEntity.getClass_name());
		//通知跳转
		Intent intent = FamilyDetailsActivity.getIntent(context,pushMessageEntity.getItem_id(),true);
        int random = (int) SystemClock.uptimeMillis();
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                random,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        showNotification(context, content, notifyTag, notifyId, content, pendingIntent);
	}

	/**
	 * 显示原生业务推送
	 * @param context
	 * @param pushMessageEntity
     */
	public static void showBusinessExeciseNotification(Context context, PushMessageEntity pushMessageEntity){
		// The extend field carries a JSON payload. A null or empty payload means no notification
		// is shown at all.
		String json = pushMessageEntity.getExtend();
		if(!TextUtils.isEmpty(json)){
			BusinessExeciseEntity bean = JsonParser.parse(json,BusinessExeciseEntity.class);
			int notifyId = LEAVING_NOTES_NOTIFICATION;
			String notifyTag = pushMessageEntity.getItem_id();
			String title = bean.getNotification_title();
			String content = bean.getNotification_content();
			String url = bean.getJump_url();
			//通知跳转
			Intent intent = PureH5Activity.getIntent(context,url,true);
			int random = (int) SystemClock.uptimeMillis();
			PendingIntent pendingIntent = PendingIntent.getActivity(context,
					random,
					intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			// The payload title serves as both the ticker and the content title, the payload
			// content is the body, and the jump URL is what the web page screen opens on tap.
			showNotification(context, title, notifyTag, notifyId, title, content, pendingIntent);
		}
	}

	/**
	 * Uses a fixed string as the content title, so the title passed in appears only as the ticker.
	 */
	private static void showNotification(Context context, String title,
			String notifyTag, int notifyId, String content,
			PendingIntent pendingIntent){
		showNotification(context, title, notifyTag, notifyId, "童悦园", content, pendingIntent);
	}

	/**
	 * Builds an auto-cancelling notification and posts it under notifyId with no tag. Each call
	 * therefore replaces any untagged notification already holding that id, and because every
	 * caller passes 1, only the latest one stays visible.
	 */
	private static void showNotification(Context context, String title,
			String notifyTag, int notifyId, String contentTitle, String content,
			PendingIntent pendingIntent){
		NotificationManager notification = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification noti = new NotificationCompat.Builder(context)
				.setSmallIcon(R.mipmap.ic_launcher)
				.setTicker(title)
				.setContentTitle(contentTitle)
				.setContentText(content)
				.setContentIntent(pendingIntent).build();
		noti.flags |= Notification.FLAG_AUTO_CANCEL;
		// 未开启免打扰时才显示通知
		if (!SharedUtils.getBoolean(context, "setting_no_disturb", false)) {
			notification.notify(notifyId, noti);
		}
	}

	/**
	 * 清除动态消息提示通知
	 * @param context
	 */
	public static void clearAllHomeNewsNotification(Context context) {
		NotificationManager notifyManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Cancels only the untagged notification with id 1; the tagged notices from
		// showNoticeNotification stay.
		notifyManager.cancel(HOMENEWS_NOTIFY_ID);
	}

	/**
	 * 清除所有通知
	 * @param context
	 */
	public static void clearAllNotification(Context context) {
		NotificationManager notifyManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Removes every notification this app has posted, tagged or not.
		notifyManager.cancelAll();
	}

}

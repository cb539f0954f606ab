/*
 * Routes one received push message to its handling, then posts it on the default EventBus. A
 * helper is created per message through create, and dealPushMessage dispatches on the service
 * type. Timeline notices, bus attendance and family activities wake the device and end in a
 * NotificationManage call. Business pushes become either an in-app popup or a notification. Class
 * status pushes update the in-memory and stored student status, or clear cached data and restart
 * at login.
 */
package com.app.android.parents.base.broadcastreceiver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.app.android.parents.base.activity.BaseParentsActivity;
import com.app.android.parents.base.model.BusinessExeciseModel;
import com.app.android.parents.base.utils.DeviceManager;
import com.app.android.parents.base.utils.UserDataUtils;
import com.app.android.parents.loginandregister.view.activity.LoginActivity;
import com.app.cmandroid.common.utils.AppManager;
import com.app.cmandroid.common.utils.ToolAvtivity;
import com.app.cmandroid.commondata.ParentConstant;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.utils.JsonParser;
import com.app.data.auth.db.UserDBHelper;
import com.app.data.classmoment.event.PushMessageEvent;
import com.app.domain.classmoment.models.BusinessExeciseEntity;
import com.app.domain.classmoment.models.PushMessageEntity;

import org.greenrobot.eventbus.EventBus;

public class PushMessageHelper {
	private Context mContext;
	private PushMessageEntity mPushMessageEntity;
	
	private PushMessageHelper(Context context,PushMessageEntity pushMessageEntity){
		mContext = context;
		mPushMessageEntity = pushMessageEntity;
	}
	
	public static PushMessageHelper create(Context context,PushMessageEntity pushMessageEntity){
		return new PushMessageHelper(context,pushMessageEntity);
	}
	
	/**
	 * Handled service types are 1 timeline, 6 class status, 7 bus attendance, 4 family activity
	 * and 9 business. Any other type goes straight to the event post, which runs for every
	 * message.
	 */
	public void dealPushMessage(){
		int serviceType = mPushMessageEntity.getService_type();		
		if(serviceType == 1){
			dealTimeline();
		}else if(serviceType == 6){
			dealClassStatus();
		}else if(serviceType == 7){
			dealBusAttendance();
		}else if(serviceType == 4){
			dealFamilyActivity();
		}else if(serviceType == 9){
			dealBusinessExecise();
		}
		EventBus.getDefault().post(new PushMessageEvent(mPushMessageEntity));
	}

	private void dealBusinessExecise(){
		if(isShowInActivity()){
			// The in-app popup needs the app in the foreground and at least one activity tracked
			// by AppManager. Otherwise it falls back to a system notification, which is also used
			// when the prompt mode is not "0".
			if(!ToolAvtivity.isApplicationBroughtToBackground(mContext) && AppManager.getInstance().getSize() > 0){
				dealBusinessExeciseInActivity();
			}else{
				showBusinessExeciseNotification();
			}
		}else{
			showBusinessExeciseNotification();
		}

	}
	
	private void dealTimeline(){
		int opeateType = mPushMessageEntity.getOperate_type();
		// Only operate type 2, a notice, produces a notification; other timeline operations get
		// nothing here beyond the event post.
		switch (opeateType) {
		case 2:
			showTimelineNoticeNotification();
			break;
		default:
			break;
		}
		
	}
	
	private void showTimelineNoticeNotification(){
		DeviceManager.wakeUpAndUnlock(mContext);
		NotificationManage.showNoticeNotification(mContext,mPushMessageEntity);
	}
	
	private void dealClassStatus(){
		int opeateType = mPushMessageEntity.getOperate_type();
		switch (opeateType) {
		case 1:
			// Operate type 1 moves the student to another class, with the summary content as the
			// class number. Types 3 and 4 set and clear the terminated status.
			changeClass(mPushMessageEntity.getSummary_content());
			break;
		case 3:
			terminalClass();
			break;
		case 4:
			cancleTerminalClass();
			break;
		default:
			break;
		}
	}

	private void changeClass(String classNumber){
		// Clears cached user data first, then restarts at the login screen carrying the new class
		// number.
		UserDataUtils.clearAllCacheData(mContext);
		Intent loginItent = LoginActivity.getClassChangedIntent(mContext,true,classNumber);
		this.startLoginActivity(loginItent);
	}
	
	private void terminalClass(){
		// Status "2" is set in memory (the global constant and the current student) before it is
		// saved on a background thread. Code that reads status right after this call sees the new
		// value even if the database write has not finished.
		GlobalConstants.status = "2";
		ParentConstant.currentActiveStudent.setStatus("2");
		new Thread(new Runnable() {
			@Override
			public void run() {
				UserDBHelper dbHelper = new UserDBHelper();
				dbHelper.updateCurrentStudentClassStatus("2");
			}
		}).start();
	}
	private void cancleTerminalClass(){
		// Same steps as terminalClass, restoring status "1".
		GlobalConstants.status = "1";
		ParentConstant.currentActiveStudent.setStatus("1");
		new Thread(new Runnable() {
			@Override
			public void run() {
				UserDBHelper dbHelper = new UserDBHelper();
				dbHelper.updateCurrentStudentClassStatus("1");
			}
		}).start();
	}
	
	private void statusTurn(){
		UserDataUtils.clearAllCacheData(mContext);
		Intent loginItent = LoginActivity.getStatusTurnIntent(mContext);
		this.startLoginActivity(loginItent);
	}
	
	private void startLoginActivity(Intent loginIntent){
		// NEW_TASK lets the activity start from a non-activity context. CLEAR_TASK finishes the
		// existing activities so the login screen becomes the only one in the task.
		loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		mContext.startActivity(loginIntent);
	}
	
	private void dealBusAttendance(){
		// Operate type 3, a cancelled bus attendance, shows nothing, though dealPushMessage still
		// posts the event.
		if(mPushMessageEntity.getOperate_type() == 3){
			//班车考勤取消不用处理
		}else{
			showBusAttendanceNotification();
		}
	}
	
	private void showBusAttendanceNotification(){
		DeviceManager.wakeUpAndUnlock(mContext);
		NotificationManage.showBusAttendanceNotification(mContext,mPushMessageEntity);
	}
	
	/*家族活动推送*/
	private void dealFamilyActivity(){
		showFamilyActivityNotification();
	}
	
	private void showFamilyActivityNotification(){
		DeviceManager.wakeUpAndUnlock(mContext);
		NotificationManage.showFamilyActivityNotification(mContext,mPushMessageEntity);
	}

	/**
	 * 显示原生业务推送
	 */
	private void showBusinessExeciseNotification(){
		DeviceManager.wakeUpAndUnlock(mContext);
		NotificationManage.showBusinessExeciseNotification(mContext,mPushMessageEntity);
	}

	/**
	 * 处理app内部的原生业务
	 */
	private void dealBusinessExeciseInActivity(){
		String json = mPushMessageEntity.getExtend();
		// isShowInActivity already returned false for an empty payload, so this branch only runs
		// when a payload is present.
		if(!TextUtils.isEmpty(json)){
			BusinessExeciseEntity bean = JsonParser.parse(json,BusinessExeciseEntity.class);
			/**
			 * 弹窗展现
			 */
			BusinessExeciseModel entity = new BusinessExeciseModel();
			entity.setContent(bean.getContent());
			entity.setJump_url(bean.getJump_url());
			entity.setItem_id(bean.getItem_id());
			// The cast requires the top tracked activity to be a BaseParentsActivity. The entity
			// is stored in static state and the flag is raised before showTopWin is called.
			Activity activity = AppManager.getInstance().getTopCurrent();
			if(activity != null){
				BaseParentsActivity parentsActivity = (BaseParentsActivity) activity;
				BaseParentsActivity.sIsShowTopWin = true;
				BaseParentsActivity.setBusinessExeciseEntity(entity);
				parentsActivity.showTopWin();
			}
		}
	}

	/**
	 * 判断是app内部展示还是推送展示
	 * @return
     */
	private boolean isShowInActivity(){
		String json = mPushMessageEntity.getExtend();
		if(TextUtils.isEmpty(json)){
			return false;
		}else{
			BusinessExeciseEntity bean = JsonParser.parse(json,BusinessExeciseEntity.class);
			try{
				// Prompt mode "0" means in-app display. A null bean or null prompt mode throws
				// here, and the exception is caught and turned into false, which leads to a system
				// notification.
				return bean.getPrompt_mode().equals("0");
			}catch (Exception e){
				return false;
			}
		}
	}
}

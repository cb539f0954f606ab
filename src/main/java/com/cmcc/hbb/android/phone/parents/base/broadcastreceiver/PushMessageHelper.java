/*
 * Dispatches one PushMessageEntity by service type to a notification, class-status, or
 * homework-prompt handler, then posts a PushMessageEvent with the same entity on the default
 * EventBus. Instances come from create and hold one Context and one entity. Notifications go
 * through NotificationManage, and only service types 1, 4, 6, 7 and 9 reach a handler.
 * Class-status pushes either clear caches and restart at login or rewrite the current student's
 * status in memory and in the database. Homework pushes may instead raise a floating prompt on the
 * foreground activity.
 */
package com.cmcc.hbb.android.phone.parents.base.broadcastreceiver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.model.BusinessExeciseModel;
import com.cmcc.hbb.android.phone.parents.base.utils.DeviceManager;
import com.cmcc.hbb.android.phone.parents.base.utils.UserDataUtils;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.LoginActivity;
import com.telvavex.hbb.android.common.utils.AppManager;
import com.telvavex.hbb.android.common.utils.ToolAvtivity;
import com.telvavex.hbb.data.auth.db.UserDBHelper;
import com.telvavex.hbb.data.classmoment.event.PushMessageEvent;
import com.telvavex.hbb.domain.classmoment.models.BusinessExeciseEntity;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;

import org.greenrobot.eventbus.EventBus;

public class PushMessageHelper {
    private Context mContext;
    private PushMessageEntity mPushMessageEntity;

    private PushMessageHelper(Context context, PushMessageEntity pushMessageEntity) {
        mContext = context;
        mPushMessageEntity = pushMessageEntity;
    }

    /**
     * The constructor is private, so instances are made only here.
     */
    public static PushMessageHelper create(Context context, PushMessageEntity pushMessageEntity) {
        return new PushMessageHelper(context, pushMessageEntity);
    }

    public void dealPushMessage() {
        // Unlisted service types reach no handler but still get the event post below.
        int serviceType = mPushMessageEntity.getService_type();
        if (serviceType == 1) {
            dealTimeline();
        } else if (serviceType == 6) {
            dealClassStatus();
        } else if (serviceType == 7) {
            dealBusAttendance();
        } else if (serviceType == 4) {
            dealFamilyActivity();
        } else if (serviceType == 9) {
            dealBusinessExecise();
        }
        // Posted after any handler returns, including when no branch matched.
        EventBus.getDefault().post(new PushMessageEvent(mPushMessageEntity));
    }

    /**
     * 处理作业推送消息
     */
    private void dealBusinessExecise() {
        // The prompt appears only when prompt_mode is "0", the app is not backgrounded, and at
        // least one activity is tracked. Any other combination produces the notification.
        if (isShowInActivity()) {
            if (ToolAvtivity.isApplicationBroughtToBackground(mContext) || AppManager.getInstance().getSize() <= 0) {
                showBusinessExeciseNotification();
            } else {
                dealBusinessExeciseInActivity();
            }
        } else {
            showBusinessExeciseNotification();
        }
    }

    private void dealTimeline() {
        // Operate types other than 2 produce nothing for service type 1.
        if (mPushMessageEntity.getOperate_type() == 2) //校内通知
            showTimelineNoticeNotification();
    }

    private void showTimelineNoticeNotification() {
        DeviceManager.wakeUpAndUnlock(mContext);
        NotificationManage.showNoticeNotification(mContext, mPushMessageEntity);
    }

    private void dealClassStatus() {
        // Operate types 1, 3 and 4 are handled; any other value leaves state unchanged.
        switch (mPushMessageEntity.getOperate_type()) {
            case 1:
                changeClass(mPushMessageEntity.getSummary_content());
                break;
            case 3: //结业通知
                terminalClass();
                break;
            case 4: //返校通知
                cancleTerminalClass();
                break;
        }
    }

    /**
     * 切班
     */
    private void changeClass(String summaryContent) {
        // Cached data is cleared first, so the login screen starts without it; the summary text is
        // carried in the intent.
        UserDataUtils.clearAllCacheData(mContext);
        startLoginActivity(LoginActivity.getClassChangedIntent(mContext, true, summaryContent));
    }

    /**
     * 结业
     */
    private void terminalClass() {
        // The global and student status change immediately, while the database update runs on a
        // separate thread and may land later. A null currentActiveStudent throws before that
        // thread starts.
        GlobalConstants.status = "2";
        ParentConstant.currentActiveStudent.setStatus("2");
        new Thread(new Runnable() {
            @Override
            public void run() {
                (new UserDBHelper()).updateCurrentStudentClassStatus("2");
            }
        }).start();
    }

    /**
     * 结业通知取消 返校
     */
    private void cancleTerminalClass() {
        // Same as terminalClass, but restores status "1".
        GlobalConstants.status = "1";
        ParentConstant.currentActiveStudent.setStatus("1");
        new Thread(new Runnable() {
            @Override
            public void run() {
                (new UserDBHelper()).updateCurrentStudentClassStatus("1");
            }
        }).start();
    }

    /**
     * 身份切换
     */
    private void statusTurn() {
        // Follows the same clear-then-restart order as changeClass, using the status-turn intent.
        UserDataUtils.clearAllCacheData(mContext);
        startLoginActivity(LoginActivity.getStatusTurnIntent(mContext));
    }

    private void startLoginActivity(Intent intent) {
        // NEW_TASK allows starting from a Context that is not an Activity. CLEAR_TASK drops the
        // old back stack, so none of the cleared screens remain.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);
    }

    /**
     * 处理校车
     */
    private void dealBusAttendance() {
        // Every operate type except 3 shows the bus notification.
        if (mPushMessageEntity.getOperate_type() != 3) {
            showBusAttendanceNotification();
        }
    }

    private void showBusAttendanceNotification() {
        DeviceManager.wakeUpAndUnlock(mContext);
        NotificationManage.showBusAttendanceNotification(mContext, mPushMessageEntity);
    }

    /**
     * 处理家园活动
     */
    private void dealFamilyActivity() {
        showFamilyActivityNotification();
    }

    private void showFamilyActivityNotification() {
        DeviceManager.wakeUpAndUnlock(mContext);
        NotificationManage.showFamilyActivityNotification(mContext, mPushMessageEntity);
    }

    /**
     * 作业
     */
    private void showBusinessExeciseNotification() {
        DeviceManager.wakeUpAndUnlock(mContext);
        NotificationManage.showBusinessExeciseNotification(mContext, mPushMessageEntity);
    }

    private void dealBusinessExeciseInActivity() {
        String extendString = mPushMessageEntity.getExtend();
        // Empty extend JSON ends this before any activity is touched.
        if (TextUtils.isEmpty(extendString)) return;
        BusinessExeciseEntity extend = JsonParser.parse(extendString, BusinessExeciseEntity.class);
        BusinessExeciseModel businessExeciseModel = new BusinessExeciseModel();
        businessExeciseModel.setContent(extend.getContent());
        businessExeciseModel.setJump_url(extend.getJump_url());
        businessExeciseModel.setItem_id(extend.getItem_id());

        Activity topCurrent = AppManager.getInstance().getTopCurrent();
        // With no tracked activity this does nothing. The cast assumes the top activity is a
        // BaseParentsActivity and throws ClassCastException otherwise.
        if (topCurrent == null) return;
        BaseParentsActivity baseParentsActivity = (BaseParentsActivity) topCurrent;
        // The shared static flag and model must be set before showTopWin, which is called on the
        // top instance.
        BaseParentsActivity.sIsShowTopWin = true;
        BaseParentsActivity.setBusinessExeciseEntity(businessExeciseModel);
        baseParentsActivity.showTopWin();

    }

    /**
     * 显示作业提示
     * 0 则在顶部界面弹出作业提示悬浮窗，
     * 其他则只产生通知栏消息
     *
     * @return prompt_mode 是否为 0
     */
    private boolean isShowInActivity() {
        String extendString = mPushMessageEntity.getExtend();
        if (TextUtils.isEmpty(extendString)) return false;
        BusinessExeciseEntity entity = JsonParser.parse(extendString, BusinessExeciseEntity.class);
        boolean flag = false;
        // A null entity or a null prompt_mode makes the call throw, and any exception yields
        // false; only the exact string "0" yields true.
        try {
            flag = entity.getPrompt_mode().equals("0");
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }

}

/*
 * Routes one received push record to a handler chosen by its service type and, inside some
 * handlers, its operate type, then posts a PushMsgEvent carrying the same record on the default
 * EventBus. Instances come from create with a Context and one PushMsgModel, and every private
 * method reads only those two fields. Most handlers wake the device and pass the record to
 * PushNotificationManage to build a notification. The class-status handlers instead rewrite the
 * current student's status in memory and in the user database, or clear cached data and restart at
 * the login screen. Homework pushes may show a floating prompt on the foreground activity instead
 * of a notification.
 */
package com.cmcc.hbb.android.phone.parents.base.broadcastreceiver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.event.PushMsgEvent;
import com.cmcc.hbb.android.phone.parents.base.model.BusinessExeciseModel;
import com.cmcc.hbb.android.phone.parents.base.presenter.UserPresenter;
import com.cmcc.hbb.android.phone.parents.base.utils.DeviceManager;
import com.cmcc.hbb.android.phone.parents.base.utils.UserDataUtils;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.LoginActivity;
import com.telvavex.hbb.android.common.utils.AppManager;
import com.telvavex.hbb.android.common.utils.KLog;
import com.telvavex.hbb.android.common.utils.ToolAvtivity;
import com.telvavex.hbb.data.auth.db.UserDBHelper;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.telvavex.hbb.domain.classmoment.models.BusinessExeciseEntity;

import org.greenrobot.eventbus.EventBus;

public class PushHelper {
    private Context mContext;
    private PushMsgModel mPushMsgModel;

    private PushHelper(Context context, PushMsgModel pushMsgModel) {
        mContext = context;
        mPushMsgModel = pushMsgModel;
    }

    /**
     * The constructor is private, so this is the only way to get an instance.
     */
    public static PushHelper create(Context context, PushMsgModel pushMessageEntity) {
        return new PushHelper(context, pushMessageEntity);
    }

    public void dealPushMessage() {
        int serviceType = mPushMsgModel.getService_type();
        int operateType = mPushMsgModel.getOperate_type();
        // Only the first matching branch runs. Unlisted service types, and type 11 with operate
        // type 2, reach no handler but still get the event post at the end.
        KLog.e(serviceType + "----" + operateType);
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
        } else if (serviceType == 11 && operateType != 2) {
            // Service type 11 shows no notification; it only reloads user info through a
            // UserPresenter built with a null view.
            new UserPresenter(null).loadUserInfo(true, false, null);
        } else if (serviceType == 16) { //交易记录
            showPayRecordNotification();
        } else if (serviceType == 17) {
            showPrincipalMsgboxNotification();
        } else if (serviceType == 20) {  //推送WebView界面Url给用户
            showWebviewUrlNotification();
        }

        // Reached for every service type, matched or not, so subscribers see each record whether
        // or not a handler acted on it.
        EventBus.getDefault().post(new PushMsgEvent(mPushMsgModel));
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void showWebviewUrlNotification() {
        DeviceManager.wakeUpAndUnlock(mContext);
        PushNotificationManage.showWebviewUrlNotification(mContext, mPushMsgModel);
    }


    /**
     * 处理作业推送消息
     */
    private void dealBusinessExecise() {
        // The floating prompt needs three things: prompt_mode must be "0", the app must not be in
        // the background, and at least one activity must be tracked. Otherwise this falls back to
        // the notification; for example, prompt_mode "0" with the app backgrounded still gives a
        // notification.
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

    /**
     * 处理校内通知推送
     */
    private void dealTimeline() {
        // Under service type 1, operate types other than 2 do nothing.
        if (mPushMsgModel.getOperate_type() == 2) //校内通知
            showTimelineNoticeNotification();
    }

    private void showTimelineNoticeNotification() {
        DeviceManager.wakeUpAndUnlock(mContext);
        PushNotificationManage.showNoticeNotification(mContext, mPushMsgModel);
    }

    /**
     * 园长信箱推送
     */
    private void showPrincipalMsgboxNotification() {
        DeviceManager.wakeUpAndUnlock(mContext);
        PushNotificationManage.showPrincipalMsgboxNotification(mContext, mPushMsgModel);
    }

    /**
     * 处理班级状态相关推送
     */
    private void dealClassStatus() {
        KLog.e(mPushMsgModel.getOperate_type() + "----");
        // Operate types other than 1, 3 and 4 fall through the switch and change nothing.
        switch (mPushMsgModel.getOperate_type()) {
            case 1:
                changeClass(mPushMsgModel.getSummary_content());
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
        // Cached data is cleared before the login screen starts, so that screen opens with no
        // cached data; the summary text travels in the intent.
        UserDataUtils.clearAllCacheData(mContext);
        startLoginActivity(LoginActivity.getClassChangedIntent(mContext, true, summaryContent));
    }

    /**
     * 结业
     */
    private void terminalClass() {
        // The in-memory status changes at once on the calling thread, while the database write
        // runs on its own thread, so the database can briefly still hold the old value. A null
        // ParentConstant.currentActiveStudent throws here, before that thread starts.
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
        // Mirrors terminalClass with status "1", with the same in-memory-first, database-later
        // ordering.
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
        // Follows the same clear-then-restart sequence as changeClass, using the status-turn login
        // intent.
        UserDataUtils.clearAllCacheData(mContext);
        startLoginActivity(LoginActivity.getStatusTurnIntent(mContext));
    }

    private void startLoginActivity(Intent intent) {
        // NEW_TASK is required because mContext need not be an Activity. CLEAR_TASK removes the
        // existing activities, so Back cannot return to screens built from the cleared data.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);
    }

    /**
     * 处理校车
     */
    private void dealBusAttendance() {
        // Operate type 3 is ignored; every other operate type shows the bus notification.
        if (mPushMsgModel.getOperate_type() != 3) {
            showBusAttendanceNotification();
        }
    }

    private void showBusAttendanceNotification() {
        DeviceManager.wakeUpAndUnlock(mContext);
        PushNotificationManage.showBusAttendanceNotification(mContext, mPushMsgModel);
    }

    /**
     * 处理家园活动
     */
    private void dealFamilyActivity() {
        showFamilyActivityNotification();
    }

    private void showFamilyActivityNotification() {
        DeviceManager.wakeUpAndUnlock(mContext);
        PushNotificationManage.showFamilyActivityNotification(mContext, mPushMsgModel);
    }

    /**
     * 作业
     */
    private void showBusinessExeciseNotification() {
        DeviceManager.wakeUpAndUnlock(mContext);
        PushNotificationManage.showBusinessExeciseNotification(mContext, mPushMsgModel);
    }

    /**
     * 交易记录
     */
    private void showPayRecordNotification() {
        DeviceManager.wakeUpAndUnlock(mContext);
        PushNotificationManage.showPayRecordNotification(mContext, mPushMsgModel);
    }

    private void dealBusinessExeciseInActivity() {
        String extendString = mPushMsgModel.getExtend();
        // With no extend JSON there is nothing to show, so this returns before the top activity is
        // touched.
        if (TextUtils.isEmpty(extendString)) return;
        BusinessExeciseEntity extend = JsonParser.parse(extendString, BusinessExeciseEntity.class);
        BusinessExeciseModel businessExeciseModel = new BusinessExeciseModel();
        businessExeciseModel.setContent(extend.getContent());
        businessExeciseModel.setJump_url(extend.getJump_url());
        businessExeciseModel.setItem_id(extend.getItem_id());

        // Returns quietly when no activity is tracked. The cast below throws ClassCastException if
        // the top activity is not a BaseParentsActivity.
        Activity topCurrent = AppManager.getInstance().getTopCurrent();
        if (topCurrent == null) return;
        BaseParentsActivity baseParentsActivity = (BaseParentsActivity) topCurrent;
        // The static flag and model are set before showTopWin runs; being static, they are shared
        // by every BaseParentsActivity.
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
        String extendString = mPushMsgModel.getExtend();
        if (TextUtils.isEmpty(extendString)) return false;
        BusinessExeciseEntity entity = JsonParser.parse(extendString, BusinessExeciseEntity.class);
        boolean flag = false;
        // A null parsed entity or a missing prompt_mode throws inside the try, and the catch turns
        // that into false. For example, {"prompt_mode":"0"} gives true, while "1" or no field
        // gives false.
        try {
            flag = entity.getPrompt_mode().equals("0");
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }

}

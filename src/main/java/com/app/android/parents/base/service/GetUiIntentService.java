/*
 * Receives push-SDK callbacks, turns each payload message into a push entity and answers the push
 * server with a feedback code. onReceiveMessageData decodes the payload and passes it through
 * parsePushMessageExtend, which may drop it by returning an empty string. Anything kept goes to
 * AddPushMessageUseCase, whose success callback dispatches the entity through PushMessageHelper
 * and then sends the feedback. The other callbacks only log the client id, the online state and
 * the results of tag-setting and feedback commands.
 */
package com.app.android.parents.base.service;

import android.content.Context;
import android.text.TextUtils;

import com.app.android.parents.base.broadcastreceiver.PushMessageHelper;
import com.app.cmandroid.common.utils.KLog;
import com.app.cmandroid.commondata.FeedSubscriber;
import com.app.data.classmoment.repository.PushMessageRepoImpl;
import com.app.domain.classmoment.interactors.AddPushMessageUseCase;
import com.app.domain.classmoment.models.PushMessageEntity;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class GetUiIntentService extends GTIntentService {
    private static final String TAG = GetUiIntentService.class.getSimpleName();

    public GetUiIntentService() {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveMessageData(final Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        if (payload == null) {
            KLog.d(TAG, "接收到的推送消息为空");
        } else {
            String taskid = msg.getTaskId();
            String messageid = msg.getMessageId();
            String appid = msg.getAppid();
            String pkg = msg.getPkgName();
            String cid = msg.getClientId();
            // The bytes are decoded with the platform default charset.
            String data = new String(payload);
            KLog.d(TAG, "接收到的推送消息为:" + data);
            // An empty result means a type-9 message with no usable extend, so nothing is passed
            // on and no feedback is sent.
            data = parsePushMessageExtend(data);
            if (!TextUtils.isEmpty(data)) {
                new AddPushMessageUseCase(new PushMessageRepoImpl(), data).execute(new FeedSubscriber<PushMessageEntity>() {
                    @Override
                    public void onSuccess(PushMessageEntity pushMessageEntity) {
                        PushMessageHelper.create(context, pushMessageEntity).dealPushMessage();
                        int service_type = pushMessageEntity.getService_type(); //接收消息的服务类型
                        int operate_type = pushMessageEntity.getOperate_type(); //接收消息的操作类型
                        //回执 actionId: 90000 + 服务类型 * 10 + 操作类型
                        int result = 90000 + service_type * 10 + operate_type;
                        // The feedback goes out only from the success callback, so a message the
                        // use case fails on is never acknowledged; taskid and messageid come from
                        // the original transmit message.
                        PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, result);
                    }
                });
            }
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        KLog.d(TAG, "接收到推送clientId:" + clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        KLog.d(TAG, "推送服务状态:" + online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        KLog.d(TAG, "接收到推送相关操作回调:");
        int action = cmdMessage.getAction();
        // 10009: 设置tag结果, 10006: 回执结果
        if (action == 10009) {
            // The casts rely on the SDK delivering the matching subclass for each action code; any
            // other action gets only the generic log line.
            SetTagCmdMessage setTagCmdMsg = (SetTagCmdMessage) cmdMessage;
            KLog.d(TAG, "设置推送tag的回调," + "code:" + setTagCmdMsg.getCode() + "\nsn:" + setTagCmdMsg.getSn());
        } else if (action == 10006) {
            FeedbackCmdMessage feedbackCmdMsg = (FeedbackCmdMessage) cmdMessage;
            String appid = feedbackCmdMsg.getAppid();
            String taskid = feedbackCmdMsg.getTaskId();
            String actionid = feedbackCmdMsg.getActionId();
            String result = feedbackCmdMsg.getResult();
            long timestamp = feedbackCmdMsg.getTimeStamp();
            String cid = feedbackCmdMsg.getClientId();
            KLog.d(TAG, "推送回执事件的回调:" + "appid = " + appid + "\n" + "taskid = " + taskid + "\n" + "actionid = " + actionid + "\n" + "result = " + result + "\n" + "cid = " + cid + "\n" + "timestamp = " + timestamp);
        }
    }

    /**
     * Returns an empty string to drop a type-9 message whose extend is missing or "{}"; any other
     * message, or one that fails to parse as JSON or has no numeric service_type, is returned
     * unchanged.
     */
    private String parsePushMessageExtend(String pushMessage) {
        try {
            JSONObject objectRoot = new JSONObject(pushMessage);
            // A missing or non-numeric service_type throws NumberFormatException, and the message
            // is then returned unchanged.
            int serviceType = Integer.parseInt(objectRoot.optString("service_type"));
            if (serviceType == 9) {
                // optString returns a nested JSON object as its text, so for
                // {"service_type":9,"extend":{"a":1}} extend becomes the string {"a":1}.
                String extend = objectRoot.optString("extend");
                if (TextUtils.isEmpty(extend) || extend.equals("{}")) {
                    return "";
                }
                // Writing that text back replaces the nested object with a string value, so the
                // output carries extend as escaped JSON; an extend that was already a string is
                // unchanged.
                objectRoot.putOpt("extend", extend);
                return objectRoot.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Reached for every non-type-9 message and after any parse failure, so unparseable
        // payloads still reach the use case.
        return pushMessage;
    }
}

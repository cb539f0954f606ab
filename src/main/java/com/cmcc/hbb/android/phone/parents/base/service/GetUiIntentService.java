/*
 * Receives callbacks from the push SDK's intent service. Transparent payloads are decoded to a
 * string, reshaped by parsePushMessageExtend and handed to a new PushMsgPresenter, along with the
 * task and message ids that the feedback call needs. Command results are only logged, branching on
 * the action code to read the matching message subclass. The remaining callbacks do nothing.
 */
package com.cmcc.hbb.android.phone.parents.base.service;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.hbb.android.phone.parents.base.presenter.PushMsgPresenter;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.telvavex.hbb.android.common.utils.KLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个推消息回调服务
 */
public class GetUiIntentService extends GTIntentService {
	
	private final static String TAG = "GetUiIntentService";
	
	@Override
	public void onReceiveServicePid(Context context, int pid) {
	
	}
	
	/**
	 * 透传消息回调，解析后交给 PushMsgPresenter 处理
	 */
	@Override
	public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
		byte[] payload = msg.getPayload();
		if (payload == null) {
			KLog.d(TAG, "\u63a5\u6536\u5230\u7684\u63a8\u9001\u6d88\u606f\u4e3a\u7a7a");
			return;
		}
		
		String appId = msg.getAppid();
		String taskId = msg.getTaskId();
		String messageId = msg.getMessageId();
		String pkgName = msg.getPkgName();
		String cid = msg.getClientId();
		
		// Decoded with the platform default charset.
		String msgExtend = new String(payload);
		KLog.d(TAG, "\u63a5\u6536\u5230\u7684\u63a8\u9001\u6d88\u606f\u4e3a:" + msgExtend);
		
		String extend = parsePushMessageExtend(msgExtend);
		// An empty result means a service type 9 message with no usable extend, so nothing is
		// processed.
		if (TextUtils.isEmpty(extend)) return;
		
		PushMsgPresenter presenter = new PushMsgPresenter();
		presenter.processPushMsg(extend, context, taskId, messageId);
	}
	
	/**
	 * 接收推送 clientId
	 */
	@Override
	public void onReceiveClientId(Context context, String clientId) {
		KLog.d(TAG, "\u63a5\u6536\u5230\u63a8\u9001clientId:" + clientId);
	}
	
	@Override
	public void onReceiveOnlineState(Context context, boolean online) {
		KLog.d(TAG, "\u63a8\u9001\u670d\u52a1\u72b6\u6001:" + online);
	}
	
	/**
	 * 各种事件处理回执
	 */
	@Override
	public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
		KLog.d(TAG, "\u63a5\u6536\u5230\u63a8\u9001\u76f8\u5173\u64cd\u4f5c\u56de\u8c03:");
		
		int action = gtCmdMessage.getAction();
		
		// 设置tag回调
		if (action == 10009) {
			// Each branch casts to the subclass it reads; any other action code falls through with
			// only the header line logged.
			SetTagCmdMessage setTagCmdMsg = (SetTagCmdMessage) gtCmdMessage;
			int code = setTagCmdMsg.getCode();
			String sn = setTagCmdMsg.getSn();
			KLog.d(TAG, "\u8bbe\u7f6e\u63a8\u9001tag\u7684\u56de\u8c03,code:" + code + "\nsn:" + sn);
		} else if (action == 10006) {
			// 回执事件回调
			FeedbackCmdMessage feedbackCmdMsg = (FeedbackCmdMessage) gtCmdMessage;
			String appId = feedbackCmdMsg.getAppid();
			String taskId = feedbackCmdMsg.getTaskId();
			String actionId = feedbackCmdMsg.getActionId();
			String result = feedbackCmdMsg.getResult();
			long timestamp = feedbackCmdMsg.getTimeStamp();
			String cid = feedbackCmdMsg.getClientId();
			
			KLog.d(TAG, "\u63a8\u9001\u56de\u6267\u4e8b\u4ef6\u7684\u56de\u8c03:" +
					"appid = " + appId + "\n" +
					"taskid = " + taskId + "\n" +
					"actionid = " + actionId + "\n" +
					"result = " + result + "\n" +
					"cid = " + cid + "\n" +
					"timestamp = " + timestamp);
		}
	}
	
	@Override
	public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
	
	}
	
	@Override
	public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
	
	}
	
	/**
	 * service_type 为 9 的消息重新组装 extend，extend 为空时返回空串
	 */
	private String parsePushMessageExtend(String jsonStr) {
		// Starts as the input, so every error path returns the message unchanged.
		String resultJson = jsonStr;
		JSONObject object = null;
		try {
			object = new JSONObject(jsonStr);
			// optString yields "9" whether service_type is a JSON number or a string. A missing
			// key gives "", so parseInt throws NumberFormatException and the original JSON is
			// returned.
			int serviceType = Integer.parseInt(object.optString("service_type"));
			if (serviceType != 9) {
				return resultJson;
			}
			
			String extend = object.optString("extend");
			
			if (TextUtils.isEmpty(extend) || extend.equals("{}")) return "";
			
			// optString turns an object-valued extend into its JSON text, so this replaces the
			// object with a string: {"service_type":9,"extend":{"a":1}} comes out with extend as
			// the string "{\"a\":1}".
			object.putOpt("extend", extend);
			
			resultJson = object.toString();
		} catch (JSONException e) {
			// Invalid JSON lands here, and the input is returned as it is.
			e.printStackTrace();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return resultJson;
	}
}

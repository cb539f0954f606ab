/*
 * Receives push SDK broadcasts and branches on the integer "action" extra. On the payload branch
 * it acknowledges the message to the push SDK, rewrites the JSON where needed, and stores it
 * through AddPushMessageUseCase. Once it is stored, the resulting entity goes to PushMessageHelper
 * for display, and the converted text is also appended to a static log. On the client-id branch it
 * binds the current user id as the push alias.
 */
package com.cmcc.hbb.android.phone.parents.base.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.igexin.sdk.PushManager;
import com.telvavex.hbb.data.classmoment.repository.PushMessageRepoImpl;
import com.telvavex.hbb.domain.classmoment.interactors.AddPushMessageUseCase;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class HbbPushMessegerReceiver extends BroadcastReceiver {
    private static final String TAG = HbbPushMessegerReceiver.class.getSimpleName();
    /**
     * Static and never cleared here, so it grows by one line per payload for the life of the
     * process.
     */
    public static StringBuilder payloadData = new StringBuilder();

    @Override
    public void onReceive(final Context context, Intent intent) {
        //通过bundle对象获取到最新的个推消息数据
        final Bundle bundle = intent.getExtras();

        // The intent must carry extras. A missing action reads as 0, matches no case, and the
        // broadcast is ignored.
        Log.d(TAG, "onReceive() action=" + bundle.getInt("action"));

        switch (bundle.getInt("action")) {
            case 10001:
                //获取透传（payload）数据
                byte[] payload = bundle.getByteArray("payload");

                String taskId = bundle.getString("taskid");
                String messageId = bundle.getString("messageid");

                // 第三方回执调用接口
                PushManager.getInstance().sendFeedbackMessage(context, taskId, messageId, 90001);

                // A missing payload still gets the feedback call above but is neither stored nor
                // logged.
                if (payload != null) {
                    String data = new String(payload);

                    Log.d(TAG, "receiver payload : " + data);

                    String convertData = PushMessageInterceptor(data);

                    // Completion and failure are ignored; only a successful store leads to a
                    // notification.
                    new AddPushMessageUseCase(new PushMessageRepoImpl(), convertData).execute(new FeedSubscriber<PushMessageEntity>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onFailed(Throwable exception) {

                        }

                        @Override
                        public void onSuccess(PushMessageEntity pushMessageEntity) {
                            PushMessageHelper.create(context, pushMessageEntity).dealPushMessage();
                        }
                    });

                    // Appended as soon as execute returns, whether or not the store succeeds.
                    payloadData.append(convertData);
                    payloadData.append("\n");
                }
                break;
            case 10002:
                // 获取ClientID(CID)
                String cid = bundle.getString("clientid");

                // 绑定帐号
                PushManager.getInstance().bindAlias(context, GlobalConstants.userId);

                Log.d(TAG, "client: " + cid);
                break;
        }
    }

    /**
     * Returns the input unchanged unless service_type parses to 9, in which case extend must be a
     * JSON object. For example, a message with service_type "9" and extend {"operated_at":"x"}
     * gains a top-level operated_at of "x", and extend becomes the string form of that object.
     * Text that is not JSON, or a missing or non-numeric service_type (optString gives "", which
     * parseInt rejects), falls into the catches and the original text is returned.
     */
    private String PushMessageInterceptor(String orginMessage) {
        try {
            JSONObject jsonObject = new JSONObject(orginMessage);

            String service_type = jsonObject.optString("service_type");

            // service_type 为 9 时，把 extend 中的 operated_at 提到外层，并把 extend 转成字符串
            if (Integer.parseInt(service_type) == 9) {
                JSONObject jsonObjectExtend = jsonObject.optJSONObject("extend");
                jsonObject.putOpt("operated_at", jsonObjectExtend.optString("operated_at"));

                jsonObject.putOpt("extend", jsonObjectExtend.toString());

                return jsonObject.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return orginMessage;
    }
}

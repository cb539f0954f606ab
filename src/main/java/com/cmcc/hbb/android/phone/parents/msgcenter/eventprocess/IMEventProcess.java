/*
 * Logs the current user into the IM service through EMClient and passes the result to registered
 * IMLoginCallback listeners. A caller registers before calling startIMService in order to hear the
 * outcome. On success, message loading starts through HuanXinHelper and the stored "im_status_int"
 * flag is cleared. Error code 204 sets that flag to 2 for later checks. The listener list is
 * static, so it is shared across the whole process.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.eventprocess;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.common_data.utils.SharedPreferenceUtil;
import com.cmcc.hbb.android.phone.parents.msgcenter.utils.HuanXinHelper;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.util.ArrayList;
import java.util.List;

public class IMEventProcess {

    /**
     * register skips a callback that is already present, so each listener is notified once per
     * result.
     */
    private static List<IMLoginCallback> sIMLoginCallbacks = new ArrayList<>();

    private static IMEventProcess mInstance;


    /**
     * Creates the instance lazily. The second null check, inside the lock, stops two threads that
     * both passed the first check from each creating one.
     */
    public static IMEventProcess getInstance() {
        if (mInstance == null) {
            synchronized (IMEventProcess.class) {
                if (mInstance == null) {
                    mInstance = new IMEventProcess();
                }
            }
        }
        return mInstance;
    }

    public void register(IMLoginCallback imLoginCallback) {
        if (!sIMLoginCallbacks.contains(imLoginCallback)) {
            sIMLoginCallbacks.add(imLoginCallback);
        }
    }

    public void unRegister(IMLoginCallback imLoginCallback) {
        if (sIMLoginCallbacks.contains(imLoginCallback)) {
            sIMLoginCallbacks.remove(imLoginCallback);
        }
    }

    /**
     * 启动IM服务
     */
    public void startIMService() {
        // The account name joins parentId and userId with an underscore, e.g. "p1" and "u9" give
        // "p1_u9". An unset value is concatenated as the text "null".
        String username = GlobalConstants.parentId + "_" + GlobalConstants.userId;
        String password = "IM_PASSWORD_PLACEHOLDER";

        EMClient.getInstance().login(username, password, new EMCallBack() {
            @Override
            public void onSuccess() {

                KLog.d(HuanXinHelper.TAG, "登陆环信IM成功");
                HuanXinHelper.getInstance().loadMessage();

                // Removing the key clears any status stored by an earlier 204 error, so a later
                // successful login undoes it.
                SharedPreferenceUtil.getInstance().remove("im_status_int");

                // Listeners are notified only after message loading has started and the flag has
                // been cleared.
                for (IMLoginCallback login : sIMLoginCallbacks) {
                    login.onSuccess();
                }
            }

            @Override
            public void onError(int i, String s) {
                KLog.d(HuanXinHelper.TAG, "登陆环信IM失败,code:" + i + "," + s);

                // Only code 204 changes stored state; every other code just goes to the listeners.
                if (i == 204) {

                    // 记录IM状态，供后续状态判断使用
                    SharedPreferenceUtil.getInstance().putInteger("im_status_int", 2);
                }

                for (IMLoginCallback login : sIMLoginCallbacks) {
                    login.onError(i, s);
                }
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }
}

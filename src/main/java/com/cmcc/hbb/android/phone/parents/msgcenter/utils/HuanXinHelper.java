/*
 * Wraps the Hyphenate chat SDK (EMClient) in a lazily created singleton. init stores the
 * application context, configures the SDK and registers message, connection and group listeners.
 * Incoming messages from anyone other than sCurrentChatIdentifier are turned into system
 * notifications through IMUtils. Connection changes are stored under the preference key
 * im_status_int and posted as IMStatusChangedEvent on the default EventBus. Group destruction,
 * removal and auto-accepted invitations are posted as IMGroupChangedEvent.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.utils;

import android.content.Context;

import com.cmcc.hbb.android.phone.common_data.utils.SharedPreferenceUtil;
import com.cmcc.hbb.android.phone.parents.base.broadcastreceiver.NotificationManage;
import com.cmcc.hbb.android.phone.parents.base.model.IMNotificationEntity;
import com.hx.hbb.phone.hbbcommonlibrary.event.IMGroupChangedEvent;
import com.hx.hbb.phone.hbbcommonlibrary.event.IMStatusChangedEvent;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMucSharedFile;
import com.hyphenate.chat.EMOptions;
import com.telvavex.hbb.android.common.utils.KLog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HuanXinHelper {
    public static final String TAG = "HuanXinHelper";

    //    IM消息发送超时时间-30秒
    public static final long IM_SEND_TIME_OUT = 30 * 1000;
    /**
     * These key strings match IMExtraDataEntity field names. IMUtils.convertMapToEntity copies a
     * message's ext map into that entity by field name, so an ext entry keyed currentChatUser
     * lands in imExtraDataEntity.currentChatUser.
     */
    public static final String DISPLAY_AVATAR = "displayAvatar";
    public static final String RELATION = "relation";
    public static final String DISPLAY_TITLE = "displayTitle";
    public static final String CURRENT_CHAT_USER = "currentChatUser";
    public static final String CURRENT_CHAT_USER_AVATAR = "currentChatUserAvatar";
    public static final String DEVICE_TYPE = "deviceType";
    public static final String DEVICE_TYPE_ANDROID = "android";
    public static final int LIST_PAGE_SIZE = 20;
    //IM状态常量
    public static final int IM_STATUS_KICKOUT = 1;
    /**
     * These codes are stored under im_status_int and carried in IMStatusChangedEvent. A value of 0
     * means connected, or a disconnect whose code maps to neither status.
     */
    public static final int IM_STATUS_USER_NOT_FOUND = 2;
    /**
     * Created on the first getInstance call and kept for the rest of the process.
     */
    private static HuanXinHelper instance;
    private Context appContext;
    //     当前正在进行聊天的用户
    public static String sCurrentChatIdentifier = "";

    /**
     * getInstance is a synchronized method, so threads that call it at the same time on first use
     * all get the same object.
     */
    public static synchronized HuanXinHelper getInstance() {
        if (instance == null) {
            synchronized (HuanXinHelper.class) {
                if (instance == null) {
                    instance = new HuanXinHelper();
                }
            }
        }
        return instance;
    }

    public void init(Context ctx) {
        // Keeps the application context rather than the caller's context, so the long-lived
        // singleton does not hold on to an Activity. The message listener later uses this context
        // to show notifications.
        appContext = ctx.getApplicationContext();
        EMOptions options = new EMOptions();
        // Image thumbnails are not fetched automatically when messages arrive.
        options.setAutoDownloadThumbnail(false);
        EMClient.getInstance().init(ctx, options);
        EMClient.getInstance().setDebugMode(false);
        // The listeners are registered only here, so no notifications or status events are
        // produced until init has run.
        setMessageListener();
        setConnectListener();
        setGroupListener();
    }


    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    /**
     * Asks the SDK to load all groups first, then all conversations.
     */
    public void loadMessage() {
        EMClient.getInstance().groupManager().loadAllGroups();
        EMClient.getInstance().chatManager().loadAllConversations();

    }

    private void setMessageListener() {
        EMClient.getInstance().chatManager().addMessageListener(new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                KLog.d(TAG, "onMessageReceived");
                for (EMMessage message : messages) {
                    // Skips the notification when the sender is the user whose chat is open. When
                    // no chat is open the identifier is "", every sender differs from it, and
                    // every message produces a notification.
                    if (!message.getFrom().equals(sCurrentChatIdentifier)) {
                        // The entity carries the preview text, sender details and unread count
                        // that IMUtils builds from the message and its conversation.
                        IMNotificationEntity notificationEntity = IMUtils.createNotificationEntity(message);
                        NotificationManage.showIMNotification(appContext, notificationEntity);
                    }
                }
            }

            // Command, read, delivery, change and recall callbacks are intentionally ignored.
            @Override
            public void onCmdMessageReceived(List<EMMessage> list) {
            }

            @Override
            public void onMessageRead(List<EMMessage> list) {
            }

            @Override
            public void onMessageDelivered(List<EMMessage> list) {
            }

            @Override
            public void onMessageChanged(EMMessage emMessage, Object o) {
            }

            @Override
            public void onMessageRecalled(List<EMMessage> list) {
            }
        });
    }

    private void setConnectListener() {
        EMClient.getInstance().addConnectionListener(new EMConnectionListener() {
            @Override
            public void onConnected() {
                KLog.d(TAG, "已连接,onConnected");
                // Clears any stored kick-out or user-not-found status, so a later reader of
                // im_status_int no longer sees the old error. Status 0 is then posted.
                SharedPreferenceUtil.getInstance().remove("im_status_int");
                EventBus.getDefault().post(new IMStatusChangedEvent(0));
            }

            @Override
            public void onDisconnected(int errorCode) {
                // Codes not listed below leave the status at 0. For example, code 206 gives 1
                // (kicked out), code 207 gives 2 (user not found), and any other code gives 0.
                int errorStatus = 0;
                switch (errorCode) {
                    // SDK error codes that mean this client was forced offline
                    case 206:
                    case 216:
                    case 217:
                        errorStatus = IM_STATUS_KICKOUT;
                        break;
                    case 207:
                        errorStatus = IM_STATUS_USER_NOT_FOUND;
                        break;
                }

                // Only a real error is stored. A disconnect with status 0 leaves any previously
                // stored value unchanged.
                if (errorStatus != 0) {
                    SharedPreferenceUtil.getInstance().putInteger("im_status_int", errorStatus);
                }
                // An event is posted on every disconnect, including status 0, so subscribers can
                // tell connected and disconnected apart only by the callback that fired.
                EventBus.getDefault().post(new IMStatusChangedEvent(errorStatus));
            }
        });
    }

    private void setGroupListener() {
        EMClient.getInstance().groupManager().addGroupChangeListener(new EMGroupChangeListener() {
            @Override
            public void onGroupDestroyed(String groupId, String groupName) {
                KLog.d(TAG, "onGroupDestroyed");
                // The last argument is the change kind: 2 for a destroyed group, 1 for removal of
                // this user, and 3 for an auto-accepted invitation.
                EventBus.getDefault().post(new IMGroupChangedEvent(groupId, groupName, 2));
            }

            @Override
            public void onInvitationAccepted(String groupId, String inviter, String reason) {

            }

            @Override
            public void onAutoAcceptInvitationFromGroup(String groupId, String inviter, String inviteMessage) {
                KLog.d(TAG, "onAutoAcceptInvitationFromGroup");
                // The auto-accept callback supplies no group name, so the constructor without one
                // is used.
                EventBus.getDefault().post(new IMGroupChangedEvent(groupId, 3));
            }

            @Override
            public void onInvitationDeclined(String groupId, String invitee, String reason) {

            }

            @Override
            public void onUserRemoved(String groupId, String groupName) {
                KLog.d(TAG, "onUserRemoved");
                EventBus.getDefault().post(new IMGroupChangedEvent(groupId, groupName, 1));
            }

            @Override
            public void onInvitationReceived(String s, String s1, String s2, String s3) {

            }

            @Override
            public void onRequestToJoinReceived(String s, String s1, String s2, String s3) {

            }

            @Override
            public void onRequestToJoinAccepted(String s, String s1, String s2) {

            }

            @Override
            public void onRequestToJoinDeclined(String s, String s1, String s2, String s3) {

            }

            @Override
            public void onMuteListAdded(String s, List<String> list, long l) {

            }

            @Override
            public void onMuteListRemoved(String s, List<String> list) {

            }

            @Override
            public void onAdminAdded(String s, String s1) {

            }

            @Override
            public void onAdminRemoved(String s, String s1) {

            }

            @Override
            public void onOwnerChanged(String s, String s1, String s2) {

            }

            // A member joining is only logged. No event is posted for it.
            @Override
            public void onMemberJoined(String s, String s1) {
                KLog.d(TAG, "onMemberJoined");
            }

            @Override
            public void onSharedFileAdded(String s, EMMucSharedFile emMucSharedFile) {

            }

            @Override
            public void onSharedFileDeleted(String s, String s1) {

            }

            @Override
            public void onMemberExited(String s, String s1) {
            }

            @Override
            public void onAnnouncementChanged(String s, String s1) {
            }
        });
    }
}

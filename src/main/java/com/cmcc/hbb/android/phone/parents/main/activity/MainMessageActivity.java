/*
 * Builds the parents' message screen, which shows a list with two parts: fixed message-centre
 * entries at the top and the instant-messaging conversations under them. The centre rows are built
 * once, and their latest push texts are fetched again on each resume and on each matching push
 * event. The conversation rows are rebuilt from the chat client whenever messages, groups or login
 * state change, and they are always handed to the adapter through mHandler. EventBus events and
 * chat-client listeners drive the refreshes, the IM error banner and the group dialogs. The static
 * flag sIsHideGroupChat decides whether group chats appear at all.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Keep;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.SharedPreferenceUtil;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.IGroupPushMsgCallback;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.broadcastreceiver.NotificationManage;
import com.cmcc.hbb.android.phone.parents.base.event.PushMsgEvent;
import com.cmcc.hbb.android.phone.parents.base.model.BusinessExeciseModel;
import com.cmcc.hbb.android.phone.parents.base.presenter.PushMsgPresenter;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;
import com.cmcc.hbb.android.phone.parents.main.adapter.CommonBaseAdapter;
import com.cmcc.hbb.android.phone.parents.main.adapter.MsgAdapter;
import com.cmcc.hbb.android.phone.parents.main.model.CenterMsgEntity;
import com.cmcc.hbb.android.phone.parents.main.model.MsgEntity;
import com.cmcc.hbb.android.phone.parents.main.util.StudentDataUtils;
import com.cmcc.hbb.android.phone.parents.main.util.umeng.UmengEventUtils;
import com.cmcc.hbb.android.phone.parents.msgcenter.activity.BusinessExeciseActivity;
import com.cmcc.hbb.android.phone.parents.msgcenter.activity.HomeContactActivity;
import com.cmcc.hbb.android.phone.parents.msgcenter.activity.HomeNewsActivity;
import com.cmcc.hbb.android.phone.parents.msgcenter.activity.HuanxinChatActivity;
import com.cmcc.hbb.android.phone.parents.msgcenter.activity.MyLiveActivity;
import com.cmcc.hbb.android.phone.parents.msgcenter.activity.PayRecordActivity;
import com.cmcc.hbb.android.phone.parents.msgcenter.activity.PrincipalMsgboxActivity;
import com.cmcc.hbb.android.phone.parents.msgcenter.eventprocess.IMEventProcess;
import com.cmcc.hbb.android.phone.parents.msgcenter.eventprocess.IMLoginCallback;
import com.cmcc.hbb.android.phone.parents.msgcenter.presenter.ImGetParentsPresenter;
import com.cmcc.hbb.android.phone.parents.msgcenter.viewinterface.IMGroupsCallback;
import com.hx.hbb.phone.hbbcommonlibrary.event.IMGroupChangedEvent;
import com.hx.hbb.phone.hbbcommonlibrary.event.IMStatusChangedEvent;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.telvavex.hbb.android.common.reactivenetwork.ConnectivityStatus;
import com.telvavex.hbb.android.common.utils.ItemDivider;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.android.common.widget.tabbar.model.TabBarItem;
import com.telvavex.hbb.android.common.widget.tabbar.viewinterface.ITabBarListener;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.telvavex.hbb.data.im.requestentity.IMStudengsInfoParam;
import com.telvavex.hbb.data.im.responseentity.ClassStudentsEntity;
import com.telvavex.hbb.data.msgcenter.requestentity.GroupPushMsgParam;
import com.telvavex.hbb.data.msgcenter.responseentity.GroupPushMsgEntity;
import com.telvavex.hbb.domain.classmoment.models.BusinessExeciseEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers this screen with ARouter under this path, so other code can open it by path without
 * naming the class.
 */
@Route(path = "/push/history")
public class MainMessageActivity extends BaseParentsActivity {
    /**
     * Tag ids shared by the centre entries, the push-message query parameters and
     * updatePushMsgContent; a group result is matched to its row by these values.
     */
    private static final int TYPE_MSG_HOME_NEWS = 0;

    private static final int TYPE_MSG_RECOMMEND = 1;
    private static final int TYPE_MSG_HOME_CONTACT_BOOK = 2;
    private static final int TYPE_MSG_LIKE = 3;
    private static final int TYPE_MSG_PAY_RECORD = 4;
    private static final int TYPE_MSG_PRINCIPAL_MSGBOX = 5;
    private static final int TYPE_MSG_SYSTEM_MESSAGE = 6;
    /**
     * Handler message codes: one removes a single row by index, the other replaces every IM row
     * with a prepared list.
     */
    private static final int MSG_WHAT_REMOVE_DATA = 1;
    private static final int MSG_WHAT_REFRESH_IM_DATA = 2;

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.llIMExceptionTips)
    LinearLayout llIMExceptionTips;

    @BindView(R.id.tvIMReconnect)
    TextView tvIMReconnect;

    @BindView(R.id.tvIMExceptionTips)
    TextView tvIMExceptionTips;

    private ImGetParentsPresenter mGetParentsPresenter;
    private PushMsgPresenter mPushMsgPresenter;
    private ITabBarListener mIFragmentListener;
    private TabBarItem mTabBarItem;
    private MsgAdapter mAdapter;
    private LoadingDialog mLoadingDialog;

    /**
     * Starts empty; bindData sets it to the current user id, and initParams compares it with
     * GlobalConstants.userId to detect a student switch.
     */
    private String mCurrentStudentId = "";
    /**
     * When true, loadConversationList leaves out group conversations and onIMGroupChanged ignores
     * group events; it becomes false only after the class parents query returns a non-empty result
     * for the current class.
     */
    public static volatile boolean sIsHideGroupChat = true;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_main_message;
    }

    @Override
    protected void initParams() {
        super.initParams();
        tvIMReconnect.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvIMReconnect.getPaint().setAntiAlias(true);
        titleBar.addRightItem(R.string.nav_contact_teacher, R.color.sel_titlebar_right_text_color);
        mAdapter = new MsgAdapter(this);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new ItemDivider(this, R.drawable.item_divider));
        recyclerView.setAdapter(mAdapter);
        mLoadingDialog = new LoadingDialog(this);
        NotificationManage.clearAllIMNotification(this);

        // Runs only when mCurrentStudentId already holds a non-empty id that differs from
        // GlobalConstants.userId. It logs out of the chat client, starts a new IM login, clears
        // the old rows and asks again whether this class has group chats.
        if (!TextUtils.isEmpty(mCurrentStudentId) && !mCurrentStudentId.equals(GlobalConstants.userId)) {
            mCurrentStudentId = GlobalConstants.userId;
            EMClient.getInstance().logout(true);
            startIMService();
            mAdapter.clear();
            getClassParents();
        }
    }


    @Override
    protected void registerListener() {
        super.registerListener();
        // Registered here and unregistered in onDestroy, so the @Subscribe methods below receive
        // events for the whole life of the activity, not only while it is resumed.
        EventBus.getDefault().register(this);

        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int id) {
                switch (id) {
                    case R.id.right_text:
                        UmengEventUtils.onEvent(MainMessageActivity.this, "message_ContactTeacher");
                        ARouter.getInstance().build("/contact/teacher").navigation();
                        break;
                    case R.id.left_layout:
                        finish();
                        break;
                }
            }
        });

        tvIMReconnect.setOnClickListener(new ReconnectClickListener());

        // The adapter reports row actions with an int type: 2 means a tap and 1 means a delete
        // request, as handlerMsg decodes them.
        mAdapter.setOnItemOptListener(new CommonBaseAdapter.OnItemOptListener<MsgEntity>() {
            @Override
            public void onOpt(View v, MsgEntity entity, int type, int position) {
                handlerMsg(entity, type, position);
            }
        });
        mAdapter.setMsgNumChagneListener(new MsgAdapter.onMsgNumChagneListener() {
            @Override
            public void onChange(int msgNum) {
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        mCurrentStudentId = GlobalConstants.userId;
        // Both presenters are bound to the DESTROY lifecycle event, so their pending requests are
        // dropped when the activity is destroyed and their callbacks cannot touch dead views.
        mPushMsgPresenter = new PushMsgPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        mGetParentsPresenter = new ImGetParentsPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        initCenterMsgView();
        // Resets sIsHideGroupChat to true before querying, so group chats stay hidden until the
        // server confirms them.
        getClassParents();
    }

    @Override
    public void onResume() {
        super.onResume();
        // These two registrations are paired with the removals in onPause, so login results and
        // incoming messages update the list only while the screen is in the foreground.
        IMEventProcess.getInstance().register(mIMLoginCallback);
        EMClient.getInstance().chatManager().addMessageListener(mEMMessageListener);
        // Each resume reloads the centre texts, rebuilds the conversation rows and recomputes the
        // IM banner, so changes made while the screen was hidden appear again.
        getGroupPushMsg();
        refreshImConversation();
        changeIMTipsStatus();
    }

    @Override
    public void onPause() {
        super.onPause();
        IMEventProcess.getInstance().unRegister(mIMLoginCallback);
        EMClient.getInstance().chatManager().removeMessageListener(mEMMessageListener);
        // Drops pending remove and refresh messages; the refresh in onResume rebuilds the rows
        // from the chat client anyway.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no MAIN-thread event arrives while the base class
        // tears the activity down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * fixed message center entries shown at the top of the list
     */
    private void initCenterMsgView() {
        // Every centre row is wrapped with state 0, which handlerMsgClickEvent and
        // handlerMsgDeleteEvent use to tell centre rows from conversation rows. The last
        // constructor argument is the tracking event key logged on a tap.
        List<MsgEntity> datas = new ArrayList<>();
        //home news
        CenterMsgEntity newsMsg = new CenterMsgEntity(
                TYPE_MSG_HOME_NEWS,
                11,
                -1,
                R.mipmap.icon_msg_home_news,
                R.string.list_static_msg_home_news,
                R.string.list_static_msg_none_msg);
        datas.add(new MsgEntity<CenterMsgEntity>(0, newsMsg, "message_Homelandnews"));

        //home contact book
        CenterMsgEntity homeContactMsg = new CenterMsgEntity(
                TYPE_MSG_HOME_CONTACT_BOOK,
                8,
                1,
                R.mipmap.icon_msg_home_contact_book,
                R.string.list_static_msg_home_contact,
                R.string.list_static_msg_none_msg);
        datas.add(new MsgEntity<CenterMsgEntity>(0, homeContactMsg, "message_Homerelationship"));

        //like
        CenterMsgEntity like = new CenterMsgEntity(
                TYPE_MSG_LIKE,
                1,
                3,
                R.mipmap.icon_msg_like,
                R.string.list_static_msg_like,
                R.string.list_static_msg_none_msg);
        datas.add(new MsgEntity<CenterMsgEntity>(0, like, "message_Mypraise"));

        // pay record
        CenterMsgEntity payRecord = new CenterMsgEntity(
                TYPE_MSG_PAY_RECORD,
                16,
                1,
                R.drawable.icon_msg_pay_record,
                R.string.list_static_pay_record,
                R.string.list_static_msg_none_msg);
        datas.add(new MsgEntity<CenterMsgEntity>(0, payRecord, "message_PaymentNotice"));

        //principal message box
        CenterMsgEntity principalMsgbox = new CenterMsgEntity(
                TYPE_MSG_PRINCIPAL_MSGBOX,
                17,
                2,
                R.drawable.icon_msg_principal_msgbox,
                R.string.list_static_msg_principal_msgbox,
                R.string.list_static_msg_none_msg);
        datas.add(new MsgEntity<CenterMsgEntity>(0, principalMsgbox, "message_mailbox"));

        // system message
        CenterMsgEntity systemMsg = new CenterMsgEntity(
                TYPE_MSG_SYSTEM_MESSAGE,
                0,
                0,
                R.drawable.icon_msg_system_message,
                R.string.list_static_system_message,
                R.string.list_static_msg_onclick);
        datas.add(new MsgEntity<CenterMsgEntity>(0, systemMsg, ""));

        mAdapter.setCenterMsg(datas);
    }

    /**
     * get push message content
     */
    private void getGroupPushMsg() {
        // Builds one query for each of the five push-backed centre rows. The first two values of
        // each query match the type and second argument of the corresponding entry in
        // initCenterMsgView, such as 0 and 11 for home news. The adapter later matches each result
        // back to its row.
        List<GroupPushMsgParam> paramList = new ArrayList<>();
        GroupPushMsgParam params_day_msg = new GroupPushMsgParam(TYPE_MSG_HOME_NEWS, 11, "", true);
        GroupPushMsgParam params_week_msg = new GroupPushMsgParam(TYPE_MSG_HOME_CONTACT_BOOK, 8, "", true);
        GroupPushMsgParam params_like_msg = new GroupPushMsgParam(TYPE_MSG_LIKE, 1, "3", true);
        GroupPushMsgParam params_pay_remind_msg = new GroupPushMsgParam(TYPE_MSG_PAY_RECORD, 16, "1", true);
        GroupPushMsgParam params_principal_msgbox = new GroupPushMsgParam(TYPE_MSG_PRINCIPAL_MSGBOX, 17, "2", true);

        paramList.add(params_day_msg);
        paramList.add(params_week_msg);

        paramList.add(params_like_msg);
        paramList.add(params_pay_remind_msg);
        paramList.add(params_principal_msgbox);
        mPushMsgPresenter.getGroupPushMsg(paramList, new GroupPushMsgCallback());
    }

    /**
     * Rewrites the display text of the latest push message in place, before the list reaches
     * changeCenterMsgs. Only the recommend and like tags change the text; a null latest message
     * leaves the entity as the server sent it.
     */
    private void updatePushMsgContent(GroupPushMsgEntity groupPushMsgEntity) {
        PushMsgModel msgModel = groupPushMsgEntity.lastPushMsgEntity;
        if (msgModel == null) {
            return;
        }
        if (groupPushMsgEntity.tagId == TYPE_MSG_HOME_NEWS) {
        } else if (groupPushMsgEntity.tagId == TYPE_MSG_RECOMMEND) {
            // For the recommend tag, the extend field holds JSON, and the title of the parsed
            // object becomes the preview text.
            BusinessExeciseEntity busienssExeciseEntity = JsonParser.parse(msgModel.getExtend(), BusinessExeciseEntity.class);
            msgModel.setOperator_content(busienssExeciseEntity.getTitle());
        } else if (groupPushMsgEntity.tagId == TYPE_MSG_LIKE) {
            // For the like tag, the preview becomes a formatted string built around the operator's
            // name, in place of the raw content.
            msgModel.setOperator_content(getString(R.string.format_msg_like_msg, msgModel.getOperator_name()));

        } else if (groupPushMsgEntity.tagId == TYPE_MSG_PAY_RECORD) {
        } else if (groupPushMsgEntity.tagId == TYPE_MSG_PRINCIPAL_MSGBOX) {
        } else if (groupPushMsgEntity.tagId == TYPE_MSG_SYSTEM_MESSAGE) {
        }
    }

    private class GroupPushMsgCallback implements IGroupPushMsgCallback {

        @Override
        public void onSuccess(List<GroupPushMsgEntity> list) {
            // Each result is adjusted before the adapter gets the whole list, so the rows redraw
            // once with the final text.
            for (GroupPushMsgEntity entity : list) {
                updatePushMsgContent(entity);
            }
            mAdapter.changeCenterMsgs(list);
        }
    }

    /**
     * Types 2 and 1 come from the adapter's item listener; any other value is ignored.
     */
    private void handlerMsg(MsgEntity entity, int type, int position) {
        if (type == 2) {
            handlerMsgClickEvent(entity, position);
        } else if (type == 1) {
            handlerMsgDeleteEvent(entity, position);
        }
    }

    /**
     * item click  event
     *
     * @param entity
     */
    private void handlerMsgClickEvent(MsgEntity entity, int position) {
        // State 0 rows wrap a CenterMsgEntity. Any other state wraps an EMConversation, so the
        // casts on each branch depend on refreshImConversation and initCenterMsgView wrapping the
        // right kind of object.
        if (entity.getState() == 0) {
            final CenterMsgEntity centerMsgEntity = (CenterMsgEntity) entity.getMsgEntity();
            handlerCenterMsgClickEvent(centerMsgEntity, position, entity);
        } else {
            EMConversation conversation = (EMConversation) entity.getMsgEntity();
            // Marks the conversation read before the chat screen opens, and notifyItemChanged
            // redraws only this row.
            conversation.markAllMessagesAsRead();
            mAdapter.notifyItemChanged(position);
            String currentChatUser = "";
            String currentChatUserAvatar = "";
            // The peer's name and avatar come from attributes on the last message. A received
            // message holds them in the currentChatUser keys and a sent one in the display keys;
            // with no last message, both stay empty.
            EMMessage emMessage = conversation.getLastMessage();
            if (emMessage != null) {
                if (emMessage.direct() == EMMessage.Direct.RECEIVE) {
                    currentChatUser = emMessage.getStringAttribute("currentChatUser", "");
                    currentChatUserAvatar = emMessage.getStringAttribute("currentChatUserAvatar", "");
                } else {
                    currentChatUser = emMessage.getStringAttribute("displayTitle", "");
                    currentChatUserAvatar = emMessage.getStringAttribute("displayAvatar", "");
                }
            }
            // Passes the ordinal of the conversation type, so the chat screen must read it with
            // the same enum order.
            HuanxinChatActivity.showActivity(this, conversation.getType().ordinal(), conversation.conversationId(), currentChatUser, currentChatUserAvatar);
        }
    }

    private void handlerCenterMsgClickEvent(CenterMsgEntity msg, int position,final MsgEntity entity) {
        // Routes on the entry's sign field: 0 to home news, 1 to the Execise screen, 2 to
        // contacts, 3 to MyLive, 4 to payments, 5 to the principal box and 6 to system messages.
        // Every branch except 6 first logs the row's tracking event key.
        int centerMsgType = msg.sign;
        if (centerMsgType == 0) {
            UmengEventUtils.onEvent(this, entity.getUMengUrl());
            Intent intent = new Intent(this, HomeNewsActivity.class);
            startActivity(intent);
        } else if (centerMsgType == 1) {
            UmengEventUtils.onEvent(this, entity.getUMengUrl());
            Intent intent = new Intent(this, BusinessExeciseActivity.class);
            startActivity(intent);
        } else if (centerMsgType == 3) {
            UmengEventUtils.onEvent(this, entity.getUMengUrl());
            Intent intent = new Intent(this, MyLiveActivity.class);
            startActivity(intent);
        } else if (centerMsgType == 2) {
            UmengEventUtils.onEvent(this, entity.getUMengUrl());
            Intent intent = new Intent(this, HomeContactActivity.class);
            startActivity(intent);
        } else if (centerMsgType == 4) {
            UmengEventUtils.onEvent(this, entity.getUMengUrl());
            Intent intent = new Intent(this, PayRecordActivity.class);
            startActivity(intent);
        } else if (centerMsgType == 5) {
            UmengEventUtils.onEvent(this, entity.getUMengUrl());
            Intent intent = new Intent(this, PrincipalMsgboxActivity.class);
            startActivity(intent);
        } else if (centerMsgType == 6) {
            Intent intent = new Intent(this, SystemMessageActivity.class);
            startActivity(intent);
        }
    }

    /**
     * item del event
     *
     * @param entity
     */
    private void handlerMsgDeleteEvent(MsgEntity entity, int position) {
        // Only state 1 rows, which are single chats, reach the confirmation dialog; centre rows
        // (state 0) and group rows (state 2) cannot be deleted from here.
        int state = entity.getState();
        if (state == 0) {

        } else if (state == 1) {
            showDeleteConfirmDialog(((EMConversation) entity.getMsgEntity()).conversationId(), position);
        }
    }

    /**
     * Shown only beside the kick-out and logged-out banners; a tap starts a new IM login with a
     * loading dialog.
     */
    class ReconnectClickListener implements android.view.View.OnClickListener {
        @Override
        public void onClick(View v) {
            startIMService();
        }
    }

    /**
     * Keeps the class id the query was made for. Each callback returns early if
     * GlobalConstants.classId has changed since then, so a late answer for an old class cannot
     * change the group-chat flag.
     */
    private class IMGroupCallBackView implements IMGroupsCallback {
        private String mClassId;

        public IMGroupCallBackView(String classId) {
            mClassId = classId;
        }

        @Override
        public void onSuccess(List<ClassStudentsEntity> list) {
            if (!GlobalConstants.classId.equals(mClassId)) {
                return;
            }
            // A non-empty parents list turns group chats on; an empty list or a failure turns them
            // off. Each case then rebuilds the rows with the new flag.
            sIsHideGroupChat = false;
            refreshImConversation();
        }

        @Override
        public void onEmpty() {
            if (!GlobalConstants.classId.equals(mClassId)) {
                return;
            }
            sIsHideGroupChat = true;
            refreshImConversation();
        }

        @Override
        public void onFail(Throwable throwable) {
            if (!GlobalConstants.classId.equals(mClassId)) {
                return;
            }
            sIsHideGroupChat = true;
            refreshImConversation();
        }
    }

    private void getClassParents() {
        sIsHideGroupChat = true;
        // A user who has not joined this class gets no query, so group chats stay hidden.
        if (!StudentDataUtils.isAlreadyJoinClass(GlobalConstants.classId)) return;
        IMStudengsInfoParam param = new IMStudengsInfoParam(GlobalConstants.userId, GlobalConstants.classId, GlobalConstants.schoolId);
        mGetParentsPresenter.getClassParentsInfoN(param, new IMGroupCallBackView(GlobalConstants.classId));
    }

    /**
     * The chat client may call these from a background thread, so the view changes are posted to
     * the UI thread. On success the banner and dialog go away and the rows reload; on error the
     * banner is recomputed.
     */
    private IMLoginCallback mIMLoginCallback = new IMLoginCallback() {
        @Override
        public void onSuccess() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideIMExceptionTips();
                    mLoadingDialog.dismiss();
                    refreshImConversation();
                }
            });
        }

        @Override
        public void onError(int code, String message) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mLoadingDialog.dismiss();
                    changeIMTipsStatus();
                }
            });
        }
    };

    /**
     * Chooses one banner in priority order: no class means no banner, then no network, then stored
     * status 2 (user not found), then status 1 (kicked out), then a disconnected client. Only the
     * last two show the reconnect link. For example, with no network and status 1, the network
     * message is shown and the kick-out tip is not.
     */
    private void changeIMTipsStatus() {
        if (!StudentDataUtils.isAlreadyJoinClass(GlobalConstants.classId)) {
            hideIMExceptionTips();
            return;
        }

        // The IM status is kept in shared preferences under this key, with 0 as the default when
        // nothing is stored.
        int isKickOut = SharedPreferenceUtil.getInstance().getInteger("im_status_int", 0);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showNetworkError();
        } else if (isKickOut == 2) {
            showUserNotFoundError();
        } else if (isKickOut == 1) {
            showKickOutTips();
        } else if (!EMClient.getInstance().isConnected()) {
            showIMLoginOut();
        } else {
            hideIMExceptionTips();
        }
    }


    /**
     * Only new chat messages matter here; the other callbacks are left empty.
     */
    private EMMessageListener mEMMessageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> list) {
            // Only the banner change is posted to the UI thread, because refreshImConversation
            // itself hands its result to mHandler.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideIMExceptionTips();
                }
            });
            // Rebuilds the rows so new conversations and changed previews or order appear.
            refreshImConversation();
        }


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
        public void onMessageRecalled(List<EMMessage> list) {

        }

        @Override
        public void onMessageChanged(EMMessage emMessage, Object o) {

        }
    };

    private void showNetworkError() {
        llIMExceptionTips.setVisibility(View.VISIBLE);
        tvIMReconnect.setVisibility(View.GONE);
        tvIMExceptionTips.setText(R.string.page_im_network_error);
    }

    private void showUserNotFoundError() {
        llIMExceptionTips.setVisibility(View.VISIBLE);
        tvIMReconnect.setVisibility(View.GONE);
        tvIMExceptionTips.setText(R.string.page_im_user_not_found_error);
    }

    private void showKickOutTips() {
        llIMExceptionTips.setVisibility(View.VISIBLE);
        tvIMReconnect.setVisibility(View.VISIBLE);
        tvIMExceptionTips.setText(R.string.page_im_kick_out);
    }

    private void showIMLoginOut() {
        llIMExceptionTips.setVisibility(View.VISIBLE);
        tvIMReconnect.setVisibility(View.VISIBLE);
        tvIMExceptionTips.setText(R.string.page_im_login_out);
    }

    private void hideIMExceptionTips() {
        llIMExceptionTips.setVisibility(View.GONE);
    }

    /**
     * A no-argument Handler created when the activity is constructed uses the main looper, so
     * adapter changes posted through it run on the UI thread, whichever thread sends them.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_WHAT_REMOVE_DATA:
                    // arg1 holds the adapter position captured when the delete dialog was opened.
                    int index = msg.arg1;
                    mAdapter.removeAt(index);
                    break;
                case MSG_WHAT_REFRESH_IM_DATA:
                    // The cast works because refreshImConversation is the only sender of this code
                    // and always stores a List<MsgEntity>.
                    List<MsgEntity> data = (List<MsgEntity>) msg.obj;
                    mAdapter.replaceAllIMDatas(data);
                    break;
            }
        }
    };

    /**
     * Wraps group conversations as state 2 and all others as state 1. An empty or null load still
     * sends an empty list, which clears every IM row.
     */
    final void refreshImConversation() {
        List<EMConversation> data = loadConversationList();

        List<MsgEntity> temp = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (EMConversation emConversation : data) {
                EMConversation.EMConversationType conversationType = emConversation.getType();
                if (conversationType == EMConversation.EMConversationType.GroupChat) {
                    temp.add(new MsgEntity<EMConversation>(2, emConversation, ""));
                } else {
                    temp.add(new MsgEntity<EMConversation>(1, emConversation, ""));
                }
            }
        }
        Message message = mHandler.obtainMessage(MSG_WHAT_REFRESH_IM_DATA);
        message.obj = temp;
        mHandler.sendMessage(message);
    }

    final void startIMService() {
        // The loading dialog is dismissed by mIMLoginCallback on either success or error. The
        // banner is hidden first so it doesn't stay behind the dialog.
        mLoadingDialog.show(R.string.dialog_im_connecting_tips);
        hideIMExceptionTips();
        IMEventProcess.getInstance().startIMService();
    }

    /**
     * The conversation id and row position are fixed when the dialog opens and used only if the
     * user confirms.
     */
    private void showDeleteConfirmDialog(final String conversationId, final int position) {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(getString(R.string.dialog_delete_confirm))
                .setPositiveButton(getString(R.string.btn_ok), new DeleteConfirmListener(this, dialog, conversationId, position))
                .setNegativeButton(getString(R.string.btn_cancel), new DeleteCancelListener(this, dialog))
                .show();
    }

    private class DeleteCancelListener implements android.view.View.OnClickListener {
        final MainMessageActivity activity;
        final MaterialDialog dialog;

        DeleteCancelListener(MainMessageActivity activity, MaterialDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }

    private class DeleteConfirmListener implements android.view.View.OnClickListener {
        final MainMessageActivity activity;
        final MaterialDialog dialog;
        final String conversationId;
        final int position;

        DeleteConfirmListener(MainMessageActivity activity, MaterialDialog dialog, String conversationId, int position) {
            this.activity = activity;
            this.dialog = dialog;
            this.conversationId = conversationId;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The conversation is deleted from the chat client first; then the row is removed
            // through mHandler by its saved position.
            dialog.dismiss();
            //delete conversation
            EMClient.getInstance().chatManager().deleteConversation(conversationId, true);
            Message msg = activity.mHandler.obtainMessage(MSG_WHAT_REMOVE_DATA);
            msg.arg1 = position;
            activity.mHandler.sendMessage(msg);
        }
    }


    /**
     * Event type 2 shows the group-destroyed message, and every other type reaching here shows the
     * removed-from-group message. The dialog can't be dismissed by touching outside, so the user
     * must press OK, which rebuilds the rows.
     */
    private void showGroupChangedDialog(IMGroupChangedEvent event) {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setTitle(event.groupName);
        if (event.eventType == 2) {
            dialog.setMessage(R.string.im_group_destroyed);
        } else {
            dialog.setMessage(R.string.im_group_user_removed);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveButton(R.string.ok, new GroupChangedOkListener(this, dialog));
        dialog.show();
    }

    private class GroupChangedOkListener implements android.view.View.OnClickListener {
        final MainMessageActivity activity;
        final MaterialDialog dialog;

        GroupChangedOkListener(MainMessageActivity activity, MaterialDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            activity.refreshImConversation();
        }
    }

    /**
     * Each time mobile data or Wi-Fi comes back, the class's group-chat status is queried again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChanged(ConnectivityStatus status) {
        if (status == ConnectivityStatus.MOBILE_CONNECTED || status == ConnectivityStatus.WIFI_CONNECTED) {
            getClassParents();
        }
    }

    /**
     * Opens the event's jump URL and appends cms_version=1.0 unless the URL already has it. The
     * joiner is & when a ? appears after the first character and ? otherwise; for example,
     * page?id=5 becomes page?id=5&cms_version=1.0 and page becomes page?cms_version=1.0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void skipH5Pager(BusinessExeciseModel model) {
        if(TextUtils.isEmpty(model.getJump_url())){
            return;
        }
        String url =model.getJump_url();
        if (!TextUtils.isEmpty(url)&&!url.contains("cms_version=1.0")) {
            if (url.indexOf("?") > 0) {
                url += "&cms_version=1.0";
            } else {
                url += "?cms_version=1.0";
            }
        }
        PureH5Activity.showActivity(this, url, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void pushCenterMsgCome(PushMsgEvent pushMsgEvent) {
        PushMsgModel msgModel = pushMsgEvent.getMsgModel();
        int type = msgModel.getService_type();
        int sub_type = msgModel.getOperate_type();
        if (type == 7 || type == 4
                || type == 1 && sub_type == 3
                || type == 9 ||
                type == 11 || type == 8
                || type == 16 || type == 17
                ) {
            getGroupPushMsg();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onIMStatusChanged(IMStatusChangedEvent event) {
        changeIMTipsStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onIMGroupChanged(IMGroupChangedEvent event) {
        if (!sIsHideGroupChat) {
            if (event.eventType == 3) {
                refreshImConversation();
            } else {
                showGroupChangedDialog(event);
            }
        }
    }

    /**
     * Collects single chats with at least one message, newest first, then puts group conversations
     * in front. Iteration is synchronized on the client's map so it is not walked while changing.
     * Each group is inserted at index 0, so groups come out in reverse order; for groups A and B,
     * the result is B, A and then the chats.
     */
    private List<EMConversation> loadConversationList() {
        Map<String, EMConversation> allConversations = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        synchronized (allConversations) {
            for (EMConversation conversation : allConversations.values()) {
                if (conversation.getType() == EMConversation.EMConversationType.Chat && conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        try {
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<EMConversation> list = new ArrayList();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        if (!sIsHideGroupChat) {
            List<EMGroup> groups = EMClient.getInstance().groupManager().getAllGroups();
            for (EMGroup item : groups) {
                // Passing true for the last argument creates an empty conversation if none exists,
                // so each group the client knows gets a row even before it has messages.
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(item.getGroupId(),
                        EMConversation.EMConversationType.GroupChat,
                        true);
                list.add(0, conversation);
            }
        }
        return list;
    }

    /**
     * Sorts in descending order by last message time. For times 100 and 200, compare(100, 200)
     * returns 1, so the conversation at 200 comes first; equal times return 0 and keep their
     * order, because Collections.sort is stable.
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });
    }
}

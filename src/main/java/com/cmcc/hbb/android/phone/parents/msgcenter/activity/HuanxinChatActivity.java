/*
 * Chat screen for one Hyphenate conversation, either single or group, chosen by intent extras.
 * bindData opens the conversation from the local store, fills the list and configures voice
 * recording. Sent, received and history messages all reach the RecyclerView through mHandler on
 * the main thread, which re-reads the conversation, swaps adapter data and scrolls; refreshData
 * collapses bursts into one queued refresh. onResume and onPause pair up the SDK message listener
 * and the IM login callback, while an error bar tracks network and IM state. Helper listener
 * classes in this package call back into fields and methods kept package-visible for them.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Keep;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.SharedPreferenceUtil;
import com.cmcc.hbb.android.phone.commonalbum.album.AlbumMediaActivity;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.broadcastreceiver.NotificationManage;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.main.util.StudentDataUtils;
import com.cmcc.hbb.android.phone.parents.msgcenter.adapter.HuanxinChatAdapter;
import com.cmcc.hbb.android.phone.parents.msgcenter.eventprocess.IMEventProcess;
import com.cmcc.hbb.android.phone.parents.msgcenter.eventprocess.IMLoginCallback;
import com.cmcc.hbb.android.phone.parents.msgcenter.utils.HuanXinHelper;
import com.hx.hbb.phone.hbbcommonlibrary.audio.AudioPlayManager;
import com.hx.hbb.phone.hbbcommonlibrary.audio.AudioRecordManager;
import com.hx.hbb.phone.hbbcommonlibrary.audio.IAudioRecordListener;
import com.hx.hbb.phone.hbbcommonlibrary.event.IMGroupChangedEvent;
import com.hx.hbb.phone.hbbcommonlibrary.event.IMStatusChangedEvent;
import com.hx.hbb.phone.hbbcommonlibrary.model.BottomMenuItem;
import com.hx.hbb.phone.hbbcommonlibrary.window.BottomMenuPopupWindow;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.telvavex.hbb.android.common.permission.RecordAudioTest;
import com.telvavex.hbb.android.common.utils.FileUtils;
import com.telvavex.hbb.android.common.utils.KLog;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.android.common.utils.ScrollShowBtnUtil;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.android.common.widget.pullloadhistory.LoadMoreRecylerContainer;
import com.telvavex.hbb.android.common.widget.pullloadhistory.LoadMoreRecylerHandler;
import com.jakewharton.rxbinding.view.RxView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class HuanxinChatActivity extends BaseParentsActivity {

    private static final String PARAM_TO_CHAT_USER_NAME = "to_chat_user_name";
    private static final String PARAM_CONVERSATION_TYPE = "conversation_type";
    private static final String PARAM_CURRENT_CHAT_USER = "current_chat_user";
    private static final String PARAM_CURRENT_CHAT_USER_AVATAR = "current_chat_user_avatar";
    /**
     * Seek values carried in arg1 of a refresh message. SEEK_TO_LAST_POS becomes the last row.
     * SEEK_TO_NONE fails the handler's range check, so the list keeps its position.
     */
    private static final int SEEK_TO_LAST_POS = -1;
    private static final int SEEK_TO_NONE = -2;

    /**
     * Codes handled by mHandler. DeleteMessageClickListener and EditTextClickListener post the raw
     * numbers 2 and 3, so these values must stay in step with them.
     */
    private static final int MSG_WHAT_REFRESH_DATA_SEEK_TO = 1;
    private static final int MSG_WHAT_REMOVE_DATA = 2;
    private static final int MSG_WHAT_SCROLL_TO_END = 3;
    private static final int MSG_WHAT_ADD_HISTORY_DATA = 4;

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.tvIMReconnect)
    TextView tvIMReconnect;
    @BindView(R.id.ivAudio)
    ImageView ivAudio;
    @BindView(R.id.btnAudio)
    Button btnAudio;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llIMExceptionTips)
    LinearLayout llIMExceptionTips;
    @BindView(R.id.loadMoreRecylerContainer)
    LoadMoreRecylerContainer loadMoreRecylerContainer;
    @BindView(R.id.llCenter)
    LinearLayout llCenter;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.tvIMExceptionTips)
    TextView tvIMExceptionTips;
    @BindView(R.id.rlContainer)
    RelativeLayout rlContainer;

    /**
     * Starts as 40 dp and is converted to pixels once in initParams. It is later used as the top
     * offset when older messages are prepended.
     */
    private int mShowOneItemHeight = 40;

    private LinearLayoutManager mLinearLayoutManager;

    private HuanxinChatAdapter mAdapter;
    /**
     * Package-visible so DeleteMessageClickListener can remove messages through it. It stays null
     * until bindData runs initConversation, and onResume and the handler rely on it being set.
     */
    EMConversation mConversation;
    private EMConversation.EMConversationType mConversationType;

    private LoadingDialog mLoadingDialog;

    /** IM登录后承载消息主体,当ConversationType是EMConversationType。Chat时,是消息发送人环信账号identifier.当
     * ConversationType是EMConversationType.GroupChat时,是群ID */
    private String mToChatUserName;
    /** 真实聊天对象,若ConversationType是EMConversationType.Chat,string就是真实用户名.若ConversationType是
     * EMConversationType.GroupChat,string就是正在群聊天的用户即app内的真实用户名 */
    private String mCurrentChatUser;
    private String mCurrentChatUserAvatar;

    /**
     * Caches a successful recording probe. onResume resets it to false, so a permission revoked
     * while the screen was in the background is caught by the next probe.
     */
    boolean mHasRecordPermission = false;

    /**
     * conversationType is an ordinal of EMConversation.EMConversationType, which initParams
     * decodes back into the enum.
     */
    public static void showActivity(Context context, int conversationType,
            String toChatUserName,
            String currentChatUser, String currentChatUserAvatar) {
        context.startActivity(getIntent(context, conversationType, toChatUserName, currentChatUser,
                currentChatUserAvatar));
    }

    /**
     * Builds the launch intent without starting it. showActivity reuses it, and so can callers
     * that need an Intent object.
     */
    public static Intent getIntent(Context context, int conversationType,
            String toChatUserName, String currentChatUser,
            String currentChatUserAvatar) {
        Intent intent = new Intent(context, HuanxinChatActivity.class);
        intent.putExtra(PARAM_CONVERSATION_TYPE, conversationType);
        intent.putExtra(PARAM_TO_CHAT_USER_NAME, toChatUserName);
        intent.putExtra(PARAM_CURRENT_CHAT_USER, currentChatUser);
        intent.putExtra(PARAM_CURRENT_CHAT_USER_AVATAR, currentChatUserAvatar);
        return intent;
    }

    @Override protected int onLayoutInflater() {
        return R.layout.activity_chat;
    }

    @Override protected void initParams() {
        Intent intent = getIntent();
        mToChatUserName = intent.getStringExtra(PARAM_TO_CHAT_USER_NAME);
        // The ordinal indexes values() directly, so a number outside the enum's range throws
        // ArrayIndexOutOfBoundsException. A missing extra falls back to Chat.
        mConversationType = EMConversation.EMConversationType.values()[intent.getIntExtra(
                PARAM_CONVERSATION_TYPE, EMConversation.EMConversationType.Chat.ordinal())];
        mCurrentChatUser = intent.getStringExtra(PARAM_CURRENT_CHAT_USER);
        mCurrentChatUserAvatar = intent.getStringExtra(PARAM_CURRENT_CHAT_USER_AVATAR);
        // Overwrites the dp value with pixels in place, so running this twice on one instance
        // would scale it twice.
        mShowOneItemHeight = ScreenUtils.dip2px(this, mShowOneItemHeight);
        // Publishes the open chat's id in a static field. onPause resets it to an empty string.
        HuanXinHelper.sCurrentChatIdentifier = mToChatUserName;
    }

    @Override protected void initViews(Bundle savedInstanceState) {
        // 监听控件的值自己添加listener
        ScrollShowBtnUtil.addLayoutListener(llCenter, llBottom, 0);

        // Placeholder title; both branches below replace it straight away.
        titleBar.setTitle(mToChatUserName);
        // A group title comes from the SDK's local group cache. When the group is not cached, a
        // generic class-group title is shown and the group is requested from the server in the
        // background.
        if (mConversationType == EMConversation.EMConversationType.GroupChat) {
            EMGroup emGroup = EMClient.getInstance().groupManager().getGroup(mToChatUserName);
            if (emGroup != null) {
                titleBar.setTitle(emGroup.getGroupName());
            } else {
                titleBar.setTitle(
                        getString(R.string.format_list_title_group_chat, GlobalConstants.className));
                asyncGetGroupFromServer();
            }
        } else {
            titleBar.setTitle(mCurrentChatUser);
        }

        tvIMReconnect.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 下划线
        tvIMReconnect.getPaint().setAntiAlias(true);// 抗锯齿

        mAdapter = new HuanxinChatAdapter(this, mConversationType);
        // Only single chats get a partner avatar from the intent here.
        if (mConversationType == EMConversation.EMConversationType.Chat) {
            mAdapter.updateChatUserAvatar(mCurrentChatUserAvatar);
        }
        mLinearLayoutManager = new LinearLayoutManager(this);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        RecycleViewDivider decor = new RecycleViewDivider(this, 10.0F);
        recyclerView.addItemDecoration(decor);
        recyclerView.setAdapter(mAdapter);

        mLoadingDialog = new LoadingDialog(this);
    }

    @Override protected void registerListener() {
        // Registered here and unregistered only in onDestroy, so IM status and group events are
        // delivered even while the screen is paused.
        EventBus.getDefault().register(this);

        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override public void onItemClick(ColorTitleBar titleBar, int id) {
                if (id == R.id.left_layout) {
                    finish();
                }
            }
        });

        tvIMReconnect.setOnClickListener(new ReconnectClickListener(this));

        loadMoreRecylerContainer.setLoadMoreHandler(new LoadMoreRecylerHandler() {
            @Override public void onLoadMore() {
                // The history load runs on the main thread 500 ms after the pull. onPause's
                // removeCallbacksAndMessages drops a load that is still pending.
                mHandler.postDelayed(new Runnable() {
                    @Override public void run() {
                        loadMoreData();
                    }
                }, 500);
            }
        });

        // throttleFirst passes the first tap and ignores further taps within the next 1000 ms, so
        // a quick double tap sends the text once.
        RxView.clicks(tvSend).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override public void call(Void aVoid) {
                        sendTextMessage(etContent.getText().toString());
                    }
                });

        etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus schedules the same delayed scroll-to-end that a click on the field
                // does.
                if (hasFocus) {
                    mHandler.sendEmptyMessageDelayed(MSG_WHAT_SCROLL_TO_END, 50);
                }
            }
        });
        etContent.setOnClickListener(new EditTextClickListener(this));
        etContent.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When StringUtils.isBlank reports the current text blank, the send button is
                // disabled; otherwise it is enabled, on every text change.
                if (StringUtils.isBlank(etContent.getText().toString())) {
                    tvSend.setEnabled(false);
                } else {
                    tvSend.setEnabled(true);
                }
            }

            @Override public void afterTextChanged(Editable editable) {
            }
        });

        ivAudio.setOnClickListener(new AudioToggleClickListener(this));
        btnAudio.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // With neither a cached nor a freshly probed permission, a press opens the
                    // settings dialog. The event is rewritten to ACTION_CANCEL, so the switch
                    // below never starts a recording for it.
                    if (!mHasRecordPermission && !hasRecordAudioPermission()) {
                        showSettingDialog(R.string.permission_record_audio_denied);
                        event.setAction(MotionEvent.ACTION_CANCEL);
                    }
                }
                // DOWN restyles the button and starts recording. UP restores it, then stops and
                // releases the recorder. MOVE chooses between cancel and continue depending on
                // where the finger is.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        btnAudio.setBackgroundResource(R.drawable.shape_im_btn_voice_pressed_bg);
                        btnAudio.setText(R.string.im_release_end);
                        AudioRecordManager.getInstance(HuanxinChatActivity.this).startRecord();
                        break;
                    case MotionEvent.ACTION_UP:
                        btnAudio.setBackgroundResource(R.drawable.shape_im_btn_voice_normal_bg);
                        btnAudio.setText(R.string.im_please_to_talk);
                        AudioRecordManager.getInstance(HuanxinChatActivity.this).stopRecord();
                        AudioRecordManager.getInstance(HuanxinChatActivity.this).destroyRecord();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (isAudioRecordCancelled(v, event)) {
                            AudioRecordManager.getInstance(HuanxinChatActivity.this)
                                    .willCancelRecord();
                        } else {
                            AudioRecordManager.getInstance(HuanxinChatActivity.this)
                                    .continueRecord();
                        }
                        break;
                }
                // Returning false lets the Button's own touch handling run, and a clickable Button
                // goes on receiving the MOVE and UP events of the gesture.
                return false;
            }
        });
        ivImg.setOnClickListener(new PermissionImageClickListener(this));
        // Resend opens a bottom menu and delete opens a confirm dialog. Any other operation type
        // is ignored.
        mAdapter.setOnItemOptListener(new HuanxinChatAdapter.OnItemOptListener() {
            @Override public void onOpt(EMMessage emMessage, int messageType, int position) {
                // 2: 重发失败的消息, 3: 删除消息
                if (messageType == HuanxinChatAdapter.OPT_TYPE_RESEND) {
                    showConfirmResendPopWin(emMessage, position);
                } else if (messageType == HuanxinChatAdapter.OPT_TYPE_DELETE) {
                    showConfirmDialog(emMessage.getMsgId(), position);
                }
            }
        });
    }

    /**
     * initConversation must run first, because the queued refresh and onResume both read
     * mConversation.
     */
    @Override protected void bindData() {
        initConversation();
        refreshData(SEEK_TO_LAST_POS);
        initAudioRecordManager();
    }

    @Override protected void onNewIntent(Intent intent) {
        String toChatUserName = intent.getStringExtra(PARAM_TO_CHAT_USER_NAME);
        // The same chat id keeps this instance. A different id, or a missing one, finishes this
        // screen and starts a new one with the incoming intent.
        if (mToChatUserName.equals(toChatUserName)) {
            super.onNewIntent(intent);
        } else {
            finish();
            startActivity(intent);
        }
    }

    @Override protected void onResume() {
        super.onResume();
        changeIMTipsStatus();
        mHasRecordPermission = false;

        IMEventProcess.getInstance().register(mIMLoginCallback);
        EMClient.getInstance().chatManager().addMessageListener(mEMMessageListener);
        // Messages that arrive while paused are not seen by the listener, which onPause removes.
        // An unread count above zero therefore triggers one refresh that scrolls to the end.
        if (mConversation.getUnreadMsgCount() > 0) {
            refreshData(SEEK_TO_LAST_POS);
        }
        // Clears system notifications that belong to this chat id.
        NotificationManage.clearAllIMNotification(this, mToChatUserName);
    }

    @Override protected void onPause() {
        super.onPause();
        // Set back to empty so the static id no longer names this chat once it leaves the
        // foreground.
        HuanXinHelper.sCurrentChatIdentifier = "";
        hideSoftInput();
        etContent.clearFocus();
        IMEventProcess.getInstance().unRegister(mIMLoginCallback);
        EMClient.getInstance().chatManager().removeMessageListener(mEMMessageListener);
        AudioPlayManager.getInstance().stopPlay();
        // Drops queued refreshes, scrolls and delayed history loads. Because of that,
        // refreshData's hasMessages check starts from an empty queue after resume.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * On each touch down, a tap outside the focused text field's vertical band hides the keyboard
     * and clears focus. The event is then dispatched as usual either way.
     */
    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isHideInput(v, ev)) {
                hideSoftInput();
                etContent.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 22: 相册选图的请求码
        if (resultCode == Activity.RESULT_OK && requestCode == 22) {
            // Only the first selected path is sent. A missing or empty "output_list" sends
            // nothing.
            ArrayList<String> resultList = data.getStringArrayListExtra("output_list");
            if (resultList != null && resultList.size() > 0) {
                sendImageMessage(resultList.get(0));
            }
        }
    }

    /**
     * Passing true as the third argument opens the conversation, creating it if it does not exist
     * yet, so mConversation is non-null afterwards.
     */
    private void initConversation() {
        mConversation = EMClient.getInstance()
                .chatManager()
                .getConversation(mToChatUserName, mConversationType, true);
        mConversation.markAllMessagesAsRead();

        List<EMMessage> msgs = mConversation.getAllMessages();
        int msgCount = msgs != null ? msgs.size() : 0;
        // Tops up memory to 20 messages from the local DB when fewer are loaded but more are
        // stored. For example, 5 in memory out of 100 stored loads 15 older ones before the oldest
        // id. With nothing loaded, msgId stays null.
        if (msgCount < mConversation.getAllMsgCount() && msgCount < 20) {
            String msgId = null;
            if (msgs != null && msgs.size() > 0) {
                msgId = msgs.get(0).getMsgId();
            }
            mConversation.loadMoreMsgFromDB(msgId, 20 - msgCount);
        }

    }

    /**
     * Created during field initialisation on the main thread, so every message here is handled on
     * the main thread. Background callbacks can therefore update the list safely by posting here.
     */
    Handler mHandler = new Handler() {

        // Re-reads the whole in-memory list and marks it all read. For groups it first lets the
        // adapter record the newest received messages, then replaces the adapter data.
        private void refresh() {
            List<EMMessage> allMessages = mConversation.getAllMessages();
            mConversation.markAllMessagesAsRead();
            if (mConversation.getType() == EMConversation.EMConversationType.GroupChat) {
                mAdapter.addOrUpdateNewestReceivedGroupMsgs(allMessages);
            }
            mAdapter.swapData(allMessages);
        }

        @Override public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_WHAT_REFRESH_DATA_SEEK_TO:
                    refresh();
                    int seekTo = msg.arg1;
                    // For example, with 30 rows −1 becomes 29 and the list scrolls there.
                    // SEEK_TO_NONE, any out-of-range value, or an empty list (−1 stays below 0)
                    // skips the scroll.
                    if (seekTo == SEEK_TO_LAST_POS) {
                        seekTo = mAdapter.getItemCount() - 1;
                    }
                    if (seekTo >= 0 && seekTo <= mAdapter.getItemCount() - 1) {
                        mLinearLayoutManager.scrollToPosition(seekTo);
                    }
                    break;
                case MSG_WHAT_REMOVE_DATA:
                    int seekRemoveTo = msg.arg1;
                    // The position comes from the delete dialog; the conversation has already
                    // dropped the message by then.
                    mAdapter.removeAt(seekRemoveTo);
                    break;
                case MSG_WHAT_SCROLL_TO_END:
                    mLinearLayoutManager.scrollToPosition(mAdapter.getItemCount() - 1);
                    break;
                case MSG_WHAT_ADD_HISTORY_DATA:
                    // Unchecked cast; msg.obj is set only by loadMoreData, to the list the SDK
                    // returned.
                    List<EMMessage> messages = (List<EMMessage>) msg.obj;
                    mAdapter.addTopAll(messages);
                    if (messages != null && messages.size() > 0) {
                        // After N older messages are prepended, row N+1 is placed
                        // mShowOneItemHeight pixels below the top. For example, 20 loaded messages
                        // put row 21 there instead of leaving the list at row 0.
                        mLinearLayoutManager.scrollToPositionWithOffset(messages.size() + 1,
                                mShowOneItemHeight);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    //---------------------- 接收环信消息 ----------------------//
    private EMMessageListener mEMMessageListener = new EMMessageListener() {
        // UI work is moved off the SDK callback with runOnUiThread and mHandler. Each message is
        // matched to this chat by sender, by recipient or by conversation id.
        @Override public void onMessageReceived(List<EMMessage> messages) {
            runOnUiThread(new Runnable() {
                @Override public void run() {
                    hideIMExceptionTips();
                }
            });
            for (EMMessage message : messages) {
                EMMessage.ChatType chatType = message.getChatType();
                String username = null;
                // Group messages are addressed to the group id, and single messages come from the
                // partner, so the field that holds the chat id depends on the type.
                if (chatType == EMMessage.ChatType.GroupChat) {
                    username = message.getTo();
                } else {
                    username = message.getFrom();
                }
                if (username.equals(mToChatUserName) || message.getTo().equals(mToChatUserName)
                        || message.conversationId().equals(mToChatUserName)) {
                    // Marked read at once, so the unread count stays at zero while this chat is
                    // open.
                    mConversation.markMessageAsRead(message.getMsgId());
                    final EMMessage receivedMessage = message;
                    runOnUiThread(new Runnable() {
                        @Override public void run() {
                            updateChatUserInfoByReceivedMsg(receivedMessage);
                        }
                    });
                    // Called once per matching message. refreshData returns early while a refresh
                    // is still queued, so a batch arriving faster than the handler runs yields a
                    // single refresh.
                    refreshData(SEEK_TO_LAST_POS);
                }
            }
        }

        @Override public void onCmdMessageReceived(List<EMMessage> messages) {

        }

        @Override public void onMessageRead(List<EMMessage> messages) {

        }

        @Override public void onMessageDelivered(List<EMMessage> messages) {

        }

        @Override public void onMessageRecalled(List<EMMessage> messages) {

        }

        @Override public void onMessageChanged(EMMessage message, Object change) {

        }
    };

    /**
     * Probes recording with RecordAudioTest and stores the result in mHasRecordPermission. Any
     * Throwable counts as denied and leaves the cached flag as it was.
     */
    final boolean hasRecordAudioPermission() {
        RecordAudioTest test = new RecordAudioTest();
        try {
            mHasRecordPermission = test.test();
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
        return mHasRecordPermission;
    }

    /**
     * The dialog is set non-cancelable, so only its two buttons close it: one opens permission
     * settings, the other just dismisses it.
     */
    final void showSettingDialog(@StringRes int messageResId) {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(messageResId)
                .setPositiveButton(R.string.permission_button_setting,
                        new OpenSettingClickListener(this, dialog))
                .setNegativeButton(R.string.permission_button_cancel,
                        new DismissDialogClickListener(this, dialog))
                .setCanCelable(false)
                .show();
    }

    /**
     * Request code 22 must match the check in onActivityResult, otherwise the picked image is
     * never sent.
     */
    final void selectImg() {
        Intent intent = new Intent(this, AlbumMediaActivity.class);
        intent.putExtra("mode", 1);
        startActivityForResult(intent, 22);
    }

    /**
     * 判断是否取消录音
     */
    private boolean isAudioRecordCancelled(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Recording cancels once the finger moves past the button's left or right edge, or more
        // than 40 px above its top; moving below never cancels. For example, with the button top
        // at 1500, rawY 1459 cancels and 1461 continues.
        if (event.getRawX() < location[0]
                || event.getRawX() > location[0] + view.getWidth()
                || event.getRawY() < location[1] - 40) {
            return true;
        }
        return false;
    }

    /*
     * 初始化录音管理器
     */
    private void initAudioRecordManager() {
        AudioRecordManager.getInstance(this).setMaxVoiceDuration(60);
        // Creates the directory first so the path handed to the recorder already exists.
        File directory = FileUtils.getFilePath(this, "im_audio");
        if (!directory.exists()) {
            directory.mkdirs();
        }
        AudioRecordManager.getInstance(this).setAudioSavePath(directory.getAbsolutePath());
        // The recorder's callbacks drive a full-screen popup. initTipView creates it, and each
        // set*TipView method checks that the window exists before restyling it. destroyTipView
        // dismisses it and drops every view reference.
        AudioRecordManager.getInstance(this).setAudioRecordListener(new IAudioRecordListener() {

            private PopupWindow mRecordWindow;
            private ImageView mStateIV;
            private TextView mStateTV;
            private TextView mTimerTV;

            @Override
            public void initTipView() {
                View view = View.inflate(HuanxinChatActivity.this, R.layout.popup_im_audio_layout,
                        null);
                mStateIV = (ImageView) view.findViewById(R.id.rc_audio_state_image);
                mStateTV = (TextView) view.findViewById(R.id.rc_audio_state_text);
                mTimerTV = (TextView) view.findViewById(R.id.rc_audio_timer);
                mRecordWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                // Shown centred over rlContainer at full width and height.
                mRecordWindow.showAtLocation(rlContainer, Gravity.CENTER, 0, 0);
                mRecordWindow.setFocusable(true);
                mRecordWindow.setOutsideTouchable(false);
                mRecordWindow.setTouchable(false);
            }

            @Override
            public void setTimeoutTipView(int counter) {
                if (mRecordWindow != null) {
                    mStateIV.setVisibility(View.GONE);
                    mStateTV.setVisibility(View.VISIBLE);
                    mStateTV.setText(R.string.im_voice_rec);
                    mStateTV.setBackgroundResource(
                            R.drawable.shape_round_corner_voice_transparent_style);
                    // The countdown value is shown as a plain number.
                    mTimerTV.setText(String.format("%s", counter));
                    mTimerTV.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void setRecordingTipView() {
                if (mRecordWindow != null) {
                    mStateIV.setVisibility(View.VISIBLE);
                    mStateIV.setImageResource(R.drawable.ic_volume_1);
                    mStateTV.setVisibility(View.VISIBLE);
                    mStateTV.setText(R.string.im_voice_rec);
                    mStateTV.setBackgroundResource(
                            R.drawable.shape_round_corner_voice_transparent_style);
                    mTimerTV.setVisibility(View.GONE);
                }
            }

            @Override
            public void setAudioShortTipView() {
                if (mRecordWindow != null) {
                    mStateIV.setImageResource(R.drawable.ic_volume_wraning);
                    mStateTV.setText(R.string.im_voice_short);
                }
            }

            @Override
            public void setCancelTipView() {
                if (mRecordWindow != null) {
                    mTimerTV.setVisibility(View.GONE);
                    mStateIV.setVisibility(View.VISIBLE);
                    mStateIV.setImageResource(R.drawable.ic_volume_cancel);
                    mStateTV.setVisibility(View.VISIBLE);
                    mStateTV.setText(R.string.im_voice_cancel);
                    mStateTV.setBackgroundResource(R.drawable.shape_round_corner_voice_style);
                }
            }

            @Override
            public void destroyTipView() {
                if (mRecordWindow != null) {
                    mRecordWindow.dismiss();
                    mRecordWindow = null;
                    mStateIV = null;
                    mStateTV = null;
                    mTimerTV = null;
                }
            }

            @Override
            public void onStartRecord() {

            }

            @Override
            public void onFinish(Uri audioPath, int duration) {
                // The button is reset here as well as in the touch handler, so it looks idle even
                // when recording ends on its own. The message is sent only if the recorded file
                // exists.
                btnAudio.setBackgroundResource(R.drawable.shape_im_btn_voice_normal_bg);
                btnAudio.setText(R.string.im_please_to_talk);
                File file = new File(audioPath.getPath());
                if (file.exists()) {
                    sendVoiceMessage(file.getAbsolutePath(), duration);
                }
            }

            @Override
            public void onAudioDBChanged(int db) {
                // Each step of 5 selects the next icon. For example, 0–4 gives ic_volume_1, 12
                // gives ic_volume_3, and 35 or more gives ic_volume_8; negatives divide to 0.
                switch (db / 5) {
                    case 0:
                        mStateIV.setImageResource(R.drawable.ic_volume_1);
                        break;
                    case 1:
                        mStateIV.setImageResource(R.drawable.ic_volume_2);
                        break;
                    case 2:
                        mStateIV.setImageResource(R.drawable.ic_volume_3);
                        break;
                    case 3:
                        mStateIV.setImageResource(R.drawable.ic_volume_4);
                        break;
                    case 4:
                        mStateIV.setImageResource(R.drawable.ic_volume_5);
                        break;
                    case 5:
                        mStateIV.setImageResource(R.drawable.ic_volume_6);
                        break;
                    case 6:
                        mStateIV.setImageResource(R.drawable.ic_volume_7);
                        break;
                    default:
                        mStateIV.setImageResource(R.drawable.ic_volume_8);
                        break;
                }
            }
        });
    }

    /**
     * AudioToggleClickListener picks a direction from btnAudio.isShown, so these two methods must
     * keep the button and the field in opposite states.
     */
    final void showAudioButton() {
        btnAudio.setVisibility(View.VISIBLE);
        etContent.setVisibility(View.GONE);
        ivAudio.setImageResource(R.drawable.ic_cheat_keyboard);
    }

    final void hideAudioButton() {
        btnAudio.setVisibility(View.GONE);
        etContent.setVisibility(View.VISIBLE);
        ivAudio.setImageResource(R.drawable.ic_cheat_voice);
    }

    /**
     * Only a focused EditText counts, and only the vertical position is compared, in window
     * coordinates. For example, with the field spanning y 1800–1900, a tap at 1850 keeps the
     * keyboard and a tap at 1700 hides it.
     */
    private boolean isHideInput(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            if (ev.getY() > top && ev.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Results of startIMService's reconnect. Both outcomes dismiss the loading dialog on the main
     * thread. Success hides the tip bar, and failure derives it again from the current state.
     */
    private IMLoginCallback mIMLoginCallback = new IMLoginCallback() {
        @Override public void onSuccess() {
            runOnUiThread(new Runnable() {
                @Override public void run() {
                    hideIMExceptionTips();
                    mLoadingDialog.dismiss();
                }
            });
        }

        @Override public void onError(int code, String message) {
            runOnUiThread(new Runnable() {
                @Override public void run() {
                    mLoadingDialog.dismiss();
                    changeIMTipsStatus();
                }
            });
        }
    };

    /**
     * Checks run in order: a user not in a class hides the bar, then no network, then status 2 for
     * user not found, then status 1 for kick-out, then a connected client hides it, and otherwise
     * the logged-out tip is shown.
     */
    private void changeIMTipsStatus() {
        // 未加入班级的和IM状态正常的，隐藏IM异常提示条
        if (!StudentDataUtils.isAlreadyJoinClass(GlobalConstants.classId)) {
            hideIMExceptionTips();
            return;
        }
        // Read from shared preferences under "im_status_int"; the default 0 falls through to the
        // connection check.
        int status = SharedPreferenceUtil.getInstance().getInteger("im_status_int", 0);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showNetworkError();
        } else if (status == 2) {
            showUserNotFoundError();
        } else if (status == 1) {
            showKickOutTips();
        } else if (EMClient.getInstance().isConnected()) {
            hideIMExceptionTips();
        } else {
            showIMLoginOut();
        }
    }

    /**
     * The network and user-not-found tips hide the reconnect link. The kick-out and logged-out
     * tips show it.
     */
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
     * Returns early while a refresh is still queued, so the queued seek value wins. For example, a
     * SEEK_TO_NONE queued by a send callback means a SEEK_TO_LAST_POS request right after it does
     * not scroll.
     */
    private void refreshData(int seek) {
        if (mHandler.hasMessages(MSG_WHAT_REFRESH_DATA_SEEK_TO)) {
            return;
        }
        Message msg = mHandler.obtainMessage(MSG_WHAT_REFRESH_DATA_SEEK_TO);
        msg.arg1 = seek;
        mHandler.sendMessage(msg);
    }

    /**
     * Loads up to 20 messages older than the first one in memory, using an empty id when the
     * conversation is empty. A full page of 20 tells the container more may follow; fewer or none
     * ends paging.
     */
    private void loadMoreData() {

        String messageId = "";
        if (mConversation.getAllMessages().size() > 0) {
            EMMessage message = mConversation.getAllMessages().get(0);
            messageId = message.getMsgId();
        }

        List<EMMessage> historyMessages = mConversation.loadMoreMsgFromDB(messageId, 20);
        if (historyMessages.size() > 0) {
            // The list is handed to the handler, which prepends it to the adapter and adjusts the
            // scroll.
            Message msg = mHandler.obtainMessage(MSG_WHAT_ADD_HISTORY_DATA);
            msg.obj = historyMessages;
            mHandler.sendMessage(msg);
            if (historyMessages.size() != 20) {
                loadMoreRecylerContainer.loadMoreFinish(false);
            } else {
                loadMoreRecylerContainer.loadMoreFinish(true);
            }
        } else {
            loadMoreRecylerContainer.loadMoreFinish(false);
        }
    }

    /**
     * The loading dialog is dismissed by mIMLoginCallback, which is registered only between
     * onResume and onPause.
     */
    final void startIMService() {
        mLoadingDialog.show(R.string.dialog_im_connecting_tips);
        hideIMExceptionTips();
        IMEventProcess.getInstance().startIMService();
    }

    /**
     * The menu's click callback resets the message's time to now and its status to CREATE. It then
     * sends the message through sendMessage, so attributes and the status callback are applied
     * again.
     */
    private void showConfirmResendPopWin(final EMMessage message, final int pos) {
        BottomMenuPopupWindow pop = new BottomMenuPopupWindow(this);
        pop.setMunuItem(new BottomMenuItem(R.string.action_im_resend, R.color.primaryColor),
                new BottomMenuItem(R.string.action_im_cancel, R.color.primaryColor));
        pop.setOnItemClickListener(new BottomMenuPopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick() {
                message.setMsgTime(System.currentTimeMillis());
                message.setStatus(EMMessage.Status.CREATE);
                sendMessage(message);
            }
        });
        hideSoftInput();
        pop.showPopupWindow(titleBar);
    }

    /**
     * The positive button deletes the message and its row; the negative button only closes the
     * dialog.
     */
    private void showConfirmDialog(final String msgId, final int position) {
        MaterialDialog dialog = new MaterialDialog(HuanxinChatActivity.this);
        dialog.setMessage(getString(R.string.dialog_delete_confirm))
                .setPositiveButton(getString(R.string.btn_ok),
                        new DeleteMessageClickListener(this, dialog, msgId, position))
                .setNegativeButton(getString(R.string.btn_cancel),
                        new CancelDialogClickListener(this, dialog))
                .show();
    }

    /**
     * Empty text shows a toast and sends nothing. Otherwise the field is cleared before the
     * message is built.
     */
    private void sendTextMessage(String content) {
        if (TextUtils.isEmpty(content)) {
            SingletonToastUtils.showToast(R.string.toast_msg_im_content_empty);
            return;
        }
        etContent.setText("");
        sendMessage(EMMessage.createTxtSendMessage(content, mToChatUserName));
    }

    protected void sendVoiceMessage(String filePath, int length) {
        sendMessage(EMMessage.createVoiceSendMessage(filePath, length, mToChatUserName));
    }

    private void sendImageMessage(String imagePath) {
        sendMessage(EMMessage.createImageSendMessage(imagePath, false, mToChatUserName));
    }

    /**
     * Text, voice, image and resent messages all pass through here. Group sends get the GroupChat
     * type, while single sends carry the partner's name and avatar. Every message then carries the
     * sender's name, avatar, relation and device type; ParentConstant.currentActiveStudent must be
     * set, because its relation is read.
     */
    private void sendMessage(EMMessage message) {
        if (message == null) {
            return;
        }

        EMMessage.ChatType chatType = EMMessage.ChatType.Chat;
        if (mConversationType == EMConversation.EMConversationType.GroupChat) {
            chatType = EMMessage.ChatType.GroupChat;
            message.setChatType(chatType);
        } else {
            message.setAttribute("displayAvatar", mCurrentChatUserAvatar);
            message.setAttribute("displayTitle", mCurrentChatUser);
        }
        message.setAttribute("currentChatUserAvatar", GlobalConstants.user_avatar);
        message.setAttribute("currentChatUser", GlobalConstants.user_name);
        message.setAttribute("relation", ParentConstant.currentActiveStudent.getRelation());
        message.setAttribute("deviceType", "android");

        // The status callback refreshes without scrolling, so progress and results redraw rows in
        // place.
        message.setMessageStatusCallback(mEMCallBack);

        EMClient.getInstance().chatManager().sendMessage(message);

        // The refresh queued here scrolls to the newest row.
        refreshData(SEEK_TO_LAST_POS);
    }

    private EMCallBack mEMCallBack = new EMCallBack() {
        // Success, errors (which are also logged) and progress updates all request a refresh with
        // SEEK_TO_NONE. Frequent progress calls collapse in refreshData while one refresh is
        // queued.
        @Override public void onSuccess() {
            refreshData(SEEK_TO_NONE);
        }

        @Override public void onError(int i, String s) {
            KLog.d(HuanXinHelper.TAG, "code:" + i + ",error:" + s);
            refreshData(SEEK_TO_NONE);
        }

        @Override public void onProgress(int i, String s) {
            refreshData(SEEK_TO_NONE);
        }
    };

    /**
     * 从服务器拿取群信息,如果从本地无法查询到该群的信息可以调用
     */
    private void asyncGetGroupFromServer() {
        EMClient.getInstance().groupManager().asyncGetGroupFromServer(mToChatUserName,
                new EMValueCallBack<EMGroup>() {
                    @Override public void onSuccess(EMGroup value) {
                    }

                    @Override public void onError(int error, String errorMsg) {
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN) @Keep
    public void onIMStatusChanged(IMStatusChangedEvent event) {
        changeIMTipsStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN) @Keep
    public void onIMGroupChanged(IMGroupChangedEvent event) {
        // Closes the chat when the event names this group's id; isFinishing prevents a second
        // finish call.
        if (mToChatUserName.equals(event.groupId)) {
            if (!isFinishing()) {
                finish();
            }
        }
    }

    /**
     * Adopts the sender's name and avatar attributes, using "" when absent. The fields change for
     * group messages too, but the title and adapter avatar change only for single chats.
     */
    private void updateChatUserInfoByReceivedMsg(EMMessage message) {
        mCurrentChatUser = message.getStringAttribute("currentChatUser", "");
        mCurrentChatUserAvatar = message.getStringAttribute("currentChatUserAvatar", "");
        if (message.getChatType() == EMMessage.ChatType.Chat) {
            titleBar.setTitle(mCurrentChatUser);
            mAdapter.updateChatUserAvatar(mCurrentChatUserAvatar);
        }
    }
}

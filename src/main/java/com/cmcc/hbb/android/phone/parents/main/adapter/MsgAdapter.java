package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.model.CenterMsgEntity;
import com.cmcc.hbb.android.phone.parents.main.model.MsgEntity;
import com.cmcc.hbb.android.phone.parents.main.view.MsgView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.telvavex.hbb.data.msgcenter.responseentity.GroupPushMsgEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages tab: first the fixed rows of the message centre (state 0), then the chats (state 1
 * for a person, 2 for a group). A tap is reported as option 2, a long press as option 1 (delete).
 */
public class MsgAdapter extends CommonBaseAdapter<MsgEntity> {

    public static final int OPT_TYPE_DELETE = 1;
    public static final int OPT_TYPE_CLICK = 2;

    public interface onMsgNumChagneListener {
        void onChange(int msgNum);
    }

    private onMsgNumChagneListener mMsgNumChagneListener;

    public MsgAdapter(Context context) {
        super(context);
    }

    public void setMsgNumChagneListener(onMsgNumChagneListener listener) {
        mMsgNumChagneListener = listener;
    }

    /** Puts the message-centre rows in front of the chats. */
    public void setCenterMsg(List<MsgEntity> centerMsgs) {
        List<MsgEntity> all = new ArrayList<>(centerMsgs);
        all.addAll(getIMDatas());
        replaceAll(all);
        notifyMsgNumChange();
    }

    /** Shows the latest message and the unread count of each message-centre group. */
    public void changeCenterMsgs(List<GroupPushMsgEntity> groups) {
        for (GroupPushMsgEntity group : groups) {
            for (int i = 0; i < mDatas.size(); i++) {
                MsgEntity entity = mDatas.get(i);
                if (entity.getState() != 0) {
                    continue;
                }
                CenterMsgEntity center = (CenterMsgEntity) entity.getMsgEntity();
                if (center.sign != group.tagId) {
                    continue;
                }
                center.countValue = group.unReadMsgCount;
                if (group.lastPushMsgEntity != null) {
                    center.desc = group.lastPushMsgEntity.getOperator_content();
                    center.time = group.lastPushMsgEntity.getOperated_at();
                } else {
                    center.desc = null;
                    center.time = 0;
                }
                notifyItemChanged(i);
            }
        }
        notifyMsgNumChange();
    }

    /** Replaces the chats, keeping the message-centre rows. */
    public void replaceAllIMDatas(List<MsgEntity> imDatas) {
        List<MsgEntity> all = new ArrayList<>();
        for (MsgEntity entity : mDatas) {
            if (entity.getState() == 0) {
                all.add(entity);
            }
        }
        all.addAll(imDatas);
        replaceAll(all);
        notifyMsgNumChange();
    }

    public void removeAt(int index) {
        if (index >= 0 && index < mDatas.size()) {
            remove(index);
            notifyMsgNumChange();
        }
    }

    private List<MsgEntity> getIMDatas() {
        List<MsgEntity> imDatas = new ArrayList<>();
        for (MsgEntity entity : mDatas) {
            if (entity.getState() != 0) {
                imDatas.add(entity);
            }
        }
        return imDatas;
    }

    private void notifyMsgNumChange() {
        if (mMsgNumChagneListener == null) {
            return;
        }
        int num = 0;
        for (MsgEntity entity : mDatas) {
            if (entity.getState() == 0) {
                num += ((CenterMsgEntity) entity.getMsgEntity()).countValue;
            } else {
                num += ((EMConversation) entity.getMsgEntity()).getUnreadMsgCount();
            }
        }
        mMsgNumChagneListener.onChange(num);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MsgView msgView = new MsgView(mContext);
        msgView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return onCreateHolder(viewType, msgView);
    }

    @Override
    protected int onLayoutInflater(int viewTypeId) {
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(int viewTypeId, View itemView) {
        return new MsgViewHolder((MsgView) itemView);
    }

    class MsgViewHolder extends RecyclerView.ViewHolder implements IViewHolder<MsgEntity> {
        private final MsgView msgView;

        MsgViewHolder(MsgView itemView) {
            super(itemView);
            msgView = itemView;
        }

        @Override
        public void bindData(int position, MsgEntity entity) {
            if (entity.getState() == 0) {
                CenterMsgEntity center = (CenterMsgEntity) entity.getMsgEntity();
                msgView.setTitle(center.titleResId);
                msgView.setDefaultDescId(center.defaultResId);
                if (center.desc != null) {
                    msgView.setDesc(center.desc);
                }
                msgView.setTime(center.time);
                msgView.setMsgNum(center.countValue);
                msgView.setStatusVisible(false);
            } else {
                EMConversation conversation = (EMConversation) entity.getMsgEntity();
                EMMessage lastMessage = conversation.getLastMessage();
                String title = conversation.conversationId();
                String desc = "";
                long time = 0;
                if (lastMessage != null) {
                    title = lastMessage.direct() == EMMessage.Direct.RECEIVE
                            ? lastMessage.getStringAttribute("currentChatUser", title)
                            : lastMessage.getStringAttribute("displayTitle", title);
                    if (lastMessage.getBody() instanceof EMTextMessageBody) {
                        desc = ((EMTextMessageBody) lastMessage.getBody()).getMessage();
                    }
                    time = lastMessage.getMsgTime();
                }
                if (entity.getState() == 2) {
                    // a class group: its name, as the chat screen titles it
                    EMGroup group = EMClient.getInstance().groupManager().getGroup(conversation.conversationId());
                    title = group != null ? group.getGroupName()
                            : mContext.getString(R.string.format_list_title_group_chat, GlobalConstants.className);
                }
                msgView.setTitle(title);
                msgView.setDesc(desc);
                msgView.setTime(time);
                msgView.setMsgNumWithPoint(conversation.getUnreadMsgCount());
                msgView.setStatusVisible(false);
            }
        }

        @Override
        public void bindImg(int position, MsgEntity entity) {
            if (entity.getState() == 0) {
                msgView.setImageSrcId(((CenterMsgEntity) entity.getMsgEntity()).imgResId);
            }
        }

        @Override
        public void bindEvent(final int position, final MsgEntity entity) {
            msgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemOptListener != null) {
                        mOnItemOptListener.onOpt(v, entity, OPT_TYPE_CLICK, getAdapterPosition());
                    }
                }
            });
            msgView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemOptListener != null) {
                        mOnItemOptListener.onOpt(v, entity, OPT_TYPE_DELETE, getAdapterPosition());
                    }
                    return true;
                }
            });
        }
    }
}

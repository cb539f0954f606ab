/*
 * Shows a Hyphenate chat conversation as a list of EMMessage rows. Each message's direction and
 * type picks one of six row layouts. A holder's bindData first fills the shared parts (time
 * header, spacer between direction changes, avatar, and send status on outgoing rows), and then
 * the type's own content. bindData ends in bindEvent, which attaches long-press delete and resend
 * callbacks, but only when a listener is set. The voice holders share voicePlayPosition so that
 * one row at a time shows the playing animation. Group receive rows read names and avatars from
 * mNewestReceivedGroupMsgs, which must be filled before those rows bind.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.support.annotation.IntDef;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.commonalbum.imagepreview.BigImagePreviewActivity;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlock;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.hbbcommonlibrary.audio.AudioPlayManager;
import com.hx.hbb.phone.hbbcommonlibrary.audio.IAudioPlayListener;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.android.common.widget.pullloadhistory.LoadMoreRecylerViewAdapter;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fills the base adapter's hooks (onCreateHolder, getCount, onBindHolder and getItemType) from
 * mDatas. removeAt notifies pos + 1, so a row's adapter position is treated as one more than its
 * index in mDatas.
 */
public class HuanxinChatAdapter extends LoadMoreRecylerViewAdapter {
    Context mContext;
    /**
     * View-type ids returned by getItemType and decoded by onCreateHolder; any value not matched
     * there falls through to a sent text row.
     */
    private final int ITEM_VIEW_RECEIVE_TEXT = 0;
    private final int ITEM_VIEW_RECEIVE_VOICE = 1;
    private final int ITEM_VIEW_RECEIVE_IMG = 2;
    private final int ITEM_VIEW_SEND_TEXT = 3;
    private final int ITEM_VIEW_SEND_VOICE = 4;
    private final int ITEM_VIEW_SEND_IMG = 5;
    private EMConversation.EMConversationType mConversationType;

    /**
     * Both widths are worked out once here from the screen width at construction, and are used
     * later to size every voice bubble.
     */
    public HuanxinChatAdapter(Context context, EMConversation.EMConversationType conversationType) {
        this.mContext = context;
        mConversationType = conversationType;
        // For example, a 1080 px wide screen gives 216 px: the extra bubble width for a 60-second
        // voice message.
        mOneInFiveScreenWidth = ScreenUtils.getScreenWidth(mContext)/5;
        mMinBubbleWidth = ScreenUtils.dip2px(mContext,64);
    }

    /**
     * This is the backing list for every position-based lookup. The shown code never reassigns it,
     * only clears, adds to or removes from it.
     */
    private List<EMMessage> mDatas = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == ITEM_VIEW_RECEIVE_VOICE) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.recycleitem_chat_receive_voice, parent, false);
            viewHolder = new ReceiveVoiceViewHolder(itemView);
        } else if (viewType == ITEM_VIEW_RECEIVE_TEXT) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.recycleitem_chat_receive_text, parent, false);
            viewHolder = new ReceiveTextViewHolder(itemView);
        } else if (viewType == ITEM_VIEW_RECEIVE_IMG) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.recycleitem_chat_receive_img, parent, false);
            viewHolder = new ReceiveImgViewHolder(itemView);
        } else if (viewType == ITEM_VIEW_SEND_VOICE) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.recycleitem_chat_send_voice, parent, false);
            viewHolder = new SendVoiceViewHolder(itemView);
        } else if (viewType == ITEM_VIEW_SEND_IMG) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.recycleitem_chat_send_img, parent, false);
            viewHolder = new SendImgViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.recycleitem_chat_send_text, parent, false);
            viewHolder = new SendTextViewHolder(itemView);
        }
        return viewHolder;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ReceiveVoiceViewHolder) {
            ((ReceiveVoiceViewHolder) holder).bindData(position);
        } else if (holder instanceof ReceiveTextViewHolder) {
            ((ReceiveTextViewHolder) holder).bindData(position);
        } else if (holder instanceof ReceiveImgViewHolder) {
            ((ReceiveImgViewHolder) holder).bindData(position);
        } else if (holder instanceof SendVoiceViewHolder) {
            ((SendVoiceViewHolder) holder).bindData(position);
        } else if (holder instanceof SendImgViewHolder) {
            ((SendImgViewHolder) holder).bindData(position);
        } else {
            ((SendTextViewHolder) holder).bindData(position);
        }
    }

    @Override
    public int getItemType(int position) {
        // The direction check comes first, and any direction other than RECEIVE is shown as sent.
        // Within a direction, only VOICE and IMAGE get their own rows; every other message type
        // uses the text row, which shows an empty string when the body is not a text body.
        EMMessage eMMessage = mDatas.get(position);
        if (eMMessage.direct() == EMMessage.Direct.RECEIVE) {
            if (eMMessage.getType() == EMMessage.Type.VOICE) {
                return ITEM_VIEW_RECEIVE_VOICE;
            } else if (eMMessage.getType() == EMMessage.Type.IMAGE){
                return ITEM_VIEW_RECEIVE_IMG;
            } else {
                return ITEM_VIEW_RECEIVE_TEXT;
            }
        } else {
            if (eMMessage.getType() == EMMessage.Type.VOICE) {
                return ITEM_VIEW_SEND_VOICE;
            } else if (eMMessage.getType() == EMMessage.Type.IMAGE){
                return ITEM_VIEW_SEND_IMG;
            } else {
                return ITEM_VIEW_SEND_TEXT;
            }
        }
    }

    /**
     * Sets the avatar used by one-to-one receive rows. It does not notify, so rows already on
     * screen show the new avatar only when they are next bound.
     */
    public void updateChatUserAvatar(String chatUserAvatar) {
        mCurrentChatUserAvatar = chatUserAvatar;
    }

    class BaseReceiveViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvLocalTime)
        TextView tvLocalTime;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.vSpace)
        View vSpace;

        public BaseReceiveViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills the parts every received row shares, then calls bindEvent. Subclasses call this
         * first and then add their own content.
         */
        public void bindData(int position) {
            EMMessage message = mDatas.get(position);
            // isShowTime compares with the previous message, so the header appears only where the
            // formatted time label changes.
            if (isShowTime(position)) {
                tvLocalTime.setVisibility(View.VISIBLE);
                tvLocalTime.setText(DateUtils.getWeiXinTime(mContext, message.localTime()));
            } else {
                tvLocalTime.setVisibility(View.GONE);
            }

            if (isShowSpace(position)) {
                vSpace.setVisibility(View.VISIBLE);
            } else {
                vSpace.setVisibility(View.GONE);
            }

            if (mConversationType == EMConversation.EMConversationType.GroupChat) {
                tvName.setVisibility(View.VISIBLE);
                // Name and avatar come from this sender's newest stored message, not from the
                // row's own message, so all of a sender's rows show the latest values. The map
                // needs an entry for every sender on screen. A missing attribute gives the empty
                // default.
                EMMessage newestReceivedMsg = mNewestReceivedGroupMsgs.get(message.getFrom());

                String currentChatUser = newestReceivedMsg.getStringAttribute("currentChatUser", "");
                String currentChatUserAvatar = newestReceivedMsg.getStringAttribute("currentChatUserAvatar", "");

                FrescoImageUtils.loadCircleImage(simpleDraweeView, FileUrlUtils.getImageUrlWithDomain(currentChatUserAvatar));
                tvName.setText(currentChatUser);
            } else {
                tvName.setVisibility(View.GONE);
                // In non-group chats every received row uses the single avatar set through
                // updateChatUserAvatar.
                FrescoImageUtils.loadCircleImage(simpleDraweeView, FileUrlUtils.getImageUrlWithDomain(mCurrentChatUserAvatar));
            }

            bindEvent(position, message);
        }

        /**
         * With no listener set, nothing is attached. The long press reports OPT_TYPE_DELETE with
         * the position captured at bind time. Returning true consumes the press, so no click
         * follows it.
         */
        public void bindEvent(int position, EMMessage message) {
            if (mOnItemOptListener == null) {
                return;
            }
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemOptListener.onOpt(message, OPT_TYPE_DELETE, position);
                    return true;
                }
            });
        }
    }

    class ReceiveTextViewHolder extends BaseReceiveViewHolder {
        @BindView(R.id.tvContent)
        TextView tvContent;

        public ReceiveTextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(int position) {
            super.bindData(position);

            EMMessage emMessage = mDatas.get(position);
            // Non-text messages that getItemType routed to this row show blank text instead of
            // failing the cast.
            EMTextMessageBody messageBody = emMessage.getBody() instanceof EMTextMessageBody ? (EMTextMessageBody) emMessage.getBody() : null;
            tvContent.setText(messageBody != null ? messageBody.getMessage() : "");
        }
    }

    class ReceiveVoiceViewHolder extends BaseReceiveViewHolder {
        @BindView(R.id.tvDuration)
        TextView tvDuration;
        @BindView(R.id.rlAudio)
        RelativeLayout rlAudio;
        @BindView(R.id.ivAudio)
        ImageView ivAudio;

        public ReceiveVoiceViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            super.bindData(position);

            EMMessage emMessage = mDatas.get(position);
            EMVoiceMessageBody messageBody = (EMVoiceMessageBody) emMessage.getBody();

            // The bubble width grows linearly with duration. For example, with
            // mOneInFiveScreenWidth 216 and a 30-second clip, 216 * 30 / 60 = 108, so the width is
            // mMinBubbleWidth + 108. Integer division truncates, and clips longer than 60 seconds
            // grow past one fifth of the screen.
            int length = messageBody.getLength();
            int extraWidth = mOneInFiveScreenWidth * length / 60;
            ViewGroup.LayoutParams layoutParams = rlAudio.getLayoutParams();
            layoutParams.width = mMinBubbleWidth + extraWidth;
            rlAudio.setLayoutParams(layoutParams);
            tvDuration.setText(length + "''");
            // The click handler reads this tag to learn which data position is starting playback.
            rlAudio.setTag(position);

            // Recycled rows are reset on every bind. Only the row at voicePlayPosition restarts
            // the animated icon; the others get the static frame, so a reused view never keeps
            // another row's animation.
            if (position == voicePlayPosition) {
                ivAudio.setBackgroundResource(R.drawable.audio_animation_left_list);
                AnimationDrawable drawable = (AnimationDrawable) ivAudio.getBackground();
                drawable.start();
            } else {
                ivAudio.setBackgroundResource(R.drawable.audio_animation_list_left_3);
            }
        }

        @Override
        public void bindEvent(final int position, EMMessage message) {
            super.bindEvent(position,message);
            final EMVoiceMessageBody messageBody = (EMVoiceMessageBody) message.getBody();
            rlAudio.setOnClickListener(new View.OnClickListener() {
                @FastClickBlock
                @Override
                public void onClick(View view) {
                    // A click on the row that is playing right now only stops it, which makes the
                    // bubble a play/stop toggle.
                    if (AudioPlayManager.getInstance().isPlaying() && position == voicePlayPosition) {
                        AudioPlayManager.getInstance().stopPlay();
                        return;
                    }

                    // Any other clip is stopped before the new position is stored. If the stop
                    // callback of the earlier clip arrives during stopPlay, its reset to -1
                    // therefore cannot wipe out the new value.
                    AudioPlayManager.getInstance().stopPlay();
                    voicePlayPosition = ((Integer) rlAudio.getTag());
                    ivAudio.setBackgroundResource(R.drawable.audio_animation_left_list);
                    AnimationDrawable drawable = (AnimationDrawable) ivAudio.getBackground();
                    drawable.start();

                    // Received voice always plays from the remote URL; only the send row tries a
                    // local file first.
                    String voiceUrl = messageBody.getRemoteUrl();

                    AudioPlayManager.getInstance().startPlay(mContext, Uri.parse(voiceUrl), new IAudioPlayListener() {
                        @Override
                        public void onStart(Uri uri) {
                        }

                        @Override
                        public void onStop(Uri uri) {
                            // Stop, completion and error all clear the shared position and put
                            // back the static icon on this holder's view.
                            voicePlayPosition = -1;
                            ivAudio.setBackgroundResource(R.drawable.audio_animation_list_left_3);
                        }

                        @Override
                        public void onComplete(Uri uri) {
                            voicePlayPosition = -1;
                            ivAudio.setBackgroundResource(R.drawable.audio_animation_list_left_3);
                        }

                        @Override
                        public void onError(Uri uri) {
                            voicePlayPosition = -1;
                            ivAudio.setBackgroundResource(R.drawable.audio_animation_list_left_3);
                        }
                    });
                }
            });
        }
    }

    /**
     * True only for an existing regular file; a directory or a missing path gives false, and
     * callers then fall back to the remote URL.
     */
    final boolean isLocalFile(String localUrl) {
        File file = new File(localUrl);
        return file.exists() && file.isFile();
    }

    class ReceiveImgViewHolder extends BaseReceiveViewHolder {
        @BindView(R.id.sdvImg)
        SimpleDraweeView sdvImg;

        public ReceiveImgViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            super.bindData(position);

            EMMessage emMessage = mDatas.get(position);
            EMImageMessageBody messageBody = (EMImageMessageBody) emMessage.getBody();
            // The row shows the thumbnail, while a tap opens the full remote image.
            FrescoImageUtils.loadImage(sdvImg, messageBody.getThumbnailUrl());
        }

        @Override
        public void bindEvent(int position, EMMessage message) {
            super.bindEvent(position, message);
            final EMImageMessageBody messageBody = (EMImageMessageBody) message.getBody();
            sdvImg.setOnClickListener(new View.OnClickListener() {
                @FastClickBlock
                @Override
                public void onClick(View v) {
                    String imgUrl = messageBody.getRemoteUrl();

                    ArrayList<String> list = new ArrayList<>();
                    list.add(imgUrl);

                    // Opens the preview with a single-element list, passed as both list arguments,
                    // starting at index 0.
                    BigImagePreviewActivity.start(mContext, list, list, 0);
                }
            });
        }
    }

    class SendTextViewHolder extends BaseSendViewHolder {
        @BindView(R.id.tvContent)
        TextView tvContent;

        public SendTextViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            super.bindData(position);

            EMMessage emMessage = mDatas.get(position);
            // As on the receive side, a non-text body gives empty text.
            EMTextMessageBody messageBody = emMessage.getBody() instanceof EMTextMessageBody ? (EMTextMessageBody) emMessage.getBody() : null;
            tvContent.setText(messageBody != null ? messageBody.getMessage() : "");
        }
    }

    class SendVoiceViewHolder extends BaseSendViewHolder {
        @BindView(R.id.tvDuration)
        TextView tvDuration;
        @BindView(R.id.rlAudio)
        RelativeLayout rlAudio;
        @BindView(R.id.ivAudio)
        ImageView ivAudio;

        public SendVoiceViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            super.bindData(position);

            EMMessage emMessage = mDatas.get(position);
            EMVoiceMessageBody messageBody = (EMVoiceMessageBody) emMessage.getBody();

            int length = messageBody.getLength();
            // Same width rule as received voice rows. For example, a 10-second clip adds 216 * 10
            // / 60 = 36 px on a 1080 px screen.
            int extraWidth = mOneInFiveScreenWidth * length / 60;
            ViewGroup.LayoutParams layoutParams = rlAudio.getLayoutParams();
            layoutParams.width = mMinBubbleWidth + extraWidth;
            rlAudio.setLayoutParams(layoutParams);
            tvDuration.setText(length + "''");
            rlAudio.setTag(position);

            // The right-hand animation set is used here, so the icon faces the sender's side.
            if (position == voicePlayPosition) {
                ivAudio.setBackgroundResource(R.drawable.audio_animation_right_list);
                AnimationDrawable drawable = (AnimationDrawable) ivAudio.getBackground();
                drawable.start();
            } else {
                ivAudio.setBackgroundResource(R.drawable.audio_animation_list_right_3);
            }
        }

        @Override
        public void bindEvent(final int position, EMMessage message) {
            super.bindEvent(position,message);

            final EMVoiceMessageBody messageBody = (EMVoiceMessageBody) message.getBody();
            rlAudio.setOnClickListener(new View.OnClickListener() {
                @FastClickBlock
                @Override
                public void onClick(View view) {
                    if (AudioPlayManager.getInstance().isPlaying() && position == voicePlayPosition) {
                        // 如果点击时正好是此语音正在播放，那么应该停止播放此语音
                        AudioPlayManager.getInstance().stopPlay();
                        return;
                    }

                    AudioPlayManager.getInstance().stopPlay();
                    voicePlayPosition = ((Integer) rlAudio.getTag());
                    ivAudio.setBackgroundResource(R.drawable.audio_animation_right_list);
                    AnimationDrawable drawable = (AnimationDrawable) ivAudio.getBackground();
                    drawable.start();


                    // A recording that still exists on the device plays locally, with no download;
                    // otherwise playback uses the remote copy.
                    String localUrl = messageBody.getLocalUrl();
                    String voiceUrl;
                    if (isLocalFile(localUrl)) {
                        voiceUrl = localUrl;
                    } else {
                        voiceUrl = messageBody.getRemoteUrl();
                    }

                    AudioPlayManager.getInstance().startPlay(mContext, Uri.parse(voiceUrl), new IAudioPlayListener() {
                        @Override
                        public void onStart(Uri uri) {
                        }

                        @Override
                        public void onStop(Uri uri) {
                            voicePlayPosition = -1;
                            ivAudio.setBackgroundResource(R.drawable.audio_animation_list_right_3);
                        }

                        @Override
                        public void onComplete(Uri uri) {
                            voicePlayPosition = -1;
                            ivAudio.setBackgroundResource(R.drawable.audio_animation_list_right_3);
                        }

                        @Override
                        public void onError(Uri uri) {
                            voicePlayPosition = -1;
                            ivAudio.setBackgroundResource(R.drawable.audio_animation_list_right_3);
                        }
                    });
                }
            });
        }
    }

    class SendImgViewHolder extends BaseSendViewHolder {
        @BindView(R.id.sdvImg)
        SimpleDraweeView sdvImg;

        public SendImgViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            super.bindData(position);

            EMMessage emMessage = mDatas.get(position);
            EMImageMessageBody messageBody = (EMImageMessageBody) emMessage.getBody();
            // A local copy of the sent image is shown when the file exists; otherwise the image
            // loads from the remote URL.
            if (isLocalFile(messageBody.getLocalUrl())) {
                FrescoImageUtils.loadFileImage(sdvImg,messageBody.getLocalUrl());
            } else {
                FrescoImageUtils.loadImage(sdvImg,messageBody.getRemoteUrl());
            }
        }

        @Override
        public void bindEvent(int position, EMMessage message) {
            super.bindEvent(position,message);

            final EMImageMessageBody messageBody = (EMImageMessageBody) message.getBody();
            sdvImg.setOnClickListener(new View.OnClickListener() {
                @FastClickBlock
                @Override
                public void onClick(View v) {
                    // The same local-first choice is made again at click time, since the file may
                    // have been removed since the bind.
                    String localUrl = messageBody.getLocalUrl();
                    String imgUrl;
                    if (isLocalFile(localUrl)) {
                        imgUrl = localUrl;
                    } else {
                        imgUrl = messageBody.getRemoteUrl();
                    }

                    ArrayList<String> list = new ArrayList<>();
                    list.add(imgUrl);

                    BigImagePreviewActivity.start(mContext, list, list, 0);
                }
            });
        }
    }

    class BaseSendViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvLocalTime)
        TextView tvLocalTime;
        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.ivErrorTip)
        ImageView ivErrorTip;
        @BindView(R.id.vSpace)
        View vSpace;

        public BaseSendViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Besides the time header and spacer, sent rows show send progress or failure from the
         * message status, then the user's own avatar, and then call bindEvent.
         */
        public void bindData(int position) {
            EMMessage emMessage = mDatas.get(position);
            if (isShowTime(position)) {
                tvLocalTime.setVisibility(View.VISIBLE);
                tvLocalTime.setText(DateUtils.getWeiXinTime(mContext, emMessage.localTime()));
            } else {
                tvLocalTime.setVisibility(View.GONE);
            }
            if (isShowSpace(position)) {
                vSpace.setVisibility(View.VISIBLE);
            } else {
                vSpace.setVisibility(View.GONE);
            }


            // A message still in CREATE or INPROGRESS more than 30000 ms after getMsgTime is
            // marked FAIL on the message object itself. For example, a message stamped t and bound
            // at t + 31000 ms is marked FAIL and its spinner is hidden.
            if (emMessage.status() == EMMessage.Status.CREATE
                    || emMessage.status() == EMMessage.Status.INPROGRESS) {
                progressBar.setVisibility(View.VISIBLE);
                if (System.currentTimeMillis() - emMessage.getMsgTime() > 30000) {
                    emMessage.setStatus(EMMessage.Status.FAIL);
                    progressBar.setVisibility(View.GONE);
                }
            } else {
                progressBar.setVisibility(View.GONE);
            }

            // This check runs after the timeout above, so a message failed there shows the error
            // icon in the same bind.
            if (emMessage.status() == EMMessage.Status.FAIL) {
                ivErrorTip.setVisibility(View.VISIBLE);
            } else {
                ivErrorTip.setVisibility(View.GONE);
            }
            // Sent rows always show the signed-in user's avatar from GlobalConstants, not a
            // per-message value.
            FrescoImageUtils.loadCircleImage(simpleDraweeView, FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar));
            bindEvent(position, emMessage);
        }

        /**
         * Tapping the error icon reports OPT_TYPE_RESEND, and a long press reports
         * OPT_TYPE_DELETE. Both are skipped entirely when no listener is set.
         */
        public void bindEvent(final int position, final EMMessage message) {
            if (mOnItemOptListener == null) {
                return;
            }

            ivErrorTip.setOnClickListener(new View.OnClickListener() {
                @FastClickBlock
                @Override
                public void onClick(View v) {
                    mOnItemOptListener.onOpt(message, OPT_TYPE_RESEND, position);
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemOptListener.onOpt(message, OPT_TYPE_DELETE, position);
                    return true;
                }
            });
        }
    }

    /**
     * Replaces all rows with a full refresh; null or an empty list leaves the chat empty.
     */
    public void swapData(List<EMMessage> data) {
        mDatas.clear();
        if (data != null && data.size() > 0) {
            mDatas.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Prepends a batch, such as older history, at the top. Null or empty input does nothing, and
     * only the inserted range is notified.
     */
    public void addTopAll(List<EMMessage> data) {
        if (data == null || data.size() <= 0) return;

        mDatas.addAll(0,data);
        notifyItemRangeInserted(0, data.size());
    }

    /**
     * An out-of-range index is ignored. After removal, the removed row and every later row are
     * notified at the shifted position, so the later rows rebind and pick up their new indices.
     * For example, pos 2 notifies removal at 3.
     */
    public void removeAt(int pos) {
        if (pos < 0 || pos > mDatas.size()-1) return;

        mDatas.remove(pos);
        notifyItemRemoved(pos + 1);
        notifyItemRangeChanged(pos + 1,getItemCount());
    }

    /**
     * Returns the live backing list itself; changes made through it are not notified to the
     * RecyclerView.
     */
    public List<EMMessage> getDatas() {
        return mDatas;
    }

    /**
     * The first row always gets a header. Later rows get one only when DateUtils.getWeiXinTime
     * formats the previous and current local times differently, so how fine the grouping is
     * depends on that formatter.
     */
    private boolean isShowTime(int position) {
        if (position == 0) {
            return true;
        }

        long preTime = mDatas.get(position - 1).localTime();
        long currentTime = mDatas.get(position).localTime();
        String preCurrentDate = DateUtils.getWeiXinTime(mContext, preTime);
        String currentDate = DateUtils.getWeiXinTime(mContext, currentTime);
        if (!preCurrentDate.equals(currentDate)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The spacer appears only where the sender side changes from the previous row; the first row
     * never has one.
     */
    private boolean isShowSpace(int position) {
        if (position == 0) {
            return false;
        }

        if (mDatas.get(position - 1).direct() !=  mDatas.get(position).direct()) {
            return true;
        } else {
            return false;
        }
    }

    private String mCurrentChatUserAvatar;

    /**
     * The mDatas index of the voice row that is playing, or -1 when none is. It is shared by both
     * voice holders, set on click and cleared by the playback callbacks.
     */
    int voicePlayPosition = -1;
    /**
     * Sender id mapped to the newest message from that sender. This is what group receive rows use
     * for name and avatar.
     */
    private Map<String, EMMessage> mNewestReceivedGroupMsgs = new ArrayMap<>();

    /**
     * Clears the map first, so senders missing from msgs lose their entry. For duplicate senders
     * the later message in the list wins, so msgs should run oldest to newest.
     */
    public void addOrUpdateNewestReceivedGroupMsgs(List<EMMessage> msgs) {
        mNewestReceivedGroupMsgs.clear();
        for (EMMessage msg : msgs) {
            mNewestReceivedGroupMsgs.put(msg.getFrom(),msg);
        }
    }

    /**
     * 用px表示值
     */
    private int mMinBubbleWidth;
    /**
     * One fifth of the screen width in px: the width a 60-second voice bubble adds on top of
     * mMinBubbleWidth.
     */
    private int mOneInFiveScreenWidth;

    /**
     * Source-retained IntDef that lets lint check the optType passed to onOpt.
     */
    @IntDef({OPT_TYPE_CLICK, OPT_TYPE_RESEND, OPT_TYPE_DELETE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OptType {
    }

    public static final int OPT_TYPE_CLICK = 0x01;
    public static final int OPT_TYPE_RESEND = 0x02;
    public static final int OPT_TYPE_DELETE = 0x03;

    protected OnItemOptListener mOnItemOptListener;

    /**
     * Callbacks pass the message, the operation and the data index captured when the row was last
     * bound.
     */
    public interface OnItemOptListener {
        void onOpt(EMMessage msg, @OptType int optType, int position);
    }

    /**
     * Set this before rows bind. bindEvent attaches no handlers while the listener is null, so
     * rows bound earlier get handlers only on their next bind.
     */
    public void setOnItemOptListener(OnItemOptListener listener) {
        mOnItemOptListener = listener;
    }
}

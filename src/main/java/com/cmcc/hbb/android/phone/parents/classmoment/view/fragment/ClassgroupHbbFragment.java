/*
 * Drives the class moment feed screen. ClassGroupPresenter loads moments for the current
 * labelTypePos and reports back through ClassGroupCallback, which swaps rows into the adapter and
 * sets the refresh, load-more and empty-page states. One-off server calls such as likes, deletes,
 * comments, resends and unread counts report through OptGroupCallback. EventBus subscribers keep
 * the list and the pending-upload collections in step with publishing, pushes and network changes,
 * and changeUploadTips turns those collections into the tip bar. registerListener needs the popup,
 * adapter and windows built in initViews, and the handlers it installs need mPresenter, which
 * bindData creates before the first load.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.view.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvCommonConstants;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.classmoment.adapter.ClassgroupAdapter;
import com.cmcc.hbb.android.phone.parents.classmoment.presenter.ClassGroupPresenter;
import com.cmcc.hbb.android.phone.parents.classmoment.view.IClassGroupOptView;
import com.cmcc.hbb.android.phone.parents.classmoment.view.IClassGroupView;
import com.cmcc.hbb.android.phone.parents.classmoment.view.activity.ClassGroupAlertActivity;
import com.cmcc.hbb.android.phone.parents.classmoment.viewinterface.IUnSendMoments;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;
import com.cmcc.hbb.android.phone.parents.main.util.MomentUtils;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.hx.hbb.phone.hbbcommonlibrary.event.DeleteClassGroupEvent;
import com.hx.hbb.phone.hbbcommonlibrary.event.ThumbupEvent;
import com.hx.hbb.phone.hbbcommonlibrary.model.SelectItem;
import com.hx.hbb.phone.hbbcommonlibrary.window.BottomInputWindow;
import com.hx.hbb.phone.hbbcommonlibrary.window.CommonSelectPopWin;
import com.hx.hbb.phone.sharelibrary.ShareUtils;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.reactivenetwork.ConnectivityStatus;
import com.telvavex.hbb.android.common.utils.AnimateUtils;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.SingletonToastUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.classmoment.event.CommentEvent;
import com.telvavex.hbb.data.classmoment.event.DeleteUploadEvent;
import com.telvavex.hbb.data.classmoment.event.MomentPublishEvent;
import com.telvavex.hbb.data.classmoment.event.PushMessageEvent;
import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.data.setting.event.PhotoNameUpdateEvent;
import com.telvavex.hbb.domain.classmoment.models.CommentEntity;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.models.PushMessageCollection;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;
import in.srain.cube.ultra.pulltorefresh.PtrFrameLayout;
import in.srain.cube.ultra.pulltorefresh.RecylerViewRefreshLayout;
import in.srain.cube.ultra.pulltorefresh.util.DefaultRecylerViewHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Class moment feed screen. It lists moments under a filter label, handles comments, likes,
 * deletes and shares, and tracks moments that are still uploading or failed to upload, which it
 * keeps in mProgressDatas and shows as a tip bar.
 */
public class ClassgroupHbbFragment extends BaseHbbFragment {
    /**
     * Bound by Butter Knife from the fragment layout. initViews reads these at once, so each id
     * must be present in that layout.
     */
    @BindView(R.id.title_bar) BaseTitleBar titleBar;
    @BindView(R.id.refresh_layout) RecylerViewRefreshLayout refreshLayout;
    @BindView(R.id.classgroup_recycle_view) RecyclerView recyclerView;
    @BindView(R.id.loadmore_layout) LoadMoreRecylerContainer loadMoreLayout;
    @BindView(R.id.alert_message) TextView alertText;
    @BindView(R.id.iv_activity_prize) ImageView iv_activity_prize;
    @BindView(R.id.tvTips)
    TextView tvTips;

    /**
     * Wraps refreshLayout and switches the screen between loading, content, empty and error. The
     * callbacks below choose the state after every load.
     */
    EmptyLayout elayout;
    private View centerView;
    private TextView center_text;
    private ImageView center_sel;
    /**
     * Shows selectItems as the filter list. initData refills that list and hands it back through
     * swapDatas.
     */
    CommonSelectPopWin popWin;
    /**
     * Holds the list rows. adapter.getDatas() is the live list, which several handlers read and
     * change directly.
     */
    private ClassgroupAdapter adapter;

    /**
     * Filter label id sent to the presenter as a string. 0 is the unfiltered class moment list,
     * and initData marks it selected by default.
     */
    private int labelTypePos = 0;
    /**
     * Reset to 1 by bindData and refreshData and raised on each load-more success.
     * ClassGroupCallback.onFail reads it to choose between the full-screen error and the footer
     * error.
     */
    private int page = 1;
    /**
     * When set, refresh results scroll the list back to the top. It is set once a filter is
     * picked, so a new filter starts at the first item.
     */
    private boolean isMoveToTop = false;

    /**
     * Anchored to titleBar. Its send button triggers publishComment with the reply fields captured
     * when the window was opened.
     */
    private BottomInputWindow mBottomInputWindow;
    /**
     * Touches outside do not close it, so it stays up until the comment callback dismisses it.
     */
    private LoadingDialog loadingDialog;
    private List<SelectItem> selectItems = new ArrayList<>();
    /**
     * Kept as a field because the comment handlers ask it for the on-screen row of a tapped item,
     * and the callbacks scroll through it.
     */
    private LinearLayoutManager linearLayoutManager;
    ClassGroupPresenter mPresenter;
    /**
     * Reply target captured when the input window opens. The fields from here to mCommentEntity
     * are read again later by publishComment, addComments and the delete-comment callback, so they
     * must stay set until those finish.
     */
    private String moment_id;
    private String reply_to_user_id;
    private String reply_to_user_name;
    private int mPosition;
    private String mContent;
    private MomentEntity mMomentEntity;
    private CommentEntity mCommentEntity;
    /**
     * True while locally cached data is on screen. It lets a later network failure stay silent
     * instead of replacing the list with an error page.
     */
    private boolean mHasLocalData = false;

    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_classgroup;
    }

    private View mTitleBarRightView;

    /**
     * 上传进度更新实体 key:数据库id
     */
    ConcurrentMap<Long, UploadProgressEvent> mProgressDatas = new ConcurrentHashMap<>();
    /**
     * 快速发多条的时候，能删掉旧的进度更新; key:数据库id
     */
    private CopyOnWriteArraySet<Long> mDeleteProgressDatas = new CopyOnWriteArraySet<>();

    /**
     * EventBus registration here is paired with the unregister in onDestroy, so the subscribers
     * below stay active from view creation until the fragment is destroyed, even while it is
     * hidden.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        //Toggle Activity Switchers
        if (EnvCommonConstants.PARENT_ACTIVITY_SWITCHER) {
            iv_activity_prize.setVisibility(View.VISIBLE);
            iv_activity_prize.setImageResource(R.drawable.buttonprizes);
            // The cast holds only while the buttonprizes resource is an animation drawable. start
            // plays it as that resource defines.
            animationDrawable = (AnimationDrawable) iv_activity_prize.getDrawable();
            animationDrawable.start();
        }
        // The new-moment badge belongs to the host activity's layout, not this fragment, so it is
        // looked up through getActivity().
        momentNewMessage = (TextView) getActivity().findViewById(R.id.moment_new_num);
        // The popup is handed the still-empty selectItems list, and initData fills it during
        // bindData.
        popWin = new CommonSelectPopWin(getActivity(), selectItems, CommonSelectPopWin.GREEN_COLOR_ON_SELECTED, 150);
        mBottomInputWindow = new BottomInputWindow(getActivity(), titleBar);
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setCanceledOnTouchOutside(false);
        // Starting in the loading state means the screen shows a spinner until a load callback
        // picks content, empty or error.
        elayout = new EmptyLayout(getActivity(), refreshLayout);
        elayout.setShowErrorButton(true);
        elayout.setShowEmptyButton(true);
        elayout.showLoading();
        elayout.setEmptyMessage(getString(R.string.msg_none_publish));

        // Inflated without a parent, so the view gets its layout parameters only when
        // addCenterView attaches it under the center_layout id that the title bar click handler
        // checks.
        centerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_index_title_text, null);
        center_sel = (ImageView) centerView.findViewById(R.id.center_sel);
        center_text = (TextView) centerView.findViewById(R.id.center_text);
        titleBar.addCenterView(R.id.center_layout, centerView);
        // The apply-to-join entry shows when the dynamic config exists and its viewable flag is
        // absent or anything other than "0". funControll guards the null config first, so the
        // chained getters are only reached when it is present.
        if (funControll() && (GlobalConstants.parentDynamicConfigEntity.getClass_monments().getApply_join_class() == null || !"0".equals(GlobalConstants.parentDynamicConfigEntity.getClass_monments().getApply_join_class().getViewable()))) {
            titleBar.addRightItem(R.string.title_apply_join_school, R.color.sel_titlebar_right_text_color);
        }
        linearLayoutManager = new LinearLayoutManager(getActivity());
        // The adapter gets its own presenter. The fragment's mPresenter is created later in
        // bindData, and both are bound to end at DESTROY.
        adapter = new ClassgroupAdapter(getActivity(), new ClassGroupPresenter(bindUntilEvent(FragmentEvent.DESTROY)));
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Each handler here reads fields built in initViews. The ones that call mPresenter also need
     * bindData to have run first.
     */
    @Override
    protected void registerListener() {
        popWin.setOnItemSelectedListener(new CommonSelectPopWin.OnItemSelectedListener() {
            @Override
            public void onItemSelected(SelectItem item) {
                elayout.showLoading();
                if (item.itemId == 0) {
                    center_text.setText(R.string.classgroup);
                } else {
                    center_text.setText(item.itemText);
                }
                // labelTypePos changes before the request, so later refresh, load-more and push
                // handlers all use the picked filter.
                labelTypePos = item.itemId;
                elayout.showLoading();
                isMoveToTop = true;
                // Ending any pull-to-refresh in progress keeps its header from staying open over
                // the loading page.
                refreshLayout.refreshComplete();
                // Reloads with the current rows passed in, so the presenter can merge local and
                // network results for the new label.
                mPresenter.getDataLocalAndNet(labelTypePos + "", adapter.getDatas(), true, new ClassGroupCallback());
            }

            @Override
            public void onDismiss() {
                // Closing the popup by any route turns the title arrow back.
                AnimateUtils.closeTitleNav(center_sel);
            }
        });

        // A pull calls refreshData, which asks only the network. The first show and filter changes
        // use the local-and-network load instead.
        refreshLayout.setPtrHandler(new DefaultRecylerViewHandler(recyclerView) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshData();
            }
        });

        // Reaching the list end calls loadMoreData, which pages from the last loaded row.
        loadMoreLayout.setLoadMoreHandler(new LoadMoreRecylerHandler() {
            @Override
            public void onLoadMore(LoadMoreContainerRecyler container) {
                loadMoreData();
            }

        });

        elayout.setErrorButtonClickListener(new ErrorRetryClickListener(this));

        elayout.setEmptyButtonClickListener(new EmptyRetryClickListener(this));

        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar titleBar, int vId) {
                // The center tap opens the filter popup under the title bar and turns the arrow.
                if (vId == R.id.center_layout) {
                    AnimateUtils.openTitleNav(center_sel);
                    popWin.showPopupWindow(ClassgroupHbbFragment.this.titleBar, Gravity.BOTTOM);
                } else if (vId == R.id.right_text) {
                    // The join page URL is the endpoint with the query parameters from
                    // getParentCMSParams appended.
                    String applyPageUrl = EnvUrlConstants.JOIN_CLASS_ENDPOINT + UrlConstants.getParentCMSParams();
                    PureH5Activity.showActivity(getActivity(), applyPageUrl, false);
                }
            }
        });

        adapter.setOnItemOptListener(new ClassgroupAdapter.OnItemOptListener() {

            @Override
            public void onNewMsgClick() {
                // The adapter's new-message entry opens ClassGroupAlertActivity with no extras.
                Intent intent = new Intent(getActivity(), ClassGroupAlertActivity.class);
                startActivity(intent);
            }

            @Override
            public void onOpt(MomentEntity entity, int optType, final int position) {
                switch (optType) {
                    case ClassgroupAdapter.OPT_TYPE_COMMENT:
                        // Replying needs a connection. Offline, the tap does nothing.
                        if (NetworkUtils.isNetworkAvailable(getActivity())) {
                            mBottomInputWindow.showPopupWindow(getString(R.string.action_reply));
                            // The list row is looked up at position + 1, the same offset case 5
                            // uses when scrolling, so view rows run one ahead of data positions.
                            // Scrolling by the row's y moves the tapped moment up above the input
                            // window.
                            float y = linearLayoutManager.findViewByPosition(position + 1).getY();
                            recyclerView.smoothScrollBy(0, (int) y);
                            mMomentEntity = entity;
                            moment_id = entity.getMoment_id();
                            mPosition = position;
                            // A reply made directly on the moment has no target user, so both
                            // reply fields are cleared.
                            reply_to_user_id = "";
                            reply_to_user_name = "";
                        }

                        break;
                    case ClassgroupAdapter.OPT_TYPE_DELETE:
                        // showDeleteDialog decides from the moment's id whether deletion is
                        // allowed offline.
                        showDeleteDialog(entity, position);
                        break;
                    case ClassgroupAdapter.OPT_TYPE_THUMBUPS:
                        // OptGroupCallback.onSuccess has no TYPE_THUMBUP branch, so a successful
                        // like changes nothing here. Only a failure shows, through
                        // DataExceptionUtils.
                        mPresenter.addThumbup(entity.getMoment_id(), new OptGroupCallback(OptGroupCallback.TYPE_THUMBUP, position));
                        break;
                    case ClassgroupAdapter.OPT_TYPE_ENTER:
                        // TYPE_NOTICE is likewise handled only on failure. The creator id goes
                        // along with the moment id.
                        mPresenter.enterNotice(entity.getMoment_id(), entity.getCreator_id(), new OptGroupCallback(OptGroupCallback.TYPE_NOTICE, position));
                        break;
                    case 5:
                        // scrollToPosition brings the row into view without animation. The reply
                        // cases use smoothScrollBy instead.
                        recyclerView.scrollToPosition(position + 1);
                        break;
                    case ClassgroupAdapter.OPT_TYPE_SHARE:
                        // title and image start empty. des is assigned only inside the label_type
                        // 1 branch, which is the only place it is read.
                        String title = "";
                        String des;
                        String image = "";
                        // The share URL is built on every share tap, before the label_type check,
                        // from the moment id and the share type constant.
                        String url = UrlConstants.getMomentShareEndpoint(entity.getMoment_id(), CommonConstants.SHARE_TYPE);
                        // Only label_type 1 moments build a share. Other types fall through with
                        // no action.
                        if (entity.getLabel_type() == 1) {
                            // Title fallback: the moment text if present. Otherwise a generated
                            // title that names the active student and, for image moments, whether
                            // the creator role is 2 or another role, or for video moments that it
                            // is a short video.
                            if (!TextUtils.isEmpty(entity.getContent())) {
                                title = entity.getContent();
                            } else {
                                if (entity.getResource_type() == 0) {
                                    title = getString(R.string.format_share_classmoment,
                                            ParentConstant.currentActiveStudent.getUser_display_name(), entity.getCreator_role() == 2 ? getString(R.string.msg_share_title_moment_principal) : getString(R.string.msg_share_title_moment_other));
                                } else {
                                    title = getString(R.string.format_share_classmoment,
                                            ParentConstant.currentActiveStudent.getUser_display_name(), getString(R.string.msg_share_title_moment_smallvideo));
                                }
                            }
                            des = getString(R.string.format_share_classmoment_from,
                                    ParentConstant.currentActiveStudent.getSchool_name());
                            // Thumbnail: the first image with resize and quality query parameters,
                            // for example "x.jpg?w=100&h=100&q=20". Video moments use the cover
                            // URL with the domain added. Either falls back to an empty string.
                            if (entity.getResource_type() == 0) {
                                List<String> images = entity.getImages();
                                if (images == null || images.size() == 0) {
                                    image = "";
                                } else {
                                    image = images.get(0) + "?w=100&h=100&q=20";
                                }
                            } else {
                                // Here getVideo is read as a map keyed by cover_url. A null value
                                // and an empty value both leave the thumbnail empty.
                                String cover_url = entity.getVideo().get("cover_url");
                                if (cover_url == null || TextUtils.isEmpty(cover_url)) {
                                    image = "";
                                } else {
                                    image = FileUrlUtils.getImageUrlWithDomain(cover_url);
                                }
                            }
                            // The share panel gets the title, description, URL and thumbnail
                            // worked out above, plus a path string and the two share targets
                            // listed.
                            ShareUtils.getInstance().setFromActivity(getActivity())
                                    .setTitle(title)
                                    .setDesc(des)
                                    .setTargetUrl(url)
                                    .setImageUrl(image).shareWithPanelAndImgUrl("/sb/share/moment",
                                    SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
                        }

                        break;
                    case ClassgroupAdapter.OPT_TYPE_TIPS:
                        //用户点击重发后，还没完成上传成功
                        //显示上传进度的成功（有百分比数据）或者重发中的时候
                        //显示上传进度是网络连接失败的时候
                        int tipStrResId = R.string.toast_on_file_upload_fail_opt_tips;
                        // Pending rows are looked up by database _id, which is the key of
                        // mProgressDatas. The "uploading" toast shows only while an entry exists
                        // and its status is not 5 (failed). A missing entry or a failed one gets
                        // the failure tip.
                        UploadProgressEvent progressEvent = mProgressDatas.get(entity.get_id());
                        if (progressEvent != null && progressEvent.uploadStatus != UploadProgressEvent.UPLOAD_STATUS_FAIL) {
                            tipStrResId = R.string.toast_on_file_uploading_opt_tips;
                        }
                        // The toast is the only effect. Tapping the tip on a pending row does not
                        // retry it.
                        SingletonToastUtils.showToast(tipStrResId);
                        break;
                    default:
                        break;
                }
            }

        });

        // position here is the moment's data position, used for the same row lookup as moment
        // replies.
        adapter.setmOnClickCommentItemListener(new ClassgroupAdapter.onClickCommentItemListener() {
            @Override
            public void onClickItem(int position, CommentEntity commentEntity, MomentEntity momentEntity) {
                // Offline, tapping a comment does nothing: no reply window opens and no delete
                // dialog appears.
                if (NetworkUtils.isNetworkAvailable(getContext())) {
                    mMomentEntity = momentEntity;
                    mCommentEntity = commentEntity;
                    moment_id = commentEntity.getMoment_id();
                    mPosition = position;
                    // Tapping your own comment offers deletion. Tapping someone else's opens a
                    // reply addressed to them, so the reply target is only filled for other users.
                    if (commentEntity.getCreator_id().equals(GlobalConstants.userId)) {
                        reply_to_user_id = "";
                        reply_to_user_name = "";
                    } else {
                        reply_to_user_id = commentEntity.getCreator_id();
                        reply_to_user_name = commentEntity.getCreator_display_name();
                    }
                    // The creator check is repeated to pick the action, so the reply fields above
                    // always match it: blank for your own comment, filled for another user's.
                    if (commentEntity.getCreator_id().equals(GlobalConstants.userId)) {
                        showDelCommentDialog(position, commentEntity);
                    } else {
                        mBottomInputWindow.showPopupWindow(
                                getString(R.string.format_comment_reply,
                                        commentEntity.getCreator_display_name()));
                        // This uses the same row offset and scroll as replying to a moment.
                        float y = linearLayoutManager.findViewByPosition(position + 1).getY();
                        recyclerView.smoothScrollBy(0, (int) y);
                    }
                }
            }

            @Override
            public void onLongItemClickItem(CommentEntity entity) {
                //nothing to do
            }
        });

        /**
         * 点击通知消息
         */
        // Opening the notice banner marks notices read. The banner hides at once, without
        // waiting for the result, and the filter popup selects item 1.
        alertText.setOnClickListener(new NoticeAlertClickListener(this));

        //右上角活动icon
        iv_activity_prize.setOnClickListener(new ActivityIconClickListener(this));

        /**
         * 发表评论
         */
        mBottomInputWindow.setOnBtnClickListener(new BottomInputWindow.OnBtnClickListener() {
            @Override
            public void onClick(String inputContent) {
                // This is checked again at send time because the network may have dropped while
                // the input window was open.
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    SingletonToastUtils.showToast(R.string.msg_net_exception);
                    // Offline, the window closes and mContent keeps its previous value, so nothing
                    // from this attempt is stored.
                    mBottomInputWindow.dismiss();
                } else {
                    // The text is kept for addComments, which builds the local comment after the
                    // server accepts it.
                    mContent = inputContent;
                    loadingDialog.show();
                    // The window is dismissed right after sending, before the server answers, and
                    // the loading dialog covers the wait.
                    publishComment(inputContent, moment_id, reply_to_user_id, reply_to_user_name, 8, mPosition);
                    mBottomInputWindow.dismiss();
                }
            }
        });

        // ActivityPrizeClickListener filters repeated taps on the prize icon before opening the
        // activity page.
        iv_activity_prize.setOnClickListener(new ActivityPrizeClickListener(this));

        // The upload manager receives every tracked upload as JSON, newest created_at first.
        tvTips.setOnClickListener(new UploadTipsClickListener(this));
    }

    /**
     * Only returns true when the dynamic config and its class moments section are both present.
     * Callers rely on this before dereferencing them.
     */
    public boolean funControll() {
        // A missing config and a missing class moments section both count as disabled.
        if (GlobalConstants.parentDynamicConfigEntity == null || GlobalConstants.parentDynamicConfigEntity.getClass_monments() == null) {
            return false;
        }
        return true;
    }

    /**
     * Only set when the activity switcher is on. Otherwise it stays null.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Found in initViews from the host activity's layout, and driven only by
     * unreadMessageDataSucess.
     */
    private TextView momentNewMessage;

    /**
     * The opt passed here is 8, so OptGroupCallback's success path dismisses the dialog and
     * inserts the comment locally.
     */
    private void publishComment(String inputContent, String moment_id, String reply_to_user_id, String reply_to_user_name, int opt, int position) {
        loadingDialog.show(getString(R.string.is_submit));
        // A new OptGroupCallback is made for each comment, with the position passed in from the
        // tap.
        mPresenter.addClassgroupComment(inputContent, moment_id, reply_to_user_id, reply_to_user_name,
                new OptGroupCallback(opt, position));
    }

    /**
     * 显示删除框提示窗口
     */
    private void showDeleteDialog(final MomentEntity entity, final int position) {
        // Unsent moments, which have an empty moment_id, exist only in the local database and can
        // be deleted offline. Published moments need a connection.
        if (TextUtils.isEmpty(entity.getMoment_id()) || NetworkUtils.isNetworkAvailable(getActivity())) {
            // A new dialog is built on every delete tap. Nothing happens when the moment is
            // published and the device is offline.
            final MaterialDialog dialog = new MaterialDialog(getActivity());
            dialog.setMessage(getActivity().getResources().getString(R.string.if_del));
            dialog.setCanceledOnTouchOutside(true);
            // Empty moment_id means a local draft or failed upload. Its progress entry is dropped as
            // well, so the tip bar count stays in step.
            dialog.setPositiveButton(R.string.btn_ok, new DeleteMomentConfirmClickListener(this, dialog, entity, position));
            dialog.setNegativeButton(R.string.btn_cancel, new DeleteMomentCancelClickListener(this, dialog));
            dialog.show();
        }
    }

    /**
     * 删除评论
     */
    public void showDelCommentDialog(final int position, final CommentEntity commentEntity) {
        // Deleting a comment always needs a connection.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // A new dialog is built on each tap. Offline, the tap does nothing.
            final MaterialDialog dialog = new MaterialDialog(getActivity());
            dialog.setMessage(getActivity().getResources().getString(R.string.if_del));
            dialog.setCanceledOnTouchOutside(true);
            // On success, the callback deletes using mMomentEntity and mCommentEntity, which were
            // captured when the comment was tapped, not the position passed here.
            dialog.setPositiveButton(R.string.btn_ok, new DeleteCommentConfirmClickListener(this, commentEntity, position, dialog));
            dialog.setNegativeButton(R.string.btn_cancel, new DeleteCommentCancelClickListener(this, dialog));
            dialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The unread counts are reloaded on every resume, so badges catch up after returning from
        // other screens.
        loadUnreadMessage();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus delivery to this fragment before its
        // base class tears down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * initData fills the filter items first. mPresenter is created here, so handlers that use it
     * only work once bindData has run.
     */
    @Override
    protected void bindData() {
        initData();
        // page goes back to 1, so the first-page rule in ClassGroupCallback.onFail applies to this
        // load.
        page = 1;
        mPresenter = new ClassGroupPresenter(bindUntilEvent(FragmentEvent.DESTROY));
        // This call passes false where the filter handler passes true, along with the rows already
        // in the adapter.
        mPresenter.getDataLocalAndNet(labelTypePos + "", adapter.getDatas(), false, new ClassGroupCallback());
        //获取未发送成功的数据
        mPresenter.getUnSendMomentEntities(2, new UnSendMomentsCallback());
    }

    /**
     * A pull-to-refresh clears mHasLocalData, so a failed refresh is reported instead of hidden.
     * It also marks the "type_new" count as read.
     */
    void refreshData() {
        mHasLocalData = false;
        page = 1;
        // The first argument is an empty string, as in the push-driven updates, and labelTypePos
        // keeps the active filter.
        mPresenter.getRemoteData("", labelTypePos + "", adapter.getDatas(), false, new ClassGroupCallback());
        // The read-marking reuses TYPE_UNREAD with position -1, since it touches no row.
        mPresenter.setClassmomentMessageReaded("type_new", new OptGroupCallback(OptGroupCallback.TYPE_UNREAD, -1));
    }

    private void loadUnreadMessage() {
        // The result arrives in OptGroupCallback.unreadMessageDataSucess, and a failure is
        // ignored.
        mPresenter.loadUnreadMessage(new OptGroupCallback(OptGroupCallback.TYPE_UNREAD, -1));
    }

    /**
     * Each filter array entry has the form "id_text", for example "0_All": id 0 and text "All".
     * parseInt fails on an entry without a numeric prefix.
     */
    private void initData() {
        // Cleared first, so calling initData again from publishNewMoment rebuilds the list instead
        // of appending a second copy.
        selectItems.clear();
        String[] filter_arr = getResources().getStringArray(R.array.class_group_filter_arr);
        for (String in : filter_arr) {
            // Text after a second underscore is dropped: "2_A_B" gives id 2 and text "A". An entry
            // without an underscore makes tArr[1] throw.
            String[] tArr = in.split("_");
            int id = Integer.parseInt(tArr[0]);
            String text = tArr[1];

            SelectItem item = new SelectItem();
            item.itemId = id;
            item.itemText = text;
            // Only id 0 is marked selected, so a rebuilt list always shows the unfiltered entry as
            // the current choice.
            if (id == 0) {
                item.isSelected = true;
            }
            selectItems.add(item);
        }
        popWin.swapDatas(selectItems);
    }

    /**
     * The next-page cursor comes from the last loaded row: its pos plus approval_at, or created_at
     * when approval_at is 0. With an empty list the request goes out with pos 1 and time 0. A pos
     * of 0 is also sent as 1.
     */
    private synchronized void loadMoreData() {
        long pos = 0;
        long lastDataTime = 0;
        if (adapter.getDatas().size() > 0) {
            MomentEntity temp = adapter.getDatas().get(adapter.getDatas().size() - 1);
            pos = temp.getPos();
            if (temp.getApproval_at() > 0) {
                lastDataTime = temp.getApproval_at();
            } else {
                lastDataTime = temp.getCreated_at();
            }
        }
        if (pos == 0) {
            pos = 1;
        }
        // synchronized only covers building the request. The rows come back later through
        // onLoadMoreSuccess, which appends them and raises page.
        mPresenter.loadMoreData(labelTypePos + "", pos, lastDataTime, new ClassGroupCallback());
    }

    @Subscribe(threadMode = ThreadMode.MAIN) @Keep
    public void publishNewMoment(MomentPublishEvent entity) {
        // A new post switches the filter back to 0 so the posted moment belongs to the visible
        // list. initData then rebuilds the popup with item 0 selected.
        if (labelTypePos != 0) {
            center_text.setText(R.string.classgroup);
            labelTypePos = 0;
            initData();
        }
        // On success the list reloads from the local database. Otherwise, earlier unsent rows at
        // the top are removed before the new batch is inserted at index 0, so failed entries are
        // not shown twice.
        if (entity.getStatus() == MomentPublishEvent.PUSH_STATUS.STATUS_SUCCESS) {
            // The success path reloads the whole list from the local store and does not touch the
            // unsent rows at the top directly.
            mPresenter.getDataLocal(labelTypePos + "", new ClassGroupCallback());
        } else {
            controllFailedData();
            // addAll at index 0 keeps the batch in its own order above the remaining rows.
            adapter.getDatas().addAll(0, entity.getMomentEntities());
            adapter.notifyDataSetChanged();
            linearLayoutManager.scrollToPosition(0);
        }
        // Content is shown in both branches, so an empty page is replaced even before the local
        // reload returns.
        elayout.showContent();
    }

    /**
     * 移除列表开头未发表成功的数据
     */
    private void controllFailedData() {
        // The scan ends with id as the index of the last leading unsent row. For example, two such
        // rows give id = 1, and 0 rows give -1, which removes nothing.
        int id = -1;
        for (MomentEntity m : adapter.getDatas()) {
            if (TextUtils.isEmpty(m.getMoment_id())) {
                id++;
            } else {
                break;
            }
        }

        // Removal goes from the highest index down, so earlier indices do not shift mid-loop.
        for (int i = id; i >= 0; i--) {
            adapter.getDatas().remove(i);
        }
    }

    /**
     * 打开活动页面
     */
    void openActivityH5Page() {
        // The endpoint comes from UrlConstants and opens with false as the last argument, as the
        // join page does.
        String activityUrl = UrlConstants.getParentActivityEndpoint();
        PureH5Activity.showActivity(getActivity(), activityUrl, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN) @Keep
    public void pushMessageControl(PushMessageEvent event) {
        // The service and operate types decide everything, and the rest of the message is only
        // read for operation 3.
        PushMessageEntity messageEntity = event.getMessageEntity();
        int service = messageEntity.getService_type();
        int operate = messageEntity.getOperate_type();
        // Only service type 1 is handled. For it, the unread counts are reloaded whether or not
        // mIsVisibleToUser is set.
        if (service == 1) {
            loadUnreadMessage();
            // List updates run only while mIsVisibleToUser is set. Operation 3 updates the current
            // rows from the push, while 4 and 5 both refresh moment content. Other operations
            // change nothing.
            if (mIsVisibleToUser) {
                switch (operate) {
                    case 3:
                        mPresenter.updateClassGroupByPushMsg(event.getMessageEntity(), adapter.getDatas(), new ClassGroupCallback());
                        break;
                    case 4:
                        mPresenter.updateMomentContent("", labelTypePos + "", adapter.getDatas(), new ClassGroupCallback());
                        break;
                    case 5:
                        mPresenter.updateMomentContent("", labelTypePos + "", adapter.getDatas(), new ClassGroupCallback());
                        break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) @Keep
    public void deleteClassGroup(DeleteClassGroupEvent event) {
        String id = event.id;
        // The row is found by the event's id, since the event carries no position.
        adapter.deleteById(id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN) @Keep
    public void photoUpdate(PhotoNameUpdateEvent entity) {
        // The event's content is not read. Every row is simply redrawn.
        adapter.notifyDataSetChanged();
    }

    /**
     * Last id delivered by CommentEvent. addComments copies it into the next locally built
     * comment, and it stays null until such an event arrives.
     */
    private String _id;

    @Subscribe(threadMode = ThreadMode.MAIN) @Keep
    public void addThumbup(ThumbupEvent event) {
        // The event's content is not read. The list reloads from the local store for the current
        // filter.
        mPresenter.getDataLocal(labelTypePos + "", new ClassGroupCallback());
    }

    @Subscribe(threadMode = ThreadMode.MAIN) @Keep
    public void addCommentId(CommentEvent event) {
        _id = event._id;
    }

    @Subscribe(threadMode = ThreadMode.MAIN) @Keep
    public void onPublishMoment(UploadProgressEvent progressEvent) {
        // When an upload finishes, its entry leaves the map and its id goes into
        // mDeleteProgressDatas. Progress events that arrive late for the same id are then dropped
        // by the else branch instead of bringing the entry back.
        if (progressEvent.uploadStatus == UploadProgressEvent.UPLOAD_STATUS_COMPLETE) {
            for (UploadProgressEvent event : mProgressDatas.values()) {
                if (event.processingDBId == progressEvent.processingDBId) {
                    mProgressDatas.remove(event.processingDBId);
                    // Only an id that was in the map is added to the deleted set here. The resend
                    // path below also adds it through deleteProgressData.
                    mDeleteProgressDatas.add(progressEvent.processingDBId);
                    break;
                }
            }

            // A resend also removes its placeholder row and reloads the stored list, so the
            // published version replaces it.
            if (progressEvent.isResend) {
                deleteProgressData(progressEvent.processingDBId);
                // The success toast shows only for resends.
                SingletonToastUtils.showLongToast(R.string.toast_publish_success);
                mPresenter.getDataLocal(labelTypePos + "", new ClassGroupCallback());
            }
        } else {
            // Ids that were finished or deleted are never tracked again.
            for (long l : mDeleteProgressDatas) {
                // A linear scan over the copy-on-write set, which only grows until
                // UnSendMomentsCallback clears it.
                if (l == progressEvent.processingDBId) {
                    return;
                }
            }
            // Each event replaces the stored one for its id, so the map holds only the latest
            // status and byte counts per upload.
            mProgressDatas.put(progressEvent.processingDBId, progressEvent);
        }
        // The tip bar is redrawn after every progress event, whether the upload finished or not.
        changeUploadTips();
    }

    @Subscribe(threadMode = ThreadMode.MAIN) @Keep
    public void onDeleteUploadMoment(DeleteUploadEvent deleteUploadEvent) {
        // Deleting an upload elsewhere drops it from the map, the tip bar and the list in one
        // step.
        deleteProgressData(deleteUploadEvent.processingDBId);
    }

    @Override @Subscribe(threadMode = ThreadMode.MAIN) @Keep
    public void onNetworkChanged(ConnectivityStatus status) {
        KLog.d("chwnet", "网络变化了:" + status);
        if (status == ConnectivityStatus.WIFI_CONNECTED || status == ConnectivityStatus.MOBILE_CONNECTED) {
            //把所有待上传的数据标记为失败状态，以便重新发送
            for (UploadProgressEvent event : mProgressDatas.values()) {
                // sendAll picks up status 5 only, so this marking includes entries that were still
                // mid-upload.
                event.uploadStatus = UploadProgressEvent.UPLOAD_STATUS_FAIL;
            }
            sendAll();
        }
    }

    /**
     * Only entries in status 5 are resent. If any of them carries image or video resources,
     * nothing is sent until the connection is Wi-Fi, so mobile data is not used for media.
     */
    private void sendAll() {
        // With nothing tracked there is nothing to resend, and the Wi-Fi check is skipped.
        if (mProgressDatas.size() == 0) {
            return;
        }
        List<ClassGroupEntity> failedMoments = new ArrayList<>();
        for (UploadProgressEvent event : mProgressDatas.values()) {
            if (event.uploadStatus == UploadProgressEvent.UPLOAD_STATUS_FAIL) {
                // The stored moment entity is what gets resent, not the progress event.
                failedMoments.add(event.entity);
            }
        }

        if (MomentUtils.isContainsResource(failedMoments)) {
            // One media moment in the failed set is enough to hold back the whole batch, text-only
            // ones included.
            if (!NetworkUtils.isWifi(getActivity())) {
                return;
            }
        }

        //倒序
        Collections.sort(failedMoments, new Comparator<ClassGroupEntity>() {

            @Override
            public int compare(ClassGroupEntity lhs, ClassGroupEntity rhs) {
                // Newer created_at sorts first, so the latest failure is resent first: created_at
                // values 100, 300, 200 give 300, 200, 100.
                return lhs.getCreated_at() > rhs.getCreated_at() ? -1 : 1;
            }
        });
        for (ClassGroupEntity momentEntity : failedMoments) {
            // Each resend gets its own callback holding the moment, so a success can remove that
            // row by its native id.
            mPresenter.resendMomemt(momentEntity.getNative_id(),
                    new OptGroupCallback(OptGroupCallback.TYPE_RESEND, momentEntity));
        }
    }

    /**
     * The id is added to the deleted set before anything else, so progress events still in flight
     * for it are ignored.
     */
    private void deleteProgressData(long processingDBId) {
        mDeleteProgressDatas.add(processingDBId);
        mProgressDatas.remove(processingDBId);
        changeUploadTips();
        // The list row is removed last, after the map and tip bar are updated.
        adapter.deleteByProcessingId(processingDBId);
    }

    /**
     * 刷新上传的tips
     */
    void changeUploadTips() {
        // uploadCount counts every tracked entry, whatever its status.
        int uploadCount = mProgressDatas.size();
        if (uploadCount > 0) {
            tvTips.setVisibility(View.VISIBLE);

            // Byte totals are summed across all tracked uploads, failed ones included, so the
            // percent covers the whole batch.
            long sumProgress = 0;
            long sumTotal = 0;
            int failCount = 0;
            int uploadingImgCount = 0;
            int uploadingTextCount = 0;
            for (UploadProgressEvent event : mProgressDatas.values()) {
                sumProgress += event.totalProgress;
                sumTotal += event.totalSize;
                if (event.uploadStatus == UploadProgressEvent.UPLOAD_STATUS_FAIL) {
                    failCount++;
                }
                if (event.uploadStatus == UploadProgressEvent.UPLOAD_STATUS_IMG_UPLOADING) {
                    uploadingImgCount++;
                }
                if (event.uploadStatus == UploadProgressEvent.UPLOAD_STATUS_TEXT_UPLOADING) {
                    uploadingTextCount++;
                }
            }
            KLog.d("chwfff", "上传个数:" + uploadCount);
            KLog.d("chwfff", "失败个数:" + failCount);
            KLog.d("chwfff", "上传中的包含图片的item个数:" + uploadingImgCount);
            KLog.d("chwfff", "上传中的纯文本个数:" + uploadingTextCount);

            // Image uploads take priority: any one of them shows the combined percent. Otherwise,
            // text-only uploads show a plain uploading message. Otherwise, the failure count is
            // shown.
            if (uploadingImgCount > 0) {
                // The percent is rounded to the nearest whole number but held at 99 until the
                // upload completes. For example, 333 of 1000 bytes gives 33.3 + 0.5, shown as 33,
                // and 999 of 1000 gives 100, shown as 99.
                int sumPercent = Math.min(99, (int) (sumProgress * 100f / sumTotal + 0.5f));
                tvTips.setTextColor(ContextCompat.getColor(getActivity(), R.color.dark_text_color));
                // The percent is formatted into the tip string before the span is applied to it.
                String progressTipText = getString(R.string.format_upload_progress_tips, sumPercent);
                Spannable span = new SpannableString(progressTipText);
                // The primary color starts at character 5 of the formatted tip, so the format
                // string's fixed prefix has to stay five characters long.
                span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.primaryColor)),
                        5,
                        progressTipText.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTips.setText(span);
            } else if (uploadingTextCount > 0) {
                tvTips.setTextColor(ContextCompat.getColor(getActivity(), R.color.dark_text_color));
                tvTips.setText(R.string.list_title_uploading);
            } else {
                // This branch also covers entries in other statuses, but failCount counts only
                // status 5, so it can be below uploadCount.
                tvTips.setTextColor(ContextCompat.getColor(getActivity(), R.color.classgroup_publish_fail_fg_color));
                tvTips.setText(getString(R.string.format_upload_fail_count_tips, failCount));
            }
        } else {
            // With nothing tracked, the sticky UploadProgressEvent is removed, so a later sticky
            // subscriber does not receive stale progress.
            EventBus.getDefault().removeStickyEvent(UploadProgressEvent.class);
            tvTips.setVisibility(View.GONE);
        }
    }

    /**
     * Each request creates its own instance, but all of them act on the same adapter, layouts and
     * flags of the fragment.
     */
    private class ClassGroupCallback implements IClassGroupView {

        @Override
        public void onRefreshSuccess(List<MomentEntity> datas) {
            adapter.swapData(datas);
            // An empty refresh result skips every state change below, so the EmptyLayout keeps
            // whatever it showed, for example the loading page.
            refreshLayout.refreshComplete();
            if (isMoveToTop) {
                linearLayoutManager.scrollToPosition(0);
            }
            if (datas.size() != 0) {
                elayout.showContent();
                if (datas.size() == 1) {
                    // A single row calls waitLoadMore instead of loadMoreFinish. Two or more rows
                    // report a finished page with more allowed.
                    loadMoreLayout.waitLoadMore();
                } else {
                    loadMoreLayout.loadMoreFinish(false, true);
                }
            }
        }

        @Override
        public void onLoadMoreSuccess(List<MomentEntity> datas) {
            adapter.addAll(datas);
            // page is incremented before the check, so after any load-more it is above 1. An empty
            // page then marks the end of the list.
            page++;
            // For example, a first load-more that returns 10 rows raises page to 2 and keeps
            // loading open, and a later empty result ends it.
            if (datas.size() == 0 && page > 1) {
                loadMoreLayout.loadMoreFinish(false, false);
            } else {
                loadMoreLayout.loadMoreFinish(false, true);
            }
        }

        @Override
        public void onFail(Throwable e) {

            boolean showError = false;

            // Only a visible fragment without local rows on screen asks DataExceptionUtils to
            // report the error, and showError holds its return value.
            if (mIsVisibleToUser) {
                //本地数据已经加载，那么网络错误就不提示给用户了
                if (!mHasLocalData) {
                    showError = DataExceptionUtils.showException(e);
                }
            }

            // The flag is cleared after any failure, so the next failure on this screen is
            // reported.
            mHasLocalData = false;

            // On the first page with at most one row, the whole screen becomes the empty or error
            // page. Otherwise only the load-more footer shows the failure.
            if (page == 1 && adapter.getCount() <= 1) {
                refreshLayout.refreshComplete();
                if (!showError) {
                    // When no error was reported, the full screen shows the empty page rather than
                    // an error page.
                    elayout.showEmpty();
                } else {
                    if (showError) {
                        elayout.setErrorMessage(getString(R.string.msg_net_exception));
                    } else {
                        elayout.setErrorMessage(getString(R.string.msg_load_data_error));
                    }
                    elayout.showError();
                }
            } else {
                loadMoreLayout.loadMoreError(0, "");
            }
            // refreshComplete runs on both paths, so the pull header closes after any failure.
            refreshLayout.refreshComplete();
        }

        @Override
        public void onLocalDataSuccess(List<MomentEntity> entities) {
            adapter.swapData(entities);
            // Local results always jump back to the top. Refresh and network results do so only
            // after a filter pick.
            linearLayoutManager.scrollToPosition(0);
            if (entities == null || entities.size() == 0) {
                // An empty local result clears mHasLocalData and leaves the page state untouched,
                // so a later network failure can still show an error.
                mHasLocalData = false;
            } else {
                mHasLocalData = true;
                elayout.showContent();
                if (entities.size() == 1) {
                    loadMoreLayout.waitLoadMore();
                } else {
                    loadMoreLayout.loadMoreFinish(false, true);
                }
            }
        }

        @Override
        public void onNetworkDataSuccess(List<MomentEntity> entities) {
            // Content is shown first and may be replaced by the empty page below.
            elayout.showContent();
            adapter.swapData(entities);
            refreshLayout.refreshComplete();
            if (isMoveToTop) {
                linearLayoutManager.scrollToPosition(0);
            }
            // An empty network result only shows the empty page when no local rows are shown.
            // Otherwise the list stays visible.
            if (entities.size() == 0 && !mHasLocalData) {
                elayout.showEmpty();
            } else {
                elayout.showContent();
                if (entities.size() == 1) {
                    loadMoreLayout.waitLoadMore();
                } else {
                    loadMoreLayout.loadMoreFinish(false, true);
                }
            }
        }

        @Override
        public void onUpdateSuccess() {
            // No list is passed back, so the rows already held by the adapter are just redrawn.
            adapter.notifyDataSetChanged();
        }
    }

    //获取未发布成功的数据回调
    private class UnSendMomentsCallback implements IUnSendMoments {

        @Override
        public void onSuccess(List<ClassGroupEntity> datas) {
            // Both collections are cleared first, so the stored unsent moments become the full
            // set, and ids marked deleted earlier can be tracked again.
            mProgressDatas.clear();
            mDeleteProgressDatas.clear();
            for (ClassGroupEntity momentEntity : datas) {
                // Only moments without a server moment_id are tracked, and the native id becomes
                // the map key.
                if (TextUtils.isEmpty(momentEntity.getMoment_id())) {
                    long processingDBId = momentEntity.getNative_id();
                    UploadProgressEvent progressEvent = new UploadProgressEvent();
                    progressEvent.processingDBId = processingDBId;
                    progressEvent.entity = momentEntity;
                    // Every restored entry starts as status 5, so sendAll treats it as a failed
                    // upload to resend.
                    progressEvent.uploadStatus = UploadProgressEvent.UPLOAD_STATUS_FAIL;
                    long tempUploadSize = 0;
                    int resourceType = momentEntity.getResource_type();
                    // totalSize is the sum of the local file lengths: every native image for
                    // resource type 0, or the cover plus the video for type 1. A missing file adds
                    // 0. Text-only moments get a size of 0.
                    if (resourceType == 0) {
                        List<String> nativeImgs = momentEntity.getNative_images();
                        if (nativeImgs != null && nativeImgs.size() > 0) {
                            for (String imgLocalUrl : momentEntity.getNative_images()) {
                                File imgFile = new File(imgLocalUrl);
                                // For example, images of 300 and 500 bytes give a totalSize of
                                // 800.
                                tempUploadSize += imgFile.length();
                            }
                        }
                    } else if (resourceType == 1) {
                        VideoEntity video = momentEntity.getVideo();
                        File coverImgFile = new File(video.getLocalCoverUrl());
                        File videoFile = new File(video.getLocalVideoUrl());
                        tempUploadSize += coverImgFile.length();
                        tempUploadSize += videoFile.length();
                    }
                    progressEvent.totalSize = tempUploadSize;
                    // totalProgress comes from the stored entity, not from a fresh count.
                    progressEvent.totalProgress = momentEntity.getTotalProgress();
                    mProgressDatas.put(processingDBId, progressEvent);
                }
            }
            changeUploadTips();
            // The tip bar is drawn before resending starts, so restored failures show even when
            // sendAll waits for Wi-Fi.
            sendAll();
        }
    }

    /**
     * Callback for one-off operations. The position constructor serves list operations, and the
     * entity constructor serves resends. optType 8 is comment publishing and matches the code
     * passed by publishComment.
     */
    class OptGroupCallback implements IClassGroupOptView {
        /**
         * The operation codes choose a branch in onSuccess and onFail. 8 has no named constant and
         * is written as a literal.
         */
        private static final int TYPE_DELETE = 1;
        private static final int TYPE_THUMBUP = 2;
        private static final int TYPE_UNREAD = 3;
        private static final int TYPE_RESEND = 4;
        private static final int TYPE_NOTICE = 5;
        public static final int TYPE_DEL_COMMENT = 9;
        private int optType;
        /**
         * position is set only by the position constructor and mOptMomentEntity only by the entity
         * one. Each branch reads just the field its constructor filled.
         */
        private int position;
        private ClassGroupEntity mOptMomentEntity;

        /**
         * Used by sendAll for resends, and position stays 0.
         */
        public OptGroupCallback(int optType, ClassGroupEntity entity) {
            this.optType = optType;
            this.mOptMomentEntity = entity;
        }

        /**
         * Used for list and unread operations. mOptMomentEntity stays null, and -1 marks calls
         * tied to no row.
         */
        public OptGroupCallback(int optType, int position) {
            this.optType = optType;
            this.position = position;
        }

        @Override
        public void onSuccess() {
            if (optType == TYPE_DELETE) {
                // The row is removed at the position this callback was built with, and an emptied
                // list switches to the empty page.
                adapter.removeAt(position);
                if (adapter.getCount() == 0) {
                    elayout.showEmpty();
                }
            } else if (optType == TYPE_RESEND) {
                // The resent moment's row is removed by native id, and the local reload then
                // brings the stored rows back.
                adapter.removeByNativeId(mOptMomentEntity.getNative_id());
                mPresenter.getDataLocal(labelTypePos + "", new ClassGroupCallback());
            } else if (optType == 8) {
                loadingDialog.dismiss();
                addComments();
                SingletonToastUtils.showToast(R.string.msg_success);
            } else if (optType == TYPE_DEL_COMMENT) {
                adapter.delComment(mMomentEntity, mCommentEntity);
            }
        }

        @Override
        public void onFail(Throwable e) {
            // Unread-count failures are silent. A failed comment also closes its dialog before the
            // shared error message.
            if (optType == TYPE_UNREAD) {
                return;
            } else if (optType == 8) {
                loadingDialog.dismiss();
                SingletonToastUtils.showToast(R.string.msg_fail);
            }

            // Every failure other than an unread one ends in DataExceptionUtils, including comment
            // failures after their own toast.
            DataExceptionUtils.showException(e);
        }

        @Override
        public void unreadMessageDataSucess(PushMessageCollection collection) {
            // The adapter keeps the whole collection before the badge and banner are set from it.
            adapter.setCollection(collection);
            // The "type_num" count drives the badge, shown as "99+" above 99. Without it, a blank
            // dot shows only when "type_new" is above 0 and the server's pos is ahead of the
            // newest loaded row.
            if (collection.getCount("type_num") > 0) {
                momentNewMessage.setVisibility(View.VISIBLE);
                momentNewMessage.setText(collection.getCount("type_num") > 99 ? "99+" :
                        collection.getCount("type_num") + "");
            } else {
                if (collection.getCount("type_new") > 0) {
                    if (adapter.getDatas().size() > 0) {
                        // The first row holds the newest loaded pos. For example, a server pos of
                        // 120 against a first-row pos of 118 shows the dot, while 118 hides it.
                        long pos = adapter.getDatas().get(0).getPos();
                        if (collection.getPos() > pos) {
                            momentNewMessage.setVisibility(View.VISIBLE);
                            momentNewMessage.setText("");
                        } else {
                            momentNewMessage.setVisibility(View.GONE);
                        }
                    } else {
                        momentNewMessage.setVisibility(View.GONE);
                    }
                } else {
                    momentNewMessage.setVisibility(View.GONE);
                }
            }
            // The notice banner is only ever shown here. Hiding happens when it is tapped.
            if (collection.getCount("type_notice") > 0) {
                alertText.setVisibility(View.VISIBLE);
                // The notice count goes into the banner text as a string.
                alertText.setText(getString(R.string.alert_message, collection.getCount("type_notice") + ""));
            }
        }
    }

    /**
     * Builds the posted comment from the current user and the reply state captured when the input
     * opened, so the list updates without a reload.
     */
    private void addComments() {
        // Author fields come from GlobalConstants, and _id is the one from the last CommentEvent.
        CommentEntity entity = new CommentEntity();
        entity.setMoment_id(moment_id);
        entity.setClass_id(GlobalConstants.classId);
        entity.setCreator_avatar(GlobalConstants.user_avatar);
        entity.setCreator_id(GlobalConstants.userId);
        entity.setCreator_display_name(GlobalConstants.user_name);
        entity.setContent(mContent);
        entity.setReply_to_user_name(reply_to_user_name);
        entity.setReply_to_user_id(reply_to_user_id);
        entity.setStatus(0);
        entity.set_id(_id);
        // The comment is attached to mMomentEntity, the moment captured when the input opened.
        adapter.addComment(entity, mMomentEntity);
    }

}

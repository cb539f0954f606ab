/*
 * Shows a two-column grid of video entries fetched through SmartLabPresenter, with pull-to-refresh
 * and an EmptyLayout that switches between loading, empty, error and content views. initViews
 * creates the adapter and mEmptyLayout, which bindData and registerListener both use, so it must
 * run before them. Every reload goes through refreshData, whose callback fills the adapter or
 * picks a state view. Tapping an entry acts on its status: it opens a player screen or a time-list
 * popup. Results from the player screens, and push events with service type 10, show a message
 * dialog, mark an entry locally or trigger a reload.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.smartlab.adapter.VideoControlAdapter;
import com.cmcc.hbb.android.phone.parents.smartlab.presenter.SmartLabPresenter;
import com.cmcc.hbb.android.phone.parents.smartlab.view.IGetVideoListView;
import com.cmcc.hbb.android.phone.parents.smartlab.window.TimeListPopwin;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.utils.GridSpacingItemDecoration;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.data.classmoment.event.PushMessageEvent;
import com.telvavex.hbb.data.smartlab.responseentity.VideoListEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/video/monitor")
public class VideoControlActivity extends BaseParentsActivity {
    /**
     * Intent extra key for the message that is shown in a dialog when a player screen returns
     * RESULT_OK.
     */
    public static final String RESULTBACK = "result_back";
    /**
     * Request code for both player screens; onActivityResult acts only on this code.
     */
    private final int REQUEST_VIDEO = 1;
    /**
     * Used as a result code, not a request code, by a player screen that reports a video id
     * together with a message.
     */
    public static final int REQUEST_VIDEO_BACK_ID_MSG = 2;
    /**
     * Extra key for a String array where index 0 is the id of the entry to mark as status 2 and
     * index 1 is the message to show.
     */
    public static final String RESULTVIDEOIDMSG = "result_video_id_msg";

    private SmartLabPresenter mPresenter;
    /**
     * Package-private so the empty and error click listeners can call showLoading on it.
     */
    EmptyLayout mEmptyLayout;
    private VideoControlAdapter mAdapter;

    @BindView(R.id.titleBar) ColorTitleBar titleBar;
    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    @Override protected int onLayoutInflater() {
        return R.layout.activity_videocontrol;
    }


    @Override protected void initViews(Bundle savedInstanceState) {
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.progress_color));
        mAdapter = new VideoControlAdapter(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        // The span count of 2 matches the two columns of the GridLayoutManager above.
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(2, 20, true);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(mAdapter);
        // Wraps swipeRefreshLayout, so the state views take the place of the list area.
        mEmptyLayout = new EmptyLayout(this, swipeRefreshLayout);
    }


    @Override protected void bindData() {
        // Ties the presenter's requests to the activity's lifetime, ending at DESTROY.
        mPresenter = new SmartLabPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        mEmptyLayout.showLoading();
        refreshData();
    }

    /**
     * Shared by the first load, swipe-to-refresh, the empty and error buttons, player results and
     * push events, and each call passes a new callback.
     */
    final void refreshData() {
        mPresenter.getVideoList(new GetVideoListCallBack());
    }

    private class GetVideoListCallBack implements IGetVideoListView {
        @Override public void onSuccess(List<VideoListEntity> data) {
            swipeRefreshLayout.setRefreshing(false);
            // On null or empty data the adapter is not rebound, so it keeps earlier items behind
            // the empty view.
            if (data == null || data.size() == 0) {
                mEmptyLayout.showEmpty();
            } else {
                mAdapter.bindData(data);
                mEmptyLayout.showContent();
            }
        }

        @Override public void onFailed(Throwable e) {
            boolean showException = DataExceptionUtils.showException(e);
            // The error view appears only when the grid has no items; a failed refresh over a
            // filled grid leaves the old list on screen.
            if (mAdapter.getItemCount() == 0) {
                if (showException) {
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
                } else {
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
                }
                mEmptyLayout.showError();
            }
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override public void onEmpty() {
            mEmptyLayout.showEmpty();
        }
    }

    @Override protected void registerListener() {
        // Only the left title item is handled, and it closes the screen.
        titleBar.setOnItemClickListener((titleView, id) -> {
            if (id == R.id.left_layout) {
                finish();
            }
        });
        mEmptyLayout.setEmptyButtonClickListener(new VideoControlEmptyClickListener(this));
        mEmptyLayout.setErrorButtonClickListener(new VideoControlErrorClickListener(this));
        swipeRefreshLayout.setOnRefreshListener(this::refreshData);
        mAdapter.setOnItemClickListener(entity -> {
            // Status values other than 1, 2 and 3 do nothing.
            switch (entity.getStatus()) {
                case 1: {
                    // Without a network, a toast is shown and no screen is opened.
                    if (NetworkUtils.isNetworkAvailable(this)) {
                        // The entry's stream_android value decides the player: "2" opens
                        // VideoActivityNew, and any other value, null included, opens
                        // VideoPlayerActivity.
                        if ("2".equals(entity.getStream_android())) {
                            VideoActivityNew.showActivityForResult(VideoControlActivity.this, REQUEST_VIDEO, entity);
                        } else {
                            VideoPlayerActivity.showActivityForResult(VideoControlActivity.this, REQUEST_VIDEO, entity);
                        }
                    } else {
                        SingletonToastUtils.showLongToast(R.string.msg_net_exception);
                    }
                    break;
                }
                // Status 2 shows the popup without the entry; status 3 passes the entry to it.
                case 2: {
                    new TimeListPopwin(this).showInCenter(recyclerView);
                    break;
                }
                case 3: {
                    new TimeListPopwin(this, entity).showInCenter(recyclerView);
                    break;
                }
            }
        });
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK the returned message, if there is one, is shown, and the list is always
        // reloaded.
        if (requestCode == REQUEST_VIDEO && resultCode == Activity.RESULT_OK) {
            String result;
            if (data != null) {
                result = data.getStringExtra(RESULTBACK);
                resultByChangeConfig(result);
            }
            refreshData();
        } else if (requestCode == REQUEST_VIDEO && resultCode == REQUEST_VIDEO_BACK_ID_MSG) {
            String[] idMsg = data.getStringArrayExtra(RESULTVIDEOIDMSG);
            // Arrays with fewer than two entries carry no id and message pair, so they are
            // ignored.
            if (idMsg == null || idMsg.length < 2) {
                return;
            }
            closeVideoById(idMsg[0]);
            resultByChangeConfig(idMsg[1]);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videoConfigChange(PushMessageEvent event) {
        // Service type 10 signals a change of the video configuration
        if (event.getMessageEntity().getService_type() != 10) {
            return;
        }
        refreshData();
    }

    private void resultByChangeConfig(String msg) {
        MaterialDialog dialog = new MaterialDialog(VideoControlActivity.this);
        dialog.setKeyListener(new DialogInterface.OnKeyListener() {
            // Every key is consumed, so the dialog only closes through its button
            @Override public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                }
                return true;
            }
        });
        dialog.setMessage(msg);
        // Together with the key listener that consumes every key, this leaves the positive button
        // as the only way to close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveButton(R.string.ok, new VideoControlDismissClickListener(dialog));
        dialog.show();
    }

    /**
     * Setting status 2 changes what a later tap does: it opens the time-list popup without the
     * entry instead of a player.
     */
    private void closeVideoById(String id) {
        if (TextUtils.isEmpty(id)) return;
        mAdapter.changeStatusById(id, 2);
    }

}

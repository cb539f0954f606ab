/*
 * Shows the user's point total and a list of point tasks, and opens the rank, detail, task-target
 * and teacher-reward screens from here. initViews builds the adapter and the EmptyLayout,
 * registerListener wires the clicks, and bindData creates the presenter and starts the first load.
 * Each load ends in IntegralTasksCallback, which updates the total, the list and the EmptyLayout
 * state. mIsLoadingIntegralData is shared by refreshData, the callback and onResume, so a resume
 * reloads only when no load is pending. refreshData needs both the EmptyLayout and the presenter,
 * so initViews and bindData must both have run first.
 */
package com.cmcc.hbb.android.phone.integral.common.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTaskEntity;
import com.cmcc.hbb.android.phone.integral.common.adapter.IntegralTaskAdapter;
import com.cmcc.hbb.android.phone.integral.common.base.activity.BaseIntegralActivity;
import com.cmcc.hbb.android.phone.integral.common.presenter.IntegralPresenter;
import com.cmcc.hbb.android.phone.integral.common.util.DataExceptionUtils;
import com.cmcc.hbb.android.phone.integral.common.viewinterface.IIntegralTasksCallback;
import com.cmcc.hbb.android.phone.principal.serviceprovider.provider.RoutePathProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.welririo.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

@Route(path = "/integral/task")
public class IntegralTaskActivity extends BaseIntegralActivity
{

    private static final String PARAM_IS_GOTO_INTEGRAL_RANK_PAGE = "is_goto_integral_rank_page";
    /**
     * Request code for the teacher-select screen; onActivityResult acts only on results that carry
     * this code.
     */
    private static final int REQUEST_CODE_SELECT_TEACHER = 1;
    private IntegralPresenter mPresenter;
    /**
     * Starts true and is set true again by refreshData, so onResume starts no second request while
     * one is pending; each callback method sets it false.
     */
    private boolean mIsLoadingIntegralData = true;
    private IntegralTaskAdapter mAdapter;
    /**
     * Total from the last successful load; decides whether the reward button is shown, and is
     * passed to the reward screen as the most points that can be given.
     */
    private int mIntegralTotal = 0;

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;

    @BindView(R.id.simpleDraweeView)
    SimpleDraweeView simpleDraweeView;

    @BindView(R.id.tvTotalIntegral)
    TextView tvTotalIntegral;

    @BindView(R.id.llShell)
    LinearLayout llShell;

    @BindView(R.id.tvRewardsTeacher)
    TextView tvRewardsTeacher;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Wraps recyclerView to switch between loading, empty, error and content states; it is built
     * in initViews rather than bound from the layout.
     */
    protected EmptyLayout mEmptyLayout;

    public static void showActivity(Context context)
    {
        Intent intent = new Intent(context, IntegralTaskActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int onLayoutInflater()
    {
        // The layout, strings and ids used in this class come from the integral module's R class,
        // while the @BindView ids use the R class imported at the top.
        return com.cmcc.hbb.android.phone.integral.R.layout.activity_shell_task;
    }

    @Override
    protected void initViews(Bundle savedInstanceState)
    {
        super.initViews(savedInstanceState);
        mAdapter = new IntegralTaskAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        RecycleViewDivider itemDecoration = new RecycleViewDivider(this);
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setAdapter(mAdapter);
        // Must exist before registerListener attaches its button listeners and before refreshData
        // calls showLoading.
        mEmptyLayout = new EmptyLayout(this, recyclerView);
        mEmptyLayout.setEmptyMessage(getString(com.cmcc.hbb.android.phone.integral.R.string.empty_not_shelltask));
    }

    @Override
    protected void registerListener()
    {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar tBar, int id) {
                // The left title item closes the screen and the right one opens the rank page;
                // other ids are ignored.
                if (id == com.cmcc.hbb.android.phone.integral.R.id.left_layout) {
                    finish();
                } else if (id == com.cmcc.hbb.android.phone.integral.R.id.right_layout) {
                    gotoIntegralRankPage();
                }
            }
        });

        llShell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The total is passed as the displayed text, so the detail screen gets whatever
                // the last load wrote, for example "120", or the layout's initial text if no load
                // has finished yet.
                ShellDetailActivity.showActivity(IntegralTaskActivity.this, tvTotalIntegral.getText().toString());
            }
        });

        mEmptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshData();
            }
        });

        mEmptyLayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshData();
            }
        });

        mAdapter.setOnItemOptListener(new IntegralTaskAdapter.OnItemOptListener() {
            @Override
            public void onOpt(IntegralTaskEntity item, int mode, int position) {

                // Tasks with no redirect do nothing when tapped.
                String url = item.getAndroid_redirect();
                if (TextUtils.isEmpty(url)) {
                    return;
                }

                // Fetches the path-mapping provider through ARouter and rewrites the redirect; the
                // mapped string is expected to be a route path, optionally followed by a query.
                RoutePathProvider pathProvider = (RoutePathProvider)ARouter.getInstance().build("/route/path_map_provider").navigation();
                url = pathProvider.map(url);

                // Example: "/a/b?x=1&y=2" splits into "/a/b" and "x=1&y=2", giving a route to /a/b
                // with string extras x="1" and y="2". A pair without exactly one '=', such as
                // "flag" or "k=a=b", is dropped. A url with more than one '?' gets no extras at
                // all, and values are passed through undecoded.
                String[] uIds = url.split("\\?");
                Uri builder = Uri.parse(uIds[0]);
                Postcard postcard = ARouter.getInstance().build(builder);

                if (uIds.length == 2) {
                    String[] params = uIds[1].split("&");
                    if (params.length > 0) {
                        for (String param : params) {
                            String[] kv = param.split("=");
                            if (kv.length == 2) {
                                postcard.withString(kv[0], kv[1]);
                            }
                        }
                    }
                }

                postcard.navigation();
            }
        });

        tvRewardsTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen teacher comes back through onActivityResult under
                // REQUEST_CODE_SELECT_TEACHER.
                ClassTeacherSelectActivity.showActivityForResult(IntegralTaskActivity.this, REQUEST_CODE_SELECT_TEACHER);
            }
        });
    }

    protected void bindData()
    {
        super.bindData();
        // Ties the presenter's requests to this activity's lifecycle until DESTROY.
        mPresenter = new IntegralPresenter(this.<ActivityEvent>bindUntilEvent(ActivityEvent.DESTROY));
        refreshData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Client role "1" shows the active parent's name and avatar; any other role shows the
        // global user's. This runs on every resume, so a changed avatar shows up on return.
        if ("1".equals(GlobalConstants.client_role)){
            FrescoImageUtils.loadCircleImage(simpleDraweeView,
                    ParentConstant.currentActiveParent.getParent_display_name(),
                    FileUrlUtils.getImageUrlWithDomain(ParentConstant.currentActiveParent.getAvatar()));
        } else {
            FrescoImageUtils.loadCircleImage(simpleDraweeView,
                    GlobalConstants.user_name,
                    FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar));
        }

        // Reloads on return to the screen, for example after the reward screen has spent points,
        // but only when no earlier load is still pending.
        if (!mIsLoadingIntegralData) {
            refreshData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The extra is read only for an OK result with this request code; the teacher is expected
        // under "teacher_entity", and the current total goes along as the reward cap.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SELECT_TEACHER) {
            RewardsTeacherIntegralActivity.showActivity(IntegralTaskActivity.this,
                    (TeacherEntity) data.getSerializableExtra("teacher_entity"),
                    mIntegralTotal);
        }
    }

    private void refreshData() {
        // The flag is set before the request starts, so a resume in between does not start a
        // duplicate load.
        mIsLoadingIntegralData = true;
        mEmptyLayout.showLoading();
        mPresenter.getIntegralTasksLN(new IntegralTasksCallback());
    }

    /**
     * 跳转到积分排行榜
     */
    private void gotoIntegralRankPage() {
        // Role "2" opens IntegralRankYActivity; any other value, including null, opens
        // IntegralRankPTActivity.
        if ("2".equals(GlobalConstants.client_role)) {
            Intent intent = new Intent(this, IntegralRankYActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, IntegralRankPTActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Each method clears mIsLoadingIntegralData first, so the next onResume can reload whatever
     * the outcome.
     */
    private class IntegralTasksCallback implements IIntegralTasksCallback
    {
        @Override
        public void onSuccess(int integralTotal, int integralMonth, int integralLife, List<IntegralTaskEntity> tasks) {
            mIsLoadingIntegralData = false;
            mIntegralTotal = integralTotal;
            // Concatenates with "" because setText with a bare int would treat it as a string
            // resource id.
            tvTotalIntegral.setText("" + integralTotal);

            // The button is only ever made visible here, never hidden, so once shown it stays
            // shown even if a later load returns a total of 0.
            if (mIntegralTotal > 0 && "1".equals(GlobalConstants.client_role)) {
                tvRewardsTeacher.setVisibility(View.VISIBLE);
            }

            // An empty task list shows the empty state and leaves the adapter's earlier items in
            // place.
            if (tasks.size() == 0) {
                mEmptyLayout.showEmpty();
            }
            else {
                mAdapter.swapData(tasks);
                mEmptyLayout.showContent();
            }
        }

        @Override
        public void onEmpty()
        {
            mIsLoadingIntegralData = false;
            mEmptyLayout.showEmpty();
        }

        @Override
        public void onFailed(Throwable e)
        {
            mIsLoadingIntegralData = false;
            // showException reports the error and returns whether it was a network failure. That
            // choice sets the message only when the list is empty; if items were already shown,
            // the old list stays visible.
            boolean isNetError = DataExceptionUtils.showException(e);

            if (mAdapter.getCount() == 0) {
                if (isNetError) {
                    mEmptyLayout.setErrorMessage(getString(com.cmcc.hbb.android.phone.integral.R.string.msg_net_exception));
                } else {
                    mEmptyLayout.setErrorMessage(getString(com.cmcc.hbb.android.phone.integral.R.string.msg_load_data_error));
                }
                mEmptyLayout.showError();
            } else {
                mEmptyLayout.showContent();
            }
        }
    }
}

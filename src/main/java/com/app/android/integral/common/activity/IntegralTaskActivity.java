/*
 * Shows the user's total points, avatar and a list of point tasks. IntegralPresenter loads the
 * tasks into IntegralTaskAdapter, while an EmptyLayout over llContainer switches between the
 * loading, empty, error and content states. bindData creates the presenter and starts the first
 * load, and onResume reloads only when no load is in flight, tracked by mIsLoadingIntegralData.
 * Tapping a task routes through ARouter to its Android redirect path, passing its query parameters
 * as string extras. Other taps open the shell detail, a ranking screen chosen by role, or go back.
 */
package com.app.android.integral.common.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.android.integral.R;
import com.app.android.integral.R2;
import com.app.android.integral.common.adapter.IntegralTaskAdapter;
import com.app.android.integral.common.base.activity.BaseIntegralActivity;
import com.app.android.integral.common.presenter.IntegralPresenter;
import com.app.android.integral.common.util.DataExceptionUtils;
import com.app.android.integral.common.viewinterface.IIntegralTasksCallback;
import com.app.android.integral_data.common.responseentity.IntegralTaskEntity;
import com.app.cmandroid.common.utils.FrescoImageUtils;
import com.app.cmandroid.common.utils.RecycleViewDivider;
import com.app.cmandroid.common.widget.EmptyLayout;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.utils.FileUrlUtils;
import com.app.cmandroid.serviceprovider.provider.RoutePathProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

public class IntegralTaskActivity extends BaseIntegralActivity {

    @BindView(R2.id.llShell)
    LinearLayout llShell;

    @BindView(R2.id.tvTotalIntegral)
    TextView tvTotalIntegral;

    @BindView(R2.id.tvIntegralRank)
    TextView tvIntegralRank;

    @BindView(R2.id.llContainer)
    LinearLayout llContainer;

    @BindView(R2.id.ivBack)
    ImageView ivBack;

    @BindView(R2.id.rvTaskList)
    RecyclerView recyclerView;

    @BindView(R2.id.rlTop)
    RelativeLayout rlTop;

    @BindView(R2.id.sdvLogoImg)
    SimpleDraweeView simpleDraweeView;

    protected EmptyLayout mEmptyLayout;
    /**
     * Starts true, so onResume skips reloading until a first load has reported back. This also
     * keeps onResume from reaching refreshData before bindData has created mPresenter.
     */
    private boolean mIsLoadingIntegralData = true;
    private IntegralTaskAdapter mAdapter;

    private IntegralPresenter mPresenter;
    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_shell_task;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // mAdapter and mEmptyLayout are created here and used in registerListener, so initViews
        // must run before it.
        mAdapter = new IntegralTaskAdapter(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        RecycleViewDivider divider = new RecycleViewDivider(this);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(mAdapter);

        mEmptyLayout = new EmptyLayout(this, llContainer);
        mEmptyLayout.setAllImgResId(R.mipmap.img_integral_detail_empty);
        mEmptyLayout.setEmptyMessage(getString(R.string.empty_not_shelltask));
    }

    @Override
    protected void registerListener() {
        super.registerListener();

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        llShell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the total as currently displayed, which is the value set by the last
                // successful load.
                ShellDetailActivity.showActivity(IntegralTaskActivity.this, tvTotalIntegral.getText().toString());
            }
        });

        tvIntegralRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // role "2" sees both teacher and parent rankings
                if ("2".equals(GlobalConstants.client_role)) {
                    startActivity(new Intent(IntegralTaskActivity.this, IntegralRankYActivity.class));
                } else {
                    startActivity(new Intent(IntegralTaskActivity.this, IntegralRankPTActivity.class));
                }
            }
        });

        mEmptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
            public void onOpt(IntegralTaskEntity entity, int optType, int position) {
                // TextUtils.isEmpty is true for both null and "", so tasks without a redirect do
                // nothing when tapped.
                String urlPath = entity.getAndroid_redirect();
                if(!TextUtils.isEmpty(urlPath)){
                    // The provider maps the task's stored redirect to a router path, which may
                    // carry a query string.
                    RoutePathProvider pathProvider = (RoutePathProvider) ARouter.getInstance().build("/route/path_map_provider").navigation();
                    String path = pathProvider.map(urlPath);

                    // Example: "/a/b?x=1&y=2" splits into "/a/b" and "x=1&y=2", so the postcard
                    // targets /a/b with extras x="1" and y="2". A path with more than one '?'
                    // gives over two parts, and then no extras are added.
                    String[] urlDatas = path.split("\\?");
                    urlPath = urlDatas[0];

                    Uri uriPath = Uri.parse(urlPath);
                    Postcard postcard = ARouter.getInstance().build(uriPath);

                    // pass "key=value" query parameters as string extras
                    if (urlDatas.length == 2) {
                        String queryParms = urlDatas[1];
                        String[] keyValues = queryParms.split("&");
                        if (keyValues.length > 0) {
                            for (final String keyValue : keyValues) {
                                String[] params = keyValue.split("=");
                                // Pairs without exactly one value are skipped. "flag" and "k="
                                // both split to a single part, and "a=b=c" splits to three.
                                if (params.length == 2) {
                                    postcard.withString(params[0], params[1]);
                                }
                            }
                        }
                    }

                    postcard.navigation();
                }
            }
        });

    }

    @Override
    protected void bindData() {
        super.bindData();

        // bindUntilEvent gives the presenter an RxLifecycle transformer that ends bound streams at
        // ActivityEvent.DESTROY.
        mPresenter = new IntegralPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        refreshData();
        // The avatar path is turned into a full URL with the image domain before Fresco loads it
        // as a circle.
        FrescoImageUtils.loadCircleImage(simpleDraweeView, GlobalConstants.user_name, FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar));
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!mIsLoadingIntegralData) {
            refreshData();
        }
    }

    private void refreshData() {
        // Set before the request, so an onResume during this load does not start a duplicate.
        mIsLoadingIntegralData = true;
        // Loading covers the list even when old rows exist; every callback clears it.
        mEmptyLayout.showLoading();
        mPresenter.getIntegralTasksLN(new IntegralTasksCallback());
    }


    private class IntegralTasksCallback implements IIntegralTasksCallback {
        @Override
        public void onSuccess(int total, List<IntegralTaskEntity> datas) {
            mIsLoadingIntegralData = false;
            // The total is shown even when the list is empty; for example, 120 becomes "120".
            tvTotalIntegral.setText("" + total);
            if (datas.size() == 0) {
                // The adapter is not swapped for an empty list, so earlier rows stay in it behind
                // the empty view and count in onFailed's getCount check.
                mEmptyLayout.showEmpty();
            } else {
                mAdapter.swapData(datas);
                mEmptyLayout.showContent();
            }
        }

        @Override
        public void onEmpty() {
            mIsLoadingIntegralData = false;
            // onEmpty leaves the total text as it was.
            mEmptyLayout.showEmpty();
        }

        @Override
        public void onFailed(Throwable throwable) {
            mIsLoadingIntegralData = false;
            // The boolean result chooses between the network message and the general load-error
            // message below.
            boolean isShowErrorToast = DataExceptionUtils.showException(throwable);
            if (mAdapter.getCount() == 0) {
                if (isShowErrorToast) {
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
                } else {
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
                }
                mEmptyLayout.showError();
            } else {
                // When rows are already loaded, a failed refresh only hides the loading overlay
                // and keeps the old list visible.
                mEmptyLayout.showContent();
            }
        }
    }

}

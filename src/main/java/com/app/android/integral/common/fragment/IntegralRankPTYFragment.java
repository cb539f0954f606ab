/*
 * Shows a ranked list of integral scores for a parent or teacher client role. getFragment stores
 * the role in the arguments and initParams reads it back. initViews picks the column captions by
 * role and wires the adapter, then bindData creates the presenter tied to the DESTROY lifecycle
 * event and starts the first load. Each load puts the EmptyLayout into its loading state and asks
 * the presenter for that role's ranking. The inner callback then moves the layout to content,
 * empty or error, and the empty and error buttons retry through the same load method.
 */
package com.app.android.integral.common.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.integral.R;
import com.app.android.integral.R2;
import com.app.android.integral.common.adapter.IntegralRankAdapter;
import com.app.android.integral.common.base.activity.BaseIntegralFragment;
import com.app.android.integral.common.presenter.IntegralPresenter;
import com.app.android.integral.common.util.DataExceptionUtils;
import com.app.android.integral.common.viewinterface.IIntegralRankCallback;
import com.app.android.integral_data.common.responseentity.IntegralRankEntity;
import com.app.cmandroid.common.utils.RecycleViewDivider;
import com.app.cmandroid.common.widget.EmptyLayout;
import com.app.cmandroid.commondata.exception.TipException;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.List;

/**
 * 积分排行
 * 当前用户是教师或家长可以查看此页面
 */

public class IntegralRankPTYFragment extends BaseIntegralFragment {

    /**
     * Bundle key that getFragment writes and initParams reads; both must use this same key or the
     * role is lost.
     */
    private static final String PARAM_CLIENT_ROLE = "param_client_role";

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.tvRankMiddleDesc)
    TextView tvRankMiddleDesc;
    @BindView(R2.id.tvRankRightDesc)
    TextView tvRankRightDesc;

    private EmptyLayout mEmptyLayout;
    private IntegralPresenter mPresenter;
    private IntegralRankAdapter mAdapter;

    private String mClientRole;

    /**
     * The role travels in the arguments, which Android keeps when it recreates the fragment; any
     * role other than "1" or "0" ends in the error state on load.
     */
    public static Fragment getFragment(String clientRole) {
        IntegralRankPTYFragment fragment = new IntegralRankPTYFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_CLIENT_ROLE, clientRole);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // Requires the arguments set by getFragment; the role is read after the base class has
        // done its own setup.
        mClientRole = (String) getArguments().get(PARAM_CLIENT_ROLE);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_integral_rank;
    }

    @Override
    protected void initViews(Bundle mSavedState) {
        super.initViews(mSavedState);
        // EmptyLayout wraps the recycler view so that the loading, empty, error and content states
        // swap over it; registerListener and loadIntegralRankData both need it to exist already.
        mEmptyLayout = new EmptyLayout(getContext(), recyclerView);
        mEmptyLayout.setAllImgResId(R.mipmap.img_integral_detail_empty);

        // "1" = parent, "0" = teacher
        if ("1".equals(mClientRole)) {
            // Any other role leaves both captions with whatever text the layout itself defines.
            tvRankMiddleDesc.setText(R.string.static_integral_rank_parent_middledesc);
            tvRankRightDesc.setText(R.string.static_integral_rank_parent_rightdesc);
        } else if ("0".equals(mClientRole)) {
            tvRankMiddleDesc.setText(R.string.static_integral_rank_teacher_middledesc);
            tvRankRightDesc.setText(R.string.static_integral_rank_teacher_rightdesc);
        }

        mAdapter = new IntegralRankAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        // Both retry buttons rerun the whole load, which first resets the layout to loading.
        mEmptyLayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadIntegralRankData();
            }
        });
        mEmptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadIntegralRankData();
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();

        // bindUntilEvent(DESTROY) is handed to the presenter so that its ranking subscriptions end
        // when the fragment is destroyed; it is created here, before the first load needs it.
        mPresenter = new IntegralPresenter(bindUntilEvent(FragmentEvent.DESTROY));

        loadIntegralRankData();
    }

    /**
     * Uses the same role check as initViews: "1" requests the parent ranking, "0" the teacher
     * ranking, and anything else shows the error state at once without any request.
     */
    public void loadIntegralRankData() {
        mEmptyLayout.showLoading();
        if (mClientRole.equals("1")) {
            mPresenter.getIntegralParentTop(new IntegralRankCallback());
        } else if (mClientRole.equals("0")) {
            mPresenter.getIntegralTeacherTop(new IntegralRankCallback());
        } else {
            mEmptyLayout.showError();
        }
    }

    /**
     * Inner class, so each result writes straight into this fragment's adapter and EmptyLayout.
     */
    class IntegralRankCallback implements IIntegralRankCallback {
        @Override
        public void onSuccess(List<IntegralRankEntity> datas) {
            // The whole list is replaced, and only then is the content state revealed.
            mAdapter.swapData(datas);
            mEmptyLayout.showContent();
        }

        @Override
        public void onEmpty() {
            mEmptyLayout.showEmpty();
        }

        @Override
        public void onFailed(Throwable e) {
            // Returns true after a toast for no-network, timeout, connect or login errors; in that
            // case the layout always gets the generic network message, so a SocketTimeoutException
            // shows a busy toast plus msg_net_exception.
            boolean ret = DataExceptionUtils.showException(e);
            if (ret) {
                mEmptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
            } else if (e instanceof TipException) {
                TipException tipException = (TipException) e;
                // For a TipException with this error code the server's own message is shown; other
                // codes get the generic load error.
                if(tipException.getErrorCode() == 15200010){
                    mEmptyLayout.setErrorMessage(tipException.getMessage());
                }else{
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
                }
            }else{
                mEmptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
            }
            // Every branch above sets a message before the error state is shown.
            mEmptyLayout.showError();
        }
    }

}

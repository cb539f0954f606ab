/*
 * Shows a ranking list for one client role, read from the fragment arguments: "1" loads the parent
 * ranking and "0" the teacher ranking, each with its own column headings. An empty layout wraps
 * the list and switches between loading, content, empty and error states, and its buttons rerun
 * the same load. Results arrive through an inner callback that either swaps the adapter data or
 * picks an error message. The presenter receives a lifecycle transformer bound to the fragment's
 * destroy event.
 */
package com.cmcc.hbb.android.phone.integral.common.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralRankEntity;
import com.cmcc.hbb.android.phone.integral.common.adapter.IntegralRankAdapter;
import com.cmcc.hbb.android.phone.integral.common.base.activity.BaseIntegralFragment;
import com.cmcc.hbb.android.phone.integral.common.presenter.IntegralPresenter;
import com.cmcc.hbb.android.phone.integral.common.util.DataExceptionUtils;
import com.cmcc.hbb.android.phone.integral.common.viewinterface.IIntegralRankCallback;
import com.welririo.parents.R;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.List;

public class IntegralRankPTYFragment extends BaseIntegralFragment {
    private static final String PARAM_CLIENT_ROLE = "param_client_role";
    private IntegralRankAdapter mAdapter;
    private IntegralPresenter mPresenter;
    @BindView(R.id.tvRankMiddleDesc)
    TextView tvRankMiddleDesc;
    @BindView(R.id.tvRankRightDesc)
    TextView tvRankRightDesc;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private String mClientRole;
    private EmptyLayout mEmptyLayout;

    /**
     * Stores the role code in the arguments bundle, which survives fragment re-creation and lets
     * initParams read it back.
     */
    public static Fragment getFragment(String type){
        IntegralRankPTYFragment homeFragment = new IntegralRankPTYFragment();

        Bundle bundle = new Bundle();
        bundle.putString(PARAM_CLIENT_ROLE, type);

        homeFragment.setArguments(bundle);

        return homeFragment;
    }

    @Override
    protected void initParams() {
        super.initParams();
        mClientRole = (String) getArguments().get(PARAM_CLIENT_ROLE);
    }

    @Override
    protected int onLayoutInflater() {
        return com.cmcc.hbb.android.phone.integral.R.layout.fragment_integral_rank;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Created here because the listeners and the load below dereference it, so those steps
        // depend on initViews having run first.
        mEmptyLayout = new EmptyLayout(getContext(), recyclerView);
        // A role other than "1" or "0" leaves the headings as the layout defines them.
        if("1".equals(mClientRole)) {
            tvRankMiddleDesc.setText(com.cmcc.hbb.android.phone.integral.R.string.static_integral_rank_parent_middledesc);
            tvRankRightDesc.setText(com.cmcc.hbb.android.phone.integral.R.string.static_integral_rank_parent_rightdesc);
        } else if("0".equals(mClientRole)){
            tvRankMiddleDesc.setText(com.cmcc.hbb.android.phone.integral.R.string.static_integral_rank_teacher_middledesc);
            tvRankRightDesc.setText(com.cmcc.hbb.android.phone.integral.R.string.static_integral_rank_teacher_rightdesc);
        }
        mAdapter = new IntegralRankAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL,false));
        recyclerView.addItemDecoration(new RecycleViewDivider(getContext(),
                0));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        mEmptyLayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadIntegralRankData();
            }
        });
        mEmptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadIntegralRankData();
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        // The presenter is built before the first load because loadIntegralRankData calls it
        // directly.
        mPresenter = new IntegralPresenter(bindUntilEvent(FragmentEvent.DESTROY));
        loadIntegralRankData();
    }

    public void loadIntegralRankData() {
        mEmptyLayout.showLoading();
        // Any other role shows the error state without sending a request, and the retry buttons
        // then land in the same branch.
        if(mClientRole.equals("1")) {
            mPresenter.getIntegralParentTop(new IntegralRankCallback());
        } else if (mClientRole.equals("0")) {
            mPresenter.getIntegralTeacherTop(new IntegralRankCallback());
        } else {
            mEmptyLayout.showError();
        }
    }

    /**
     * Each load creates a fresh callback, and every one of them updates the shared adapter and
     * empty layout.
     */
    class IntegralRankCallback implements IIntegralRankCallback{

        @Override
        public void onSuccess(List<IntegralRankEntity> integralDetailEntity) {
            mAdapter.swapData(integralDetailEntity);
            mEmptyLayout.showContent();
        }

        @Override
        public void onEmpty() {
            // Only the displayed state changes; the adapter's data is not cleared here.
            mEmptyLayout.showEmpty();
        }

        @Override
        public void onFailed(Throwable throwable) {
            // Chooses the message in order: the network message when
            // DataExceptionUtils.showException accepts the throwable, then the TipException's own
            // message for code 15200010, and otherwise a generic load-error text. The error state
            // is shown in every case.
            if (DataExceptionUtils.showException(throwable)) {

                mEmptyLayout.setErrorMessage(getString(com.cmcc.hbb.android.phone.integral.R.string.msg_net_exception));
            } else if (throwable instanceof TipException){
                TipException e = (TipException) throwable;
                if(e.getErrorCode() == 15200010){
                    mEmptyLayout.setErrorMessage(e.getMessage());
                } else {
                    mEmptyLayout.setErrorMessage(getString(com.cmcc.hbb.android.phone.integral.R.string.msg_load_data_error));
                }
            } else {
                mEmptyLayout.setErrorMessage(getString(com.cmcc.hbb.android.phone.integral.R.string.msg_load_data_error));
            }
            mEmptyLayout.showError();
        }
    }
}

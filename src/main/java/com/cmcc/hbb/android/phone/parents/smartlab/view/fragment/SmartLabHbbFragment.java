/*
 * Shows the smart lab device list. initViews creates the presenter, wraps refreshLayout in an
 * EmptyLayout and attaches the adapter. registerListener then wires item clicks, pull-to-refresh
 * and the empty and error buttons. Every onResume, pull-to-refresh and button click calls
 * initData, which asks the presenter for the device list. The presenter answers through onSuccess,
 * onFail or onEmpty, and each switches elayout between content, empty and error. Item clicks start
 * either MyDeviceActivity or ScanTipActivity for a result, and the list reloads on the next
 * onResume.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.presenter.DynamicPresenter;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.smartlab.adapter.SmartLabListAdapter;
import com.cmcc.hbb.android.phone.parents.smartlab.presenter.SmartLabPresenter;
import com.cmcc.hbb.android.phone.parents.smartlab.view.ISmartLabListView;
import com.cmcc.hbb.android.phone.parents.smartlab.view.activity.MyDeviceActivity;
import com.cmcc.hbb.android.phone.parents.smartlab.view.activity.ScanTipActivity;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.telvavex.hbb.android.common.utils.DpUtil;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.domain.smartlab.reponseentity.DeviceWrapper;
import com.trello.rxlifecycle.android.FragmentEvent;

import in.srain.cube.ultra.pulltorefresh.PtrFrameLayout;
import in.srain.cube.ultra.pulltorefresh.RecylerViewRefreshLayout;
import in.srain.cube.ultra.pulltorefresh.util.DefaultRecylerViewHandler;

import java.util.ArrayList;
import java.util.List;

public class SmartLabHbbFragment extends BaseHbbFragment implements ISmartLabListView {

    /**
     * Both views are assigned by SmartLabHbbFragment_ViewBinding, so they stay package-visible
     * rather than private.
     */
    @BindView(R.id.lab_recyler)
    RecyclerView recyclerView;
    @BindView(R.id.lab_refresh)
    RecylerViewRefreshLayout refreshLayout;

    private SmartLabListAdapter adapter;
    private SmartLabPresenter presenter;
    /**
     * Package-visible so the empty and error click listeners can call showLoading on it.
     */
    EmptyLayout elayout;

    public static final int REQUEST_JUMP_WEB = 45;
    public static final int REQUEST_JUMP_QRCODE = 46;

    public static SmartLabHbbFragment newInstence() {
        return new SmartLabHbbFragment();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The presenter receives a lifecycle transformer tied to DESTROY, so its streams are cut
        // off once the fragment is destroyed.
        presenter = new SmartLabPresenter(this, this.bindUntilEvent(FragmentEvent.DESTROY));

        // EmptyLayout wraps refreshLayout and starts in loading until the first callback arrives.
        elayout = new EmptyLayout(getContext(), refreshLayout);
        elayout.setShowEmptyButton(true);
        elayout.setShowErrorButton(true);
        elayout.showLoading();

        adapter = new SmartLabListAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new ItemDivider(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list on every resume, including the return from the activities started for a
        // result.
        initData();
    }

    @Override
    public void registerListener() {
        adapter.setOnItemClickListener(new SmartLabListAdapter.OnItemClickListener() {
            @Override
            public void onOnItemClick(DeviceWrapper model, boolean isBindSuccess) {
                // 智能设备---可穿戴设备
                if ("5".equals(model.getType())) {
                    // Applies only to type "5". The chained getters are reached only after
                    // funControll confirms the config and its mine section exist and the wearable
                    // entry is non-null. When functionControll returns true the click is consumed;
                    // otherwise it falls through to the bind check.
                    if (funControll() && GlobalConstants.parentDynamicConfigEntity.getMine().getSmart_lab_wearable_device() != null) {
                        boolean smart_lab_wearable_device = DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine().getSmart_lab_wearable_device
                                ().getStrategy(), getContext());
                        if (smart_lab_wearable_device) return;
                    }
                }
                // A bound device goes to jumpWeb. An unbound one opens ScanTipActivity with the
                // DeviceWrapper as the "device_wrapper_obj" extra.
                if (isBindSuccess) {
                    jumpWeb(model);
                } else {
                    Intent intent = new Intent(getContext(), ScanTipActivity.class);
                    intent.putExtra("device_wrapper_obj", model);
                    startActivityForResult(intent, REQUEST_JUMP_QRCODE);
                }
            }
        });

        refreshLayout.setPtrHandler(new DefaultRecylerViewHandler(recyclerView) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull refresh is a plain reload; the refresh spinner is stopped in the result
                // callbacks.
                initData();
            }
        });

        elayout.setEmptyButtonClickListener(new SmartLabEmptyClickListener(this));


        elayout.setErrorButtonClickListener(new SmartLabErrorClickListener(this));
    }

    public void initData() {
        // 获取设备列表
        presenter.getDeviceList();
    }

    /**
     * 获取设备列表成功的回调
     *
     * @param deviceList 设备列表实体
     */
    @Override
    public void onSuccess(List<DeviceWrapper> deviceList) {
        // Null entries and types "2" and "6" are dropped. For example, [type "1", null, type "2"]
        // leaves [type "1"], which shows content. [type "6"] leaves nothing, which shows the empty
        // view.
        if (deviceList.size() != 0) {
            refreshLayout.refreshComplete();
            List<DeviceWrapper> list = new ArrayList<>();
            for (DeviceWrapper deviceWrapper : deviceList) {
                if (deviceWrapper == null) continue;
                // 去掉类型为2和6的设备
                if ("2".equals(deviceWrapper.getType()) || "6".equals(deviceWrapper.getType())) {
                    continue;
                }
                list.add(deviceWrapper);
            }
            if (list.size() == 0) {
                elayout.showEmpty();
            } else {
                elayout.showContent();
                adapter.bindData(list);
            }
        } else {
            // A list of size zero from onSuccess is treated as an error, not as empty. The message
            // depends on whether the network is available.
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                elayout.setErrorMessage(getString(R.string.msg_net_exception));
            } else {
                elayout.setErrorMessage(getString(R.string.msg_load_data_error));
            }
            elayout.showError();
        }
    }

    @Override
    public void onFail() {
        // Stops the refresh, picks the error message by network state, shows the error view and
        // also shows a toast.
        refreshLayout.refreshComplete();
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            elayout.setErrorMessage(getString(R.string.msg_net_exception));
        } else {
            elayout.setErrorMessage(getString(R.string.msg_load_data_error));
        }
        elayout.showError();
        SingletonToastUtils.showToast(R.string.get_device_list_fail);
    }

    @Override
    public void onEmpty() {
        // The presenter's empty signal shows the empty view, whose button triggers
        // SmartLabEmptyClickListener.
        refreshLayout.refreshComplete();
        elayout.showEmpty();
    }

    /**
     * spac is 10 dp in pixels. The first item gets spac above and below, and each later item gets
     * spac only below, so items are separated by one spac with one spac at the list top.
     */
    public class ItemDivider extends RecyclerView.ItemDecoration {

        private Context context;
        private int spac = 0;

        public ItemDivider(Context context) {
            this.context = context;
            spac = DpUtil.dip2px(context, 10.0F);
        }


        @Override
        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
            if (itemPosition == 0) {
                outRect.set(0, spac, 0, spac);
            } else {
                outRect.set(0, 0, 0, spac);
            }
        }

        /**
         * Draws nothing; the decoration only adds spacing.
         */
        @Override
        public void onDrawOver(Canvas c, RecyclerView parent) {

        }

    }

    /**
     * Only types "1", "5" and "7" open MyDeviceActivity. Any other type does nothing here.
     */
    public void jumpWeb(DeviceWrapper model) {
        if ("1".equals(model.getType()) || "5".equals(model.getType()) || "7".equals(model.getType())) {
            Intent intent = new Intent(getContext(), MyDeviceActivity.class);
            intent.putExtra("device_wrapper_obj", model);
            startActivityForResult(intent, REQUEST_JUMP_WEB);
        }
    }

    /**
     * Returns true only when the global config and its mine section are both non-null.
     */
    public boolean funControll() {
        if (GlobalConstants.parentDynamicConfigEntity != null && GlobalConstants.parentDynamicConfigEntity.getMine() != null) {
            return true;
        }
        return false;
    }

    @Override
    protected int onLayoutInflater() {
        // This layout must contain lab_recyler and lab_refresh for the view binding to succeed.
        return R.layout.fragment_smartlab;
    }

}

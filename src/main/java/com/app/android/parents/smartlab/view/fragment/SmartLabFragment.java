/*
 * Shows the smart-lab device list in a pull-to-refresh RecyclerView and sends taps either to a
 * device page or to a QR scan flow. initViews creates the presenter, the EmptyLayout wrapper and
 * the adapter. registerListener then wires item clicks, pull-to-refresh and the empty and error
 * retry buttons, and every one of them ends in initData, which asks the presenter for the device
 * list. The presenter answers through onSuccess, onFail or onEmpty, which stop the refresh
 * animation and switch the EmptyLayout between loading, content, empty and error. registerListener
 * uses adapter and elayout, so initViews must have run first.
 */
package com.app.android.parents.smartlab.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.app.android.parents.R;
import com.app.android.parents.base.presenter.DynamicPresenter;
import com.app.android.parents.base.utils.SingletonToastUtils;
import com.app.android.parents.smartlab.adapter.SmartLabListAdapter;
import com.app.android.parents.smartlab.presenter.SmartLabPresenter;
import com.app.android.parents.smartlab.view.ISmartLabListView;
import com.app.android.parents.smartlab.view.activity.MyDeviceActivity;
import com.app.android.parents.smartlab.view.activity.ScanTipActivity;
import com.app.cmandroid.common.utils.DpUtil;
import com.app.cmandroid.common.utils.NetworkUtils;
import com.app.cmandroid.common.widget.EmptyLayout;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.domain.smartlab.reponseentity.DeviceWrapper;
import com.app.phone.appcommonlibrary.base.fragment.BaseAppFragment;
import com.trello.rxlifecycle.android.FragmentEvent;

import in.srain.cube.ultra.pulltorefresh.PtrFrameLayout;
import in.srain.cube.ultra.pulltorefresh.RecylerViewRefreshLayout;
import in.srain.cube.ultra.pulltorefresh.util.DefaultRecylerViewHandler;

import java.util.ArrayList;
import java.util.List;

public class SmartLabFragment extends BaseAppFragment implements ISmartLabListView {
    @BindView(R.id.lab_refresh)
    RecylerViewRefreshLayout refreshLayout;
    @BindView(R.id.lab_recyler)
    RecyclerView recyclerView;

    /**
     * Request codes passed with startActivityForResult for the device page and the scan flow.
     */
    public static final int REQUEST_JUMP_WEB = 45;
    public static final int REQUEST_JUMP_QRCODE = 46;

    private EmptyLayout elayout;
    private SmartLabPresenter presenter;
    private SmartLabListAdapter adapter;

    /**
     * Creates the fragment with no arguments; nothing is read from a Bundle.
     */
    public static SmartLabFragment newInstence() {
        SmartLabFragment fragment = new SmartLabFragment();
        return fragment;
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_smartlab;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // bindUntilEvent(DESTROY) ties the presenter's requests to the fragment lifecycle, so
        // results stop arriving once the fragment is destroyed.
        presenter = new SmartLabPresenter(this, bindUntilEvent(FragmentEvent.DESTROY));
        // EmptyLayout wraps refreshLayout so the list area can be swapped for loading, empty or
        // error views; it shows loading until the first callback.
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
        // Reloads on every resume, so the list is also refreshed when returning from the device
        // page or the scan flow.
        initData();
    }

    @Override
    public void registerListener() {
        adapter.setOnItemClickListener(new SmartLabListAdapter.OnItemClickListener() {
            @Override
            public void onOnItemClick(DeviceWrapper wrapper, boolean isBind) {
                // Type "5" items are gated by the dynamic config: funControll checks that the
                // config and its mine section exist, then if a wearable-device strategy is present
                // and functionControll returns true for it, the click is swallowed.
                if ("5".equals(wrapper.getType()) && funControll()) {
                    if (GlobalConstants.parentDynamicConfigEntity.getMine().getSmart_lab_wearable_device() != null
                            && DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity
                            .getMine().getSmart_lab_wearable_device().getStrategy(), getContext())) {
                        return;
                    }
                }
                // Bound devices go through jumpWeb; unbound ones open the scan tip screen with the
                // wrapper under the "device_wrapper_obj" extra.
                if (isBind) {
                    jumpWeb(wrapper);
                } else {
                    Intent intent = new Intent(getContext(), ScanTipActivity.class);
                    intent.putExtra("device_wrapper_obj", wrapper);
                    startActivityForResult(intent, REQUEST_JUMP_QRCODE);
                }
            }
        });
        // Pull-to-refresh reuses initData; the presenter callbacks call refreshComplete to stop
        // the header.
        refreshLayout.setPtrHandler(new DefaultRecylerViewHandler(recyclerView) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                initData();
            }
        });
        // Both retry buttons show the loading view before reloading, replacing the empty or error
        // view while the request runs.
        elayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                elayout.showLoading();
                initData();
            }
        });
        elayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                elayout.showLoading();
                initData();
            }
        });
    }

    public void initData() {
        //获取设备列表
        presenter.getDeviceList();
    }

    @Override
    public void onSuccess(List<DeviceWrapper> list) {
        // A non-empty list is filtered: null entries and types "2" and "6" are dropped. If nothing
        // is left, the empty view is shown; for example, a list holding one null and one type "2"
        // item gives datas of size 0.
        if (list.size() != 0) {
            refreshLayout.refreshComplete();
            List<DeviceWrapper> datas = new ArrayList<>();
            for (DeviceWrapper deviceWrapper : list) {
                if (deviceWrapper != null) {
                    if (!"2".equals(deviceWrapper.getType()) && !"6".equals(deviceWrapper.getType())) {
                        datas.add(deviceWrapper);
                    }
                }
            }
            if (datas.size() == 0) {
                elayout.showEmpty();
            } else {
                elayout.showContent();
                adapter.bindData(datas);
            }
        } else {
            // A zero-size list is shown as an error, not as empty, with the message chosen by
            // whether the network is available.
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
        refreshLayout.refreshComplete();
        // Same message choice as the zero-size branch, with a toast added on top of the error
        // view.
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
        refreshLayout.refreshComplete();
        elayout.showEmpty();
    }

    public void jumpWeb(DeviceWrapper wrapper) {
        // Only types "1", "5" and "7" open MyDeviceActivity; a bound item of any other type does
        // nothing when tapped.
        if ("1".equals(wrapper.getType()) || "5".equals(wrapper.getType()) || "7".equals(wrapper.getType())) {
            Intent intent = new Intent(getContext(), MyDeviceActivity.class);
            intent.putExtra("device_wrapper_obj", wrapper);
            startActivityForResult(intent, REQUEST_JUMP_WEB);
        }
    }

    public boolean funControll() {
        // True only when both the config and its mine section exist, so the wearable strategy can
        // be read without a null check on them.
        return GlobalConstants.parentDynamicConfigEntity != null && GlobalConstants.parentDynamicConfigEntity.getMine() != null;
    }

    /**
     * Adds vertical spacing between rows without drawing anything; onDrawOver is left empty.
     */
    public class ItemDivider extends RecyclerView.ItemDecoration {
        private int spac = 0;
        private Context context;

        public ItemDivider(Context context) {
            this.context = context;
            // Converts 10dp to pixels once, so the gap scales with screen density.
            spac = DpUtil.dip2px(context, 10);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent) {
        }

        @Override
        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
            // The first item gets spac above and below, every other item only below, so each gap
            // is one spac; for three items the offsets are (top spac, bottom spac), (bottom spac),
            // (bottom spac).
            if (itemPosition == 0) {
                outRect.set(0, spac, 0, spac);
            } else {
                outRect.set(0, 0, 0, spac);
            }
        }
    }
}

/*
 * Shows the user's smart-lab devices in a pull-to-refresh list. Data is requested from
 * SmartLabPresenter on every onResume, on pull-down and on the empty and error retry buttons, and
 * the presenter reports back through onSuccess, onFail or onEmpty. EmptyLayout wraps the refresh
 * layout and switches between loading, empty, error and content states. Tapping a bound device of
 * type "1" or "5" opens MyDeviceActivity. Tapping an unbound one opens ScanTipActivity for a
 * result, and a RESULT_OK reply updates that device in the adapter.
 */
package com.app.android.parents.smartlab.view.activity;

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
import com.app.android.parents.base.activity.BaseParentsActivity;
import com.app.android.parents.base.presenter.DynamicPresenter;
import com.app.android.parents.base.utils.SingletonToastUtils;
import com.app.android.parents.smartlab.adapter.SmartLabListAdapter;
import com.app.android.parents.smartlab.presenter.SmartLabPresenter;
import com.app.android.parents.smartlab.view.ISmartLabListView;
import com.app.cmandroid.common.utils.DpUtil;
import com.app.cmandroid.common.utils.NetworkUtils;
import com.app.cmandroid.common.widget.EmptyLayout;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.widget.BaseTitleBar;
import com.app.cmandroid.widget.model.TitleBarItem;
import com.app.domain.smartlab.reponseentity.DeviceWrapper;
import com.trello.rxlifecycle.android.ActivityEvent;

import in.srain.cube.ultra.pulltorefresh.PtrFrameLayout;
import in.srain.cube.ultra.pulltorefresh.RecylerViewRefreshLayout;
import in.srain.cube.ultra.pulltorefresh.util.DefaultRecylerViewHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 注释 首页设备列表界面
 */

public class SmartLabListActivity extends BaseParentsActivity implements ISmartLabListView {
    /**
     * onActivityResult updates the adapter for any RESULT_OK; only REQUEST_JUMP_QRCODE also leads
     * on to MyDeviceActivity.
     */
    public static final int REQUEST_JUMP_WEB = 45;
    public static final int REQUEST_JUMP_QRCODE = 46;
    @BindView(R.id.title_bar)
    BaseTitleBar titleBar;
    @BindView(R.id.lab_recyler)
    RecyclerView recyclerView;
    @BindView(R.id.lab_refresh)
    RecylerViewRefreshLayout refreshLayout;

    private SmartLabListAdapter adapter;

    private SmartLabPresenter presenter;

    private EmptyLayout elayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_smartlab;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after initViews on first start, and on return from the scan or
        // device screens, so the list is reloaded each time this screen comes back.
        initData();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        presenter = new SmartLabPresenter(this, bindUntilEvent(ActivityEvent.DESTROY));

        elayout = new EmptyLayout(this, refreshLayout);
        elayout.setShowEmptyButton(true);
        elayout.setShowErrorButton(true);
        // The loading state stays until the first presenter callback replaces it.
        elayout.showLoading();

        titleBar.addLeftItem(R.id.left_layout, new TitleBarItem(getResources().getDrawable(R.mipmap.icon_titlebar_back)));
        titleBar.addCenterText(R.id.center_layout, new TitleBarItem(getString(R.string.smart_lab)));
        titleBar.showDivider();

        adapter = new SmartLabListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ItemDivider(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar titleBar, int id) {
                switch (id) {
                    case R.id.left_layout:
                        finish();
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new SmartLabListAdapter.OnItemClickListener() {
            @Override
            public void onOnItemClick(DeviceWrapper deviceWrapper, boolean isBind) {

                // Both sides of && are evaluated in order: funControll checks that the global
                // config and getMine() are non-null before getSmart_lab_wearable_device is called.
                if ("5".equals(deviceWrapper.getType())&&funControll()&&GlobalConstants.parentDynamicConfigEntity.getMine()
                    .getSmart_lab_wearable_device()!=null){

                    // wearable devices may be restricted by the dynamic config strategy
                    boolean controlFunct =
                        DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine()
                            .getSmart_lab_wearable_device().getStrategy(), SmartLabListActivity.this);
                    if (controlFunct){
                        return;
                    }
                }


                // isBind comes from the adapter. Bound devices go straight to the device page; the
                // others must first be scanned and bound.
                if (isBind) {
                    jumpWeb(deviceWrapper);
                } else {
                    Intent intent = new Intent(SmartLabListActivity.this, ScanTipActivity.class);
                    intent.putExtra("device_wrapper_obj", deviceWrapper);
                    // The reply reaches onActivityResult as RESULT_OK only after ScanTipActivity
                    // relays the scanner's 201.
                    startActivityForResult(intent, REQUEST_JUMP_QRCODE);

                }
            }
        });
        refreshLayout.setPtrHandler(new DefaultRecylerViewHandler(recyclerView) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                initData();
            }
        });
        elayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                elayout.showLoading();
                initData();
            }
        });
        elayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                elayout.showLoading();
                initData();
            }
        });
    }


    public void initData() {
        presenter.getDeviceList();
    }

    @Override
    public void onSuccess(List<DeviceWrapper> deviceWrapperList) {

        // An empty list is shown as an error state, not as empty. Only onEmpty and an all-filtered
        // list lead to showEmpty.
        if (deviceWrapperList.size() != 0) {
            refreshLayout.refreshComplete();

            List<DeviceWrapper> deviceWrapperLists = new ArrayList<>();

            for (DeviceWrapper deviceWrapper : deviceWrapperList) {
                if (deviceWrapper == null) {
                    continue;
                }
                // Null entries and types "2" and "6" are dropped. For example, types "1", "2",
                // null, "5" leave "1" and "5"; a list of only "2" and "6" ends in showEmpty.
                if (!"2".equals(deviceWrapper.getType()) && !"6".equals(deviceWrapper.getType())) {
                    deviceWrapperLists.add(deviceWrapper);
                }

            }
            if (deviceWrapperLists.size() == 0) {
                elayout.showEmpty();
            } else {
                elayout.showContent();
                adapter.bindData(deviceWrapperLists);
            }


        } else {
            // The error text depends on connectivity: msg_net_exception when offline,
            // msg_load_data_error otherwise.
            if (!NetworkUtils.isNetworkAvailable(this)) {
                elayout.setErrorMessage(getString(R.string.msg_net_exception));
            } else {
                elayout.setErrorMessage(getString(R.string.msg_load_data_error));
            }
            elayout.showError();
        }
    }


    @Override
    public void onFail() {
        // The refresh indicator is stopped first so a failed pull-down does not keep spinning; a
        // toast is shown along with the error state.
        refreshLayout.refreshComplete();
        if (!NetworkUtils.isNetworkAvailable(this)) {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Callers returning RESULT_OK must put the DeviceWrapper under "device_wrapper_obj",
            // as ScanTipActivity does when it relays the scanner's intent.
            DeviceWrapper deviceWrapper = (DeviceWrapper) data.getSerializableExtra("device_wrapper_obj");
            adapter.updateStatus(deviceWrapper);

            if (requestCode == REQUEST_JUMP_QRCODE) {
                adapter.updateStatus(deviceWrapper);
                jumpWeb(deviceWrapper);
            }

        }
    }

    public void jumpWeb(DeviceWrapper deviceWrapper) {
        // Only types "1" and "5" have a device page; any other type does nothing here.
        if ("1".equals(deviceWrapper.getType())||"5".equals(deviceWrapper.getType())) {
            Intent intent = new Intent(SmartLabListActivity.this, MyDeviceActivity.class);
            intent.putExtra("device_wrapper_obj", deviceWrapper);
            startActivityForResult(intent, REQUEST_JUMP_WEB);
        }
    }


    /**
     * Guards the dynamic config chain: true only when the global entity and its getMine() part are
     * both present.
     */
    public boolean funControll(){
        return GlobalConstants.parentDynamicConfigEntity!=null&&GlobalConstants.parentDynamicConfigEntity.getMine()!=null;
    }

    /**
     * Adds spacing only, with no drawing. The first item gets spac above and below, and every
     * later item gets spac below. If spac is 20 px, item 0 gets 20 px above and 20 px below, and
     * item 1 gets 20 px below, so rows are separated by a single 20 px gap.
     */
    public class ItemDivider extends RecyclerView.ItemDecoration {
        private int spac = 0;
        private Context context;

        public ItemDivider(Context context) {
            this.context = context;
            // spac is 10 dp converted to pixels by DpUtil.dip2px.
            spac = DpUtil.dip2px(context, 10);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent) {
        }

        @Override
        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
            if (itemPosition == 0) {
                outRect.set(0, spac, 0, spac);
            } else {
                outRect.set(0, 0, 0, spac);
            }
        }
    }
}

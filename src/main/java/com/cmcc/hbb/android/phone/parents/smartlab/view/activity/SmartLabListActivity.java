/*
 * Shows the list of smart-lab devices and sends a tap on one either to a scan tip screen or to the
 * device page. The presenter fetches the list on every resume, on pull-to-refresh and from either
 * retry button. It answers through onSuccess, onFail or onEmpty, and these move the EmptyLayout
 * between loading, content, empty and error. A return from scanning comes through
 * onActivityResult, which updates the row and then opens the device page. registerListener
 * attaches to the adapter and EmptyLayout that initViews creates, so initViews must run first.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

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
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.presenter.DynamicPresenter;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.smartlab.adapter.SmartLabListAdapter;
import com.cmcc.hbb.android.phone.parents.smartlab.presenter.SmartLabPresenter;
import com.cmcc.hbb.android.phone.parents.smartlab.view.ISmartLabListView;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.utils.DpUtil;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.domain.smartlab.reponseentity.DeviceWrapper;
import com.trello.rxlifecycle.android.ActivityEvent;

import in.srain.cube.ultra.pulltorefresh.PtrFrameLayout;
import in.srain.cube.ultra.pulltorefresh.RecylerViewRefreshLayout;
import in.srain.cube.ultra.pulltorefresh.util.DefaultRecylerViewHandler;

import java.util.ArrayList;
import java.util.List;

public class SmartLabListActivity extends BaseParentsActivity implements ISmartLabListView {
    @BindView(R.id.title_bar)
    BaseTitleBar titleBar;
    @BindView(R.id.lab_recyler)
    RecyclerView recyclerView;
    @BindView(R.id.lab_refresh)
    RecylerViewRefreshLayout refreshLayout;
    /**
     * Package-visible so the two retry listeners can switch it to loading; it wraps refreshLayout,
     * and every presenter callback reports to the user through its state calls.
     */
    EmptyLayout elayout;
    private SmartLabPresenter presenter;
    private SmartLabListAdapter adapter;
    /**
     * Request codes that tell onActivityResult which screen returned: the device page (45) or the
     * scan tip screen (46); only 46 goes on to open the device page.
     */
    public static final int REQUEST_JUMP_WEB = 0x2d;
    public static final int REQUEST_JUMP_QRCODE = 0x2e;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_smartlab;
    }

    /**
     * Reloads on every resume, so the list is fetched on first show and again after returning from
     * the device page or the scan screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // bindUntilEvent(DESTROY) ties the presenter's work to the activity lifecycle, so its
        // results stop once the activity is destroyed.
        presenter = new SmartLabPresenter(this, this.bindUntilEvent(ActivityEvent.DESTROY));
        elayout = new EmptyLayout(this, refreshLayout);
        elayout.setShowEmptyButton(true);
        elayout.setShowErrorButton(true);
        // The page starts in the loading state; the first presenter callback replaces it with
        // content, empty or error.
        elayout.showLoading();
        titleBar.addLeftItem(R.id.left_layout, new TitleBarItem(getResources().getDrawable(R.mipmap.icon_back)));
        titleBar.addCenterText(R.id.center_layout, new TitleBarItem(getString(R.string.smart_lab)));
        titleBar.showDivider();

        adapter = new SmartLabListAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new ItemDivider(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar view, int id) {
                if (id == R.id.left_layout) {
                    finish();
                }
            }
        });
        adapter.setOnItemClickListener(new SmartLabListAdapter.OnItemClickListener() {
            @Override
            public void onOnItemClick(DeviceWrapper deviceWrapper, boolean isParsedQrcode) {
                // Type "5" taps pass a dynamic-config gate first: when the config, its mine
                // section and the wearable-device entry all exist, a true result from
                // functionControll stops the tap here. If any of them is missing, the tap goes on.
                if("5".equals(deviceWrapper.getType()) && funControll()){
                    if(GlobalConstants.parentDynamicConfigEntity.getMine().getSmart_lab_wearable_device()!=null&&DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine().getSmart_lab_wearable_device().getStrategy(),SmartLabListActivity.this)){
                        return;
                    }
                }
                // A device whose QR code is already parsed goes straight to the device page;
                // otherwise the scan tip screen gets the wrapper, and its result returns as
                // REQUEST_JUMP_QRCODE.
                if(isParsedQrcode){
                    jumpWeb(deviceWrapper);
                }else {
                    Intent intent = new Intent(SmartLabListActivity.this, ScanTipActivity.class);
                    intent.putExtra("device_wrapper_obj", deviceWrapper);
                    startActivityForResult(intent, REQUEST_JUMP_QRCODE);
                }
            }
        });
        // Pull-to-refresh uses the same reload path; the presenter callbacks call refreshComplete
        // to end the spinner.
        refreshLayout.setPtrHandler(new DefaultRecylerViewHandler(recyclerView) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                initData();
            }
        });
        elayout.setEmptyButtonClickListener(new EmptyButtonClickListener(this));
        elayout.setErrorButtonClickListener(new ErrorButtonClickListener(this));
    }


    /**
     * Single reload entry point for resume, pull-to-refresh and both retry buttons; the result
     * arrives later through onSuccess, onFail or onEmpty.
     */
    public void initData() {
        presenter.getDeviceList();
    }

    @Override
    public void onSuccess(List<DeviceWrapper> deviceWrappers) {
        // A non-empty list is filtered before binding: null entries are dropped along with the
        // excluded types. Example: entries of types "1", "2" and "5" bind two rows.
        if (deviceWrappers.size() != 0) {
            refreshLayout.refreshComplete();
            List<DeviceWrapper> temp = new ArrayList<>();
            for (DeviceWrapper dw: deviceWrappers) {
                if (null != dw) {
                    // device types "2" and "6" are not listed here
                    if (!"2".equals(dw.getType())&&!"6".equals(dw.getType())) {
                        temp.add(dw);
                    }
                }
            }
            // If every entry was filtered out, for instance a list holding only types "2" and "6",
            // the empty view is shown rather than an empty list.
            if (temp.size() == 0) {
                elayout.showEmpty();
            } else {
                elayout.showContent();
                adapter.bindData(temp);
            }
        } else {
            // An empty list reaching the success callback is shown as an error, not as empty; the
            // message depends on whether the network is reachable.
            if (!NetworkUtils.isNetworkAvailable(this)) {
                elayout.setErrorMessage(getString(com.telvavex.hbb.android.common.R.string.msg_net_exception));
            } else {
                elayout.setErrorMessage(getString(R.string.msg_load_data_error));
            }
            elayout.showError();
        }
    }

    /**
     * Ends the pull-to-refresh, picks the network or generic error message as onSuccess does,
     * shows the error view and also shows a toast.
     */
    @Override
    public void onFail() {
        refreshLayout.refreshComplete();
        if (!NetworkUtils.isNetworkAvailable(this)) {
            elayout.setErrorMessage(getString(com.telvavex.hbb.android.common.R.string.msg_net_exception));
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

    /**
     * Only RESULT_OK returns are used; the wrapper comes back under the same "device_wrapper_obj"
     * key the activity sends, and its row is updated. A return from the scan tip screen then
     * continues to the device page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            DeviceWrapper deviceWrapper = (DeviceWrapper) data.getSerializableExtra("device_wrapper_obj");
            //更新状态
            adapter.updateStatus(deviceWrapper);
            if (requestCode == REQUEST_JUMP_QRCODE) {
                adapter.updateStatus(deviceWrapper);
                //跳转网页
                jumpWeb(deviceWrapper);
            }
        }
    }

    /**
     * Only types "1" and "5" open MyDeviceActivity; any other type does nothing. That page's
     * result returns as REQUEST_JUMP_WEB, which only updates the row.
     */
    public void jumpWeb(DeviceWrapper wrapper) {
        String type = wrapper.getType();
        if ("1".equals(type) || "5".equals(type)) {
            Intent intent = new Intent(this, MyDeviceActivity.class);
            intent.putExtra("device_wrapper_obj", wrapper);
            startActivityForResult(intent, REQUEST_JUMP_WEB);
        }
    }

    /**
     * True when the global dynamic config and its mine section both exist; it guards the tap
     * handler before it reads the wearable-device strategy from them.
     */
    public boolean funControll() {
        boolean isOK = GlobalConstants.parentDynamicConfigEntity != null && GlobalConstants.parentDynamicConfigEntity
                .getMine() != null;

        return isOK;
    }

    /**
     * Spaces rows 10dp apart, converted to pixels once in the constructor. The first row gets
     * space above and below, each later row only below, so gaps never double. If 10dp is 30px, row
     * 0 gets top 30 and bottom 30, and row 1 gets only bottom 30.
     */
    public class ItemDivider extends RecyclerView.ItemDecoration {

        private Context c;
        private int spac = 0;

        public ItemDivider(Context c) {
            this.c = c;
            spac = DpUtil.dip2px(c, 10f);
        }

        @Override
        public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
            if (position == 0) {
                outRect.set(0, spac, 0, spac);
            } else {
                outRect.set(0, 0, 0, spac);
            }
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent) {
        }
    }
}

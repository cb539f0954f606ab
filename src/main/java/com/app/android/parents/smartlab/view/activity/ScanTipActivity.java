/*
 * Shows a scan prompt for one device and starts ScannerDeviceIdActivity for a result. The device
 * comes in as the "device_wrapper_obj" extra. When the scanner returns 201 (bound), the result
 * intent is passed up to this activity's caller as RESULT_OK and this screen closes. When it
 * returns 202 (failed), the carried Throwable is handed to DataExceptionUtils first; if that does
 * not handle it, showTip switches the screen to its error state and an error message is chosen
 * from the error code.
 */
package com.app.android.parents.smartlab.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.parents.R;
import com.app.android.parents.base.activity.BaseParentsActivity;
import com.app.android.parents.base.utils.DataExceptionUtils;
import com.app.cmandroid.commondata.exception.CommonException;
import com.app.cmandroid.widget.BaseTitleBar;
import com.app.cmandroid.widget.model.TitleBarItem;
import com.app.domain.smartlab.reponseentity.DeviceWrapper;

public class ScanTipActivity extends BaseParentsActivity {
    @BindView(R.id.titleBar)
    BaseTitleBar titleBar;
    @BindView(R.id.tv_scan)
    TextView tvScan;
    @BindView(R.id.tv_scanTip)
    TextView tvScanTip;
    @BindView(R.id.tv_scanErrorTip)
    TextView tvScanErrorTip;
    @BindView(R.id.tv_scanErrorSubTip)
    TextView tvScanErrorSubTip;

    private DeviceWrapper deviceWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // initViews reads the title from this wrapper, so the caller must put a DeviceWrapper
        // under this key or the title setup fails.
        deviceWrapper = (DeviceWrapper) getIntent().getSerializableExtra("device_wrapper_obj");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the request code used by the tvScan click handler below, so only results from the
        // scanner screen are handled here.
        if (requestCode == 200) {
            if (resultCode == 202) {
                // ScannerDeviceIdActivity's failure path puts the Throwable under this key
                // together with result code 202.
                Throwable throwable = (Throwable) data.getSerializableExtra("throwable_obj");
                // When showException returns true, the error is handled there and the screen keeps
                // its current state.
                boolean showException = DataExceptionUtils.showException(throwable);
                if (!showException) {
                    showTip(true);
                    if (throwable instanceof CommonException) {
                        CommonException commonException = (CommonException) throwable;
                        int errorCode = commonException.getErrorCode();
                        // Only CommonException carries a code: 10110002 shows
                        // error_device_has_binded, 10110003 shows msg_scan_error_tips, and any
                        // other code, like any other Throwable, shows error_bind_failure.
                        if (errorCode == 10110002) {
                            tvScanErrorTip.setText(R.string.error_device_has_binded);
                        } else if (errorCode == 10110003) {
                            tvScanErrorTip.setText(R.string.msg_scan_error_tips);
                        } else {
                            tvScanErrorTip.setText(R.string.error_bind_failure);
                        }
                    } else {
                        tvScanErrorTip.setText(R.string.error_bind_failure);
                    }
                }
            } else if (resultCode == 201) {
                // The scanner sets 201 after a successful bind, and its intent holds the updated
                // DeviceWrapper. Relaying it as RESULT_OK lets the list screen's onActivityResult
                // read that wrapper.
                setResult(RESULT_OK,data);
                finish();
            }

        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar.addLeftItem(R.id.left_layout, new TitleBarItem(getResources().getDrawable(R.mipmap.icon_titlebar_back)));
        titleBar.addCenterText(R.id.center_layout, new TitleBarItem(deviceWrapper.getTitle()));
        titleBar.showDivider();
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
        tvScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ScanTipActivity.this, ScannerDeviceIdActivity.class);
                intent.putExtra("device_wrapper_obj", deviceWrapper);
                startActivityForResult(intent, 200);
            }
        });
    }


    /**
     * Passing true hides the normal tip, shows both error tips and relabels the button as a
     * restart; false restores the initial layout. The shown code only calls it with true.
     */
    private void showTip(boolean isShowError) {
        if (isShowError) {
            tvScanTip.setVisibility(View.GONE);
            tvScanErrorTip.setVisibility(View.VISIBLE);
            tvScanErrorSubTip.setVisibility(View.VISIBLE);
            tvScan.setText(R.string.action_restart_scan);
        } else {
            tvScanTip.setVisibility(View.VISIBLE);
            tvScanErrorTip.setVisibility(View.GONE);
            tvScanErrorSubTip.setVisibility(View.GONE);
            tvScan.setText(R.string.action_start_scan);
        }
    }
}

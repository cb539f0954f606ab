/*
 * Shows the prompt screen for scanning a device code. Tapping the scan button opens
 * ScannerDeviceIdActivity for a result with request code 200, passing along the DeviceWrapper this
 * screen received under "device_wrapper_obj". On a success result it hands the returned Intent to
 * its own caller with RESULT_OK and closes. On a failure result it switches to its error layout
 * and picks a message from the returned throwable. initViews reads deviceWrapper, so initParams
 * must have filled it by then.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.exception.CommonException;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlock;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.constant.IntentConstants;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.domain.smartlab.reponseentity.DeviceWrapper;

public class ScanTipActivity extends BaseParentsActivity{

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.tv_scan)
    TextView tvScan;
    @BindView(R.id.tv_scanTip)
    TextView tvScanTip;
    @BindView(R.id.tv_scanErrorTip)
    TextView tvScanErrorTip;
    @BindView(R.id.tv_scanErrorSubTip)
    TextView tvScanErrorSubTip;

    /**
     * Comes from the launching Intent and is passed unchanged to the scanner and used for the
     * title; if the extra is absent this is null and initViews throws when reading the title.
     */
    DeviceWrapper deviceWrapper;

    @Override
    protected void initParams() {
        super.initParams();
        deviceWrapper = (DeviceWrapper) getIntent().getSerializableExtra("device_wrapper_obj");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the scanner launched in registerListener uses request code 200. Any other request
        // code, or a result code that is neither IntentConstants value, leaves the screen as it
        // is.
        if (requestCode == 200) {
            if (resultCode == IntentConstants.FAILURE_RESULT_CODE) {
                // The scanner stores its error under "throwable_obj". data is dereferenced
                // directly, so a failure result without an Intent would throw here.
                Throwable throwable = (Throwable) data.getSerializableExtra("throwable_obj");
                // When DataExceptionUtils.showException returns true, the method returns before
                // showTip, so the normal tip layout stays on screen.
                if(DataExceptionUtils.showException(throwable)) {
                    return;
                }

                showTip(true);

                if (throwable instanceof CommonException) {
                    CommonException exception = ((CommonException) throwable);
                    int code = exception.getErrorCode();

                    // Error code 10110002 shows error_device_has_binded and 10110003 shows
                    // msg_scan_error_tips. Any other code, and any throwable that is not a
                    // CommonException, falls back to error_bind_failure.
                    if (code == 10110002) {
                        tvScanErrorTip.setText(R.string.error_device_has_binded);
                    } else if (code == 10110003) {
                        tvScanErrorTip.setText(R.string.msg_scan_error_tips);
                    } else {
                        tvScanErrorTip.setText(R.string.error_bind_failure);
                    }
                } else {
                    tvScanErrorTip.setText(R.string.error_bind_failure);
                }

            } else if (resultCode == IntentConstants.SUCCESS_RESULT_CODE) {
                // Forwards the scanner's Intent, which carries the wrapper with its newly bound
                // device, so this screen's caller receives the device.
                setResult(Activity.RESULT_OK, data);
                finish();
            }

        }
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar.setTitle(deviceWrapper.getTitle());
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar view, int id) {
                if (id == R.id.left_layout) {
                    finish();
                }
            }
        });


        tvScan.setOnClickListener(new View.OnClickListener() {
            @Override
            @FastClickBlock
            public void onClick(View v) {
                // Launches the scanner with the same wrapper; its outcome comes back to
                // onActivityResult under request code 200.
                Intent intent = new Intent(ScanTipActivity.this, ScannerDeviceIdActivity.class);
                intent.putExtra("device_wrapper_obj", deviceWrapper);
                ScanTipActivity.this.startActivityForResult(intent, 200);
            }
        });
    }

    /**
     * With true, hides the normal tip, shows both error texts and relabels the button as restart;
     * with false, restores the initial tip and start label. Only the true case is used here.
     */
    private void showTip(boolean showError) {
        if (showError) {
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

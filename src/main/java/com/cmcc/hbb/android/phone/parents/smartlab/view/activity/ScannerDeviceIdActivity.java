/*
 * Scans one barcode with the camera view, treats its text as a device id and asks
 * SmartLabPresenter to bind it under the wrapper's device type. BindCallback receives the outcome.
 * On success it stores the new Device in the wrapper, opens MyDeviceActivity, and returns
 * SUCCESS_RESULT_CODE with that same Intent. On failure it returns FAILURE_RESULT_CODE with the
 * throwable under "throwable_obj". A loading dialog covers the request in both cases.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.constant.IntentConstants;
import com.cmcc.hbb.android.phone.parents.smartlab.presenter.SmartLabPresenter;
import com.cmcc.hbb.android.phone.parents.smartlab.view.IBindView;
import com.google.zxing.ResultPoint;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.domain.smartlab.reponseentity.BindDeviceEntity;
import com.telvavex.hbb.domain.smartlab.reponseentity.Device;
import com.telvavex.hbb.domain.smartlab.reponseentity.DeviceWrapper;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

public class ScannerDeviceIdActivity extends BaseParentsActivity {


    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.barcode_scanner)
    CompoundBarcodeView barcodeView;

    private CaptureManager capture;
    private BeepManager beepManager;
    private LoadingDialog loadingDialog;
    private DeviceWrapper deviceWrapper;

    private SmartLabPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //扫描器
        startScanner(savedInstanceState);
    }

    @Override
    protected void initParams() {
        super.initParams();
        deviceWrapper = (DeviceWrapper) getIntent().getSerializableExtra("device_wrapper_obj");
    }

    private void startScanner(Bundle savedInstanceState) {
        //二维码扫描器
        capture = new CaptureManager(this, barcodeView);
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        beepManager = new BeepManager(this);
        // decodeSingle reports one decoded barcode to callback and then stops decoding, so each
        // screen visit yields at most one bind request.
        barcodeView.decodeSingle(callback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Camera preview follows the activity lifecycle: resumed here, paused in onPause.
        barcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeView.pause();
    }


    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_scanner_device;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);
        // The presenter's requests are tied to DESTROY, so they are unsubscribed when the activity
        // is destroyed and no callback reaches a finished screen.
        presenter = new SmartLabPresenter(bindUntilEvent(ActivityEvent.DESTROY));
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

    }

    private BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            beepManager.playBeepSoundAndVibrate();
            // Pausing the camera stops further frames while the bind request runs.
            barcodeView.pause();

            // If the text is null, nothing is bound and the view stays paused.
            if (result.getText() != null) {
                String deviceId = result.getText();
                // Shows the raw scanned id as the status text while binding.
                barcodeView.setStatusText(deviceId);

                bindDevice(deviceId);
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };

    private void bindDevice(String deviceId) {
        loadingDialog.show(R.string.msg_toast_binding);

        // The loading dialog shown above is dismissed by whichever BindCallback method is called.
        presenter.bindDevice(deviceWrapper.getType(), deviceId, new BindCallback());
    }

    private class BindCallback implements IBindView {

        @Override
        public void onSuccess(BindDeviceEntity entity) {
            loadingDialog.dismiss();

            // Builds a Device from the response's id and url and stores it in the shared wrapper.
            // The same wrapper then goes to MyDeviceActivity and, through the same Intent, back to
            // ScanTipActivity.
            Device device = new Device();
            device.setDevice_id(entity.getDevice_id());
            device.setUrl(entity.getUrl());
            deviceWrapper.setDevice(device);

            Intent intent = new Intent(ScannerDeviceIdActivity.this, MyDeviceActivity.class);
            intent.putExtra("device_wrapper_obj", deviceWrapper);
            startActivity(intent);

            // ScanTipActivity treats this code as success and forwards this Intent to its own
            // caller with RESULT_OK.
            setResult(IntentConstants.SUCCESS_RESULT_CODE, intent);
            finish();
        }

        @Override
        public void onFail(Throwable throwable) {
            loadingDialog.dismiss();

            Intent intent = new Intent();
            // Throwable is Serializable, so it can travel as an extra; ScanTipActivity reads it
            // back under this key.
            intent.putExtra("throwable_obj", throwable);
            setResult(IntentConstants.FAILURE_RESULT_CODE, intent);
            finish();
        }
    }
}

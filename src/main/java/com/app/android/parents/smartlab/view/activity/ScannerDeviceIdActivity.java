/*
 * Scans a device code with the camera and binds that code to the device type passed in as
 * "device_wrapper_obj". CaptureManager drives the barcode view, and the first decoded text is sent
 * to SmartLabPresenter.bindDevice behind a loading dialog. On success BindCallback fills the
 * wrapper with the returned id and url, opens MyDeviceActivity and finishes with code 201 and the
 * wrapper. On failure it finishes with code 202 and the Throwable, which ScanTipActivity reads.
 * The camera is paused and resumed with the activity lifecycle.
 */
package com.app.android.parents.smartlab.view.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.app.android.parents.R;
import com.app.android.parents.base.activity.BaseParentsActivity;
import com.app.android.parents.smartlab.presenter.SmartLabPresenter;
import com.app.android.parents.smartlab.view.IBindView;
import com.app.cmandroid.common.widget.LoadingDialog;
import com.app.cmandroid.widget.BaseTitleBar;
import com.app.cmandroid.widget.model.TitleBarItem;
import com.app.domain.smartlab.reponseentity.BindDeviceEntity;
import com.app.domain.smartlab.reponseentity.Device;
import com.app.domain.smartlab.reponseentity.DeviceWrapper;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

public class ScannerDeviceIdActivity extends BaseParentsActivity {
    @BindView(R.id.titleBar)
    BaseTitleBar titleBar;
    @BindView(R.id.barcode_scanner)
    CompoundBarcodeView barcodeView;
    private CaptureManager capture;

    private LoadingDialog loadingDialog;

    private SmartLabPresenter presenter;

    private DeviceWrapper deviceWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // CaptureManager is built on barcodeView, so this runs after super.onCreate, by which
        // point the bound views must already be set.
        startScanner(savedInstanceState);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_scanner_device;
    }

    @Override
    protected void initParams() {
        super.initParams();
        deviceWrapper = (DeviceWrapper) getIntent().getSerializableExtra("device_wrapper_obj");
    }

    private void startScanner(Bundle savedInstanceState) {
        capture = new CaptureManager(this, barcodeView);
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode(callback);
    }

    /**
     * Field initializers run at construction, before onCreate, so startScanner passes a non-null
     * callback to decode.
     */
    private BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {

            capture.playBeep();
            // Pausing stops further results from arriving while the bind request is running;
            // whichever outcome comes back then finishes the activity.
            barcodeView.pause();

            // If no text was decoded, the beep still plays and the view stays paused, with no bind
            // attempt until the activity is resumed.
            if (result.getText() != null) {
                String deviceCode = result.getText();
                barcodeView.setStatusText(deviceCode);
                bindDevice(deviceCode);
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        barcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here releases the scanning view while the activity is hidden; onResume restarts
        // it.
        barcodeView.pause();
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar.addLeftItem(R.id.left_layout, new TitleBarItem(getResources().getDrawable(R.mipmap.icon_titlebar_back)));
        titleBar.addCenterText(R.id.center_layout, new TitleBarItem(getString(R.string.title_scan)));
        titleBar.showDivider();

        loadingDialog = new LoadingDialog(this);

        // Requests are tied to the DESTROY lifecycle event. No view is given here, because bind
        // results come back through the BindCallback passed to bindDevice.
        presenter = new SmartLabPresenter(bindUntilEvent(ActivityEvent.DESTROY));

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
    }


    private void bindDevice(String code) {
        // The dialog stays up until BindCallback dismisses it on either success or failure.
        loadingDialog.show(R.string.msg_toast_binding);
        presenter.bindDevice(deviceWrapper.getType(), code, new BindCallback());
    }

    private class BindCallback implements IBindView {
        @Override
        public void onSuccess(BindDeviceEntity bindDeviceEntity) {
            loadingDialog.dismiss();

            // Only the device id and url from the response are copied into a new Device, which
            // replaces the wrapper's device.
            Device device = new Device();
            device.setDevice_id(bindDeviceEntity.getDevice_id());
            device.setUrl(bindDeviceEntity.getUrl());
            deviceWrapper.setDevice(device);

            Intent intent = new Intent(ScannerDeviceIdActivity.this, MyDeviceActivity.class);
            intent.putExtra("device_wrapper_obj", deviceWrapper);
            startActivity(intent);
            // The same intent that opened MyDeviceActivity is reused as result data, so
            // ScanTipActivity receives the updated wrapper under "device_wrapper_obj" along with
            // code 201.
            setResult(201, intent);
            finish();

        }

        @Override
        public void onFail(Throwable e) {
            loadingDialog.dismiss();
            Intent intent = new Intent();
            intent.putExtra("throwable_obj", e);
            // Code 202 plus "throwable_obj" is the failure contract that
            // ScanTipActivity.onActivityResult checks for.
            setResult(202, intent);
            finish();
        }
    }
}

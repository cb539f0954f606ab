package com.cmcc.hbb.android.phone.parents.smartlab;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cmcc.hbb.android.phone.parents.smartlab.view.activity.MyDeviceActivity;
import com.cmcc.hbb.android.phone.parents.smartlab.view.activity.ScanTipActivity;
import com.cmcc.hbb.android.phone.parents.smartlab.view.activity.ScannerDeviceIdActivity;
import com.cmcc.hbb.android.phone.parents.smartlab.view.activity.SmartLabActivity;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The smart lab's devices: a scanned code binds a watch, which then opens its page and is unbound there. */
@RunWith(RobolectricTestRunner.class)
public class SmartLabDevicesTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
    }

    @Test
    public void aScannedWatchIsBoundShownAndUnbound() throws Exception {
        AppDriver driver = openTheWatchScanner();

        scan(driver, "WATCH0001");
        assertTrue(driver.describeTop(), driver.top() instanceof MyDeviceActivity);

        driver.clickText("解除绑定");
        driver.clickText("是");
        driver.settle(1500);
        assertFalse(driver.describeTop(), driver.top() instanceof MyDeviceActivity);
        for (int i = 0; i < 3 && !(driver.top() instanceof SmartLabActivity); i++) {
            driver.back();
            driver.settle(500);
        }
        assertTrue(driver.describeTop(), driver.top() instanceof SmartLabActivity);
        // Unbound again, no device of the lab shows as bound.
        driver.settle(1000);
        assertFalse(driver.textsShown().toString(), driver.textsShown().contains("已绑定"));
        assertTrue(driver.textsShown().toString(), driver.textsShown().contains("智能手表"));
    }

    @Test
    public void aMalformedDeviceCodeIsRefusedOnTheScanTip() throws Exception {
        AppDriver driver = openTheWatchScanner();

        scan(driver, "no such!");
        assertTrue(driver.describeTop(), driver.top() instanceof ScanTipActivity);
        assertTrue(driver.textsShown().toString(), driver.textsShown().contains("扫描的设备码无效，请重新扫描"));
        assertEquals("重新扫描", ((TextView) driver.find("tv_scan")).getText().toString());
    }

    /** Logged in, the class page's smart lab entry, its lab page, the unbound watch and the scan button. */
    private static AppDriver openTheWatchScanner() {
        AppDriver driver = new AppDriver();
        driver.logIn("13800000000", "123456");
        ARouter.getInstance().build("/baby/smartlab").navigation(driver.top());
        driver.settle(500);
        driver.page("viewPager", 1);
        driver.settle(1500);
        driver.clickText("智能手表");
        driver.settle(500);
        driver.click("tv_scan");
        driver.settle(500);
        assertTrue(driver.describeTop(), driver.top() instanceof ScannerDeviceIdActivity);
        return driver;
    }

    /**
     * What the phone does on a scan: the camera's decoder hands the decoded text to the scanner
     * view's handler, and the media player plays the scanner's beep.
     */
    private static void scan(AppDriver driver, String text) throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        BarcodeView barcodeView = barcodeView(driver.top().getWindow().getDecorView()).getBarcodeView();
        Field resultHandler = BarcodeView.class.getDeclaredField("resultHandler");
        resultHandler.setAccessible(true);
        int decoded = driver.app().getResources().getIdentifier("zxing_decode_succeeded", "id", driver.app().getPackageName());
        BarcodeResult result = new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null);
        Message.obtain((Handler) resultHandler.get(barcodeView), decoded, result).sendToTarget();
        driver.settle(2000);
    }

    private static DecoratedBarcodeView barcodeView(View view) {
        if (view instanceof DecoratedBarcodeView) {
            return (DecoratedBarcodeView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DecoratedBarcodeView found = barcodeView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

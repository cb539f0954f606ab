/*
 * Checks the smart lab's watch binding from scanning to unbinding, against a freshly started
 * server that has a parent member seeded. The single test scans a malformed code and sees the tip
 * screen. It then retries, scans a valid watch id, and lands on the device page, whose web view
 * loads that watch's address. Unbinding from there brings back the lab list, with the watch still
 * listed but no longer bound. Every step goes through AppDriver clicks and settles, so the app's
 * own screens, requests and results do the work.
 */
package com.cmcc.hbb.android.phone.parents.smartlab;

import android.webkit.WebView;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.loginandregister.activity.SeedParent;
import com.cmcc.hbb.android.phone.parents.smartlab.view.activity.MyDeviceActivity;
import com.cmcc.hbb.android.phone.parents.smartlab.view.activity.ScanTipActivity;
import com.cmcc.hbb.android.phone.parents.smartlab.view.activity.ScannerDeviceIdActivity;
import com.cmcc.hbb.android.phone.parents.smartlab.view.activity.SmartLabActivity;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The smart lab's devices: a malformed code is refused; a scanned code binds a watch, which then opens its page and is unbound there. */
@RunWith(RobolectricTestRunner.class)
public class SmartLabDevicesTest {

    @BeforeClass
    public static void startServer() {
        // Each test class restarts the server from its seed, so a watch bound here does not carry
        // over to other classes.
        AppDriver.freshServer();
        SeedParent.member(SeedParent.PHONE, true);
    }

    @Test
    public void aMalformedCodeIsRefusedAndAScannedWatchIsBoundShownAndUnbound() {
        AppDriver driver = openTheWatchScanner();

        // A code that is not a device id opens the tip screen rather than binding anything.
        ScannerHost.scan(driver, "no such!");
        assertTrue(driver.describeTop(), driver.top() instanceof ScanTipActivity);
        assertTrue(driver.textsShown().toString(), driver.textsShown().contains("扫描的设备码无效，请重新扫描"));
        // The tip screen's button reads "rescan" after an invalid code.
        assertEquals("重新扫描", ((TextView) driver.find("tv_scan")).getText().toString());

        // The button returns to the scanner, so the second scan below reuses the same flow.
        driver.click("tv_scan");
        driver.settle(500);
        assertTrue(driver.describeTop(), driver.top() instanceof ScannerDeviceIdActivity);
        // A valid watch id binds it and opens its device page.
        ScannerHost.scan(driver, "WATCH0001");
        assertTrue(driver.describeTop(), driver.top() instanceof MyDeviceActivity);
        String page = shadowOf((WebView) driver.find("web_view")).getLastLoadedUrl();
        // The trailing "&" shows that more query parameters follow the watch id.
        assertTrue(page, page.startsWith("http://127.0.0.1:18080/h5/device/watch?watchId=WATCH0001&"));

        // Unbinding asks for confirmation, which the next click answers in its dialog.
        driver.clickText("解除绑定");
        driver.clickText("是");
        // The settle gives the unbind request and the lab list's refetch time to finish.
        driver.settle(1500);
        // Back on the lab, whose list is fetched again: no device shows as bound.
        assertTrue(driver.describeTop(), driver.top() instanceof SmartLabActivity);
        assertFalse(driver.textsShown().toString(), driver.textsShown().contains("已绑定"));
        assertTrue(driver.textsShown().toString(), driver.textsShown().contains("智能手表"));
    }

    /** Logged in, the class page's smart lab entry, its lab tab, the unbound watch and the scan button. */
    private static AppDriver openTheWatchScanner() {
        // The settles after each click give the screens and their network fetches time before the
        // next text is looked for.
        AppDriver driver = new AppDriver();
        driver.logIn("13800000000", "123456");
        driver.clickText("Join class");
        driver.settle(1000);
        driver.clickText("Smart lab");
        driver.settle(500);
        driver.clickText("智能实验室");
        driver.settle(1500);
        driver.clickText("智能手表");
        driver.settle(500);
        driver.click("tv_scan");
        driver.settle(500);
        // Fails early with the top screen's name if the scan button did not open the scanner.
        assertTrue(driver.describeTop(), driver.top() instanceof ScannerDeviceIdActivity);
        return driver;
    }
}

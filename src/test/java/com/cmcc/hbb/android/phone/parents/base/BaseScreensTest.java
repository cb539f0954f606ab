/*
 * Robolectric checks of shared screens: the logout dialog, the picture preview and the shake
 * plugin's sensor listening. The first two tests each build their own AppDriver against one server
 * started for the whole class. The third drives a bare BaseActivity through Robolectric's
 * lifecycle controller without the driver.
 */
package com.cmcc.hbb.android.phone.parents.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.LogoutDialogActivity;
import com.cmcc.hbb.android.phone.parents.base.activity.PreviewActivity;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.LoginActivity;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.beldania.framework.app.BaseActivity;
import com.beldania.framework.plugins.ShakePlugin;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {

    @BeforeClass
    public static void startServer() {
        // Started once before any test, so all tests here share the same server state.
        AppDriver.freshServer();
    }

    @Test
    public void theLogoutDialogKeepsBackAndLogsOutToTheLoginScreen() {
        AppDriver driver = new AppDriver();
        LogoutDialogActivity dialog = driver.launch(LogoutDialogActivity.class);
        // The back key is sent straight to the activity. The dialog must still be on top
        // afterwards, so back does not dismiss it.
        dialog.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(driver.top() instanceof LogoutDialogActivity);

        driver.click("btn_p");
        driver.settle(300);

        // Logging out must leave exactly one activity, the login screen, with the dialog gone.
        assertEquals(1, driver.activities().size());
        assertTrue(driver.describeTop(), driver.top() instanceof LoginActivity);
    }

    @Test
    public void thePreviewOpensOnTheTappedPicture() {
        AppDriver driver = new AppDriver();
        Activity host = driver.launch(Activity.class, new Intent());
        // The last argument is the start index: 1 selects the second of the two pictures, which
        // the pager's current item must match.
        PreviewActivity.startPreview(host, Arrays.asList("http://127.0.0.1:18080/files/a.jpg",
                "http://127.0.0.1:18080/files/b.jpg"), null, 1);
        driver.settle(300);

        assertTrue(driver.describeTop(), driver.top() instanceof PreviewActivity);
        ViewPager pager = (ViewPager) driver.top().findViewById(R.id.image_pager);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void aShakePluginStopsListeningWhileItsScreenIsPaused() {
        ActivityController<BaseActivity> screen = Robolectric.buildActivity(BaseActivity.class).setup();
        SensorManager sensors = (SensorManager) screen.get().getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is added before the plugin is built, so one is present when the plugin
        // registers its listener.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ShakePlugin shake = new ShakePlugin(screen.get());
        screen.get().registerPlugin(shake);

        // A pause and resume cycle must leave the shake listener registered again, and the next
        // pause must remove it.
        screen.pause().resume();
        assertTrue(shadowOf(sensors).hasListener(shake.getShakeHelper()));
        screen.pause();
        assertFalse(shadowOf(sensors).hasListener(shake.getShakeHelper()));
    }
}

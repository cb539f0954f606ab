/*
 * Logs in against a server that has an exercise running, then finds the pop-up that the main
 * screen opened. The test closes the pop-up with its close button and checks that it is no longer
 * showing.
 */
package com.cmcc.hbb.android.phone.parents.exercise;

import android.widget.PopupWindow;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The exercise pop-up: the server has a running exercise, so the main screen shows it after login; its button closes it. */
@RunWith(RobolectricTestRunner.class)
public class ExercisePopupTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
    }

    @Test
    public void theRunningExerciseIsShownAfterLoginAndClosedByItsButton() {
        AppDriver driver = new AppDriver();
        driver.logIn("13800000000", "123456");
        // Extra time for the main screen to fetch the exercise and open its pop-up.
        driver.settle(1000);
        assertTrue(driver.describeTop(), driver.top() instanceof MainActivity);

        // Robolectric records each pop-up window that is shown; the latest one is the exercise
        // pop-up.
        PopupWindow popup = shadowOf(driver.app()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        // The pop-up grows to full screen and shows its close button once Fresco has loaded its
        // image; under Robolectric that load never completes, so the button is pressed unseen.
        popup.getContentView().findViewById(R.id.ivClose).performClick();
        assertFalse(popup.isShowing());
    }
}

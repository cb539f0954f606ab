package com.cmcc.hbb.android.phone.parents.checkinnew.activity;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.checkin.Screen;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CheckinRecordActivityTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
    }

    @Test
    public void listsTheSwipesAtTheGate() {
        final AppDriver driver = Screen.open("/attendance/checkin_record");
        assertTrue(driver.describeTop(), driver.top() instanceof CheckinRecordActivity);
        final String arrived = driver.top().getString(R.string.format_checkin_record_ruyuan, "张小明");

        assertNotNull(Screen.until(driver, new Callable<Object>() {
            @Override
            public Object call() {
                return Screen.text(driver.find("recyclerView"), arrived);
            }
        }));
    }
}

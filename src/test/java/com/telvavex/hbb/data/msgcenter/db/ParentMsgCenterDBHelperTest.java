package com.telvavex.hbb.data.msgcenter.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.activeandroid.ActiveAndroid;
import com.telvavex.hbb.data.classmoment.entity.PushMessageModel;
import com.telvavex.hbb.data.common.db.DBHelper;
import com.telvavex.hbb.data.msg.constant.PushMsgConstants;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The parents' message center counts unread push messages per group, in the groups' order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParentMsgCenterDBHelperTest {

    @Before
    public void openDatabase() {
        DBHelper.initDB("p1", RuntimeEnvironment.getApplication());
    }

    @After
    public void closeDatabase() {
        ActiveAndroid.dispose();
    }

    private static void store(String itemId, int serviceType, int isReaded, long operatedAt) {
        PushMessageModel model = new PushMessageModel();
        model.item_id = itemId;
        model.service_type = serviceType;
        model.is_readed = isReaded;
        model.operated_at = operatedAt;
        model.save();
    }

    @Test
    public void unreadCountsFollowTheGroups() {
        store("a1", PushMsgConstants.SERVICE_TYPE_ATTENDANCE, 0, 10);
        store("f1", PushMsgConstants.SERVICE_TYPE_FAMILY_ACTIVITY, 0, 20);
        store("f2", PushMsgConstants.SERVICE_TYPE_FAMILY_ACTIVITY, 1, 30);
        store("t1", PushMsgConstants.SERVICE_TYPE_TIMELINE, 0, 40);

        assertEquals(Integer.valueOf(2), ParentMsgCenterDBHelper.getUnreadMsgCenterInfo());
        assertEquals(Arrays.asList(1, 1, 0, 0, 0), ParentMsgCenterDBHelper.getUnreadPushMsgGroupCountByServiceType());
        assertEquals("a1", ParentMsgCenterDBHelper.getLastAttendance().getItem_id());
    }
}

package com.cmcc.hbb.android.phone.parents.msgcenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.msgcenter.activity.HomeNewsActivity;
import com.cmcc.hbb.android.phone.parents.msgcenter.activity.PrincipalMsgboxActivity;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.telvavex.hbb.data.msg.db.PushMsgDBHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The message center's lists, filled by pushes: listed newest first, read once the list opens,
 * a row removed after the delete is confirmed; each list shows only its own kind.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterListsTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
    }

    private static String pushed(String itemId, int serviceType, int operateType, String content, long operatedAt) {
        return "{\"item_id\":\"" + itemId + "\",\"service_type\":" + serviceType + ",\"operate_type\":" + operateType
                + ",\"operator_id\":\"t1\",\"operator_name\":\"王老师\",\"operator_content\":\"" + content
                + "\",\"operated_at\":" + operatedAt + ",\"class_id\":\"cls1\"}";
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void pushedSchoolNewsAreListedReadOnOpeningAndDeletedAfterConfirming() throws Exception {
        final SignedInApp app = new SignedInApp();
        app.push(pushed("news1", 11, 1, "周五开放日，欢迎家长参加", 1765600000000L));
        app.push(pushed("news2", 11, 1, "下周一起穿冬季园服", 1765600100000L));
        assertTrue(SignedInApp.waitFor(() -> PushMsgDBHelper.getUnreadMsgCenterInfoByServiceType(11) == 2));

        HomeNewsActivity news = app.driver.launch(HomeNewsActivity.class);
        assertTrue(SignedInApp.waitFor(() -> app.driver.textsShown().contains("周五开放日，欢迎家长参加")));
        assertTrue(app.driver.textsShown().indexOf("下周一起穿冬季园服")
                < app.driver.textsShown().indexOf("周五开放日，欢迎家长参加"));
        assertTrue(SignedInApp.waitFor(() -> PushMsgDBHelper.getUnreadMsgCenterInfoByServiceType(11) == 0));

        RecyclerView list = (RecyclerView) news.findViewById(R.id.recyclerView);
        row(list, 0).performLongClick();
        app.driver.click("btn_p");
        assertTrue(SignedInApp.waitFor(() -> !app.driver.textsShown().contains("下周一起穿冬季园服")));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, PushMsgDBHelper.getAllMsgEntityByServiceType(11).size());
    }

    @Test
    public void thePrincipalsMailboxListsTheRepliesAlone() throws Exception {
        final SignedInApp app = new SignedInApp();
        app.push(pushed("box1", 17, 2, "园长回复：午餐会加一份水果", 1765600200000L));
        app.push(pushed("box2", 17, 1, "家长来信：希望增加水果", 1765600300000L));

        app.driver.launch(PrincipalMsgboxActivity.class);
        assertTrue(SignedInApp.waitFor(() -> app.driver.textsShown().contains("园长回复：午餐会加一份水果")));
        assertFalse(app.driver.textsShown().contains("家长来信：希望增加水果"));
    }
}

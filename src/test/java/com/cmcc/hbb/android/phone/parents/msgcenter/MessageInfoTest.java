package com.cmcc.hbb.android.phone.parents.msgcenter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.message.model.MessageInfo;
import com.cmcc.hbb.android.phone.parents.message.view.activity.MessageInfoActivity;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A teacher's detail shows the name and number, and the phone button opens the dialer with it. */
@RunWith(RobolectricTestRunner.class)
public class MessageInfoTest {

    @Test
    public void theDetailShowsTheTeacherAndDialsTheNumber() {
        MessageInfo teacher = new MessageInfo();
        teacher.nameTitle = "王老师";
        teacher.mobile = "13900000001";
        Bundle bundle = new Bundle();
        bundle.putSerializable("teacher", teacher);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageInfoActivity.class)
                .putExtra("bundle", bundle);
        MessageInfoActivity detail = new AppDriver().launch(MessageInfoActivity.class, intent);

        assertEquals("王老师", ((TextView) detail.findViewById(R.id.info_people_name)).getText().toString());
        assertEquals("13900000001", ((TextView) detail.findViewById(R.id.tv_name_father)).getText().toString());

        detail.findViewById(R.id.iv_phone_fahter).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
    }
}

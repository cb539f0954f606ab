package com.cmcc.hbb.android.phone.common_data.transformer.convertor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cmcc.hbb.android.phone.common_data.responseentity.AuthParentEntity;
import com.telvavex.hbb.data.mywork.responseentity.MyWorkEntity;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsonConvertorTest {

    @Test
    public void fillsNestedListOfBeans() throws Exception {
        JSONObject json = new JSONObject("{\"parent_id\":\"p1\",\"students\":[{\"user_id\":\"s1\",\"class_id\":\"c1\"}]}");
        AuthParentEntity parent = new JsonConvertor().jsonToBean(json, new AuthParentEntity());
        assertEquals("p1", parent.getParent_id());
        assertEquals("c1", parent.getStudents().get(0).getClass_id());
    }

    @Test
    public void genericTypeNamesTheListClassAndNumbersAreConverted() throws Exception {
        JSONObject json = new JSONObject("{\"created_at\":\"1500\",\"images\":[\"a.jpg\"]}");
        MyWorkEntity work = new JsonConvertor().jsonToBean(json, new MyWorkEntity());
        assertEquals(1500L, work.getCreated_at());
        assertTrue(work.getImages() instanceof ArrayList);
        assertEquals("a.jpg", work.getImages().get(0));
    }
}

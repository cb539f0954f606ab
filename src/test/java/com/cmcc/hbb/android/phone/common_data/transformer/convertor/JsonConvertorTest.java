/*
 * Converts a JSON object into a MyWorkEntity with JsonConvertor.jsonToBean and checks the Java
 * types of the fields that come out.
 */
package com.cmcc.hbb.android.phone.common_data.transformer.convertor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telvavex.hbb.data.mywork.responseentity.MyWorkEntity;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonConvertorTest {

    @Test
    public void genericTypeNamesTheListClassAndNumbersAreConverted() throws Exception {
        // created_at arrives as a JSON string, yet the entity gets the long 1500. images, a JSON
        // array of one name, is filled as an ArrayList holding that name.
        JSONObject json = new JSONObject("{\"created_at\":\"1500\",\"images\":[\"a.jpg\"]}");
        MyWorkEntity work = new JsonConvertor().jsonToBean(json, new MyWorkEntity());
        assertEquals(1500L, work.getCreated_at());
        assertTrue(work.getImages() instanceof ArrayList);
        assertEquals("a.jpg", work.getImages().get(0));
    }
}

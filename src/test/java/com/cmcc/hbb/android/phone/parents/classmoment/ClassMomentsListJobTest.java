package com.cmcc.hbb.android.phone.parents.classmoment;

import android.content.Intent;

import com.cmcc.hbb.android.phone.parents.main.activity.ClassGroupActivity;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertTrue;

/** The class's moments ("Exciting moment" of the class screen), as the seed parent. */
@RunWith(RobolectricTestRunner.class)
public class ClassMomentsListJobTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
    }

    @Test
    public void listsTheClassMomentsFromTheServerNewestFirst() {
        AppDriver driver = new AppDriver();
        driver.logIn("13800000000", "123456");
        // The class screen's "Exciting moment" entry routes here with label_type 1.
        driver.launch(ClassGroupActivity.class, new Intent(driver.app(), ClassGroupActivity.class)
                .putExtra("label_type", "1"));
        driver.settle(1500);
        List<String> texts = driver.textsShown();
        int video = texts.indexOf("手工课的小视频");
        int pictures = texts.indexOf("今天的户外活动，小朋友们玩得很开心！");
        assertTrue(texts.toString(), video >= 0 && pictures > video);
    }
}

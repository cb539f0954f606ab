package com.telvavex.hbb.android.common.datacollect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashHandlerTest {

    @Test
    public void crashIsWrittenToTheLogAndHandedToTheListener() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        final String[] saved = new String[3];
        CrashHandler.getInstance().init(context, "hbb_crash.log", new CrashHandler.OnLogSavedListener() {
            @Override
            public void onLogSaved(String uploadPath, String error_one, String error_two) {
                saved[0] = uploadPath;
                saved[1] = error_one;
                saved[2] = error_two;
            }
        });
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);

        CrashHandler.getInstance().handleException(new IllegalStateException("boom"));

        File log = new File(context.getFilesDir(), "hbb_crash.log");
        assertEquals(log.getAbsolutePath(), saved[0]);
        assertTrue(saved[1].contains("model"));
        assertTrue(saved[2].contains("IllegalStateException: boom"));
        String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains("IllegalStateException: boom"));
    }
}

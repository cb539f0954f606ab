package com.cmcc.hbb.android.phone.parents.exercise;

import android.app.Application;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.parents.exercise.presenter.ExercisePresenter;
import com.cmcc.hbb.android.phone.parents.smartlab.DiscoverServer;
import com.hx.hbb.phone.hbbcommonlibrary.model.ExerciseEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExercisePopupTest {

    private DiscoverServer server;

    @Before
    public void setUp() throws Exception {
        server = new DiscoverServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theRunningExerciseReachesThePopupWithItsPage() throws Exception {
        AtomicReference<ExerciseEntity> shown = new AtomicReference<>();
        // MainActivity asks this way after login.
        new ExercisePresenter(null).getExerciseFromNet(GlobalConstants.userId, shown::set);

        ExerciseEntity exercise = DiscoverServer.await(shown);
        assertEquals("http://127.0.0.1:18080/h5/exercise/ex1", exercise.url);
        assertEquals(1, exercise.position);
    }
}

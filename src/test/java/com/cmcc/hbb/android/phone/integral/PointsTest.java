package com.cmcc.hbb.android.phone.integral;

import android.app.Application;

import com.cmcc.hbb.android.phone.data.integral.common.requestentity.RewardsTeacherParam;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTaskEntity;
import com.cmcc.hbb.android.phone.integral.common.presenter.IntegralPresenter;
import com.cmcc.hbb.android.phone.integral.common.viewinterface.IIntegralTasksCallback;
import com.cmcc.hbb.android.phone.integral.common.viewinterface.IRewardTeacherCallback;
import com.cmcc.hbb.android.phone.parents.smartlab.DiscoverServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PointsTest {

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
    public void rewardingATeacherTakesThePointsFromTheParent() throws Exception {
        assertEquals(120, total());
        assertEquals(Boolean.TRUE, reward("t1", "20"));
        assertEquals(100, total());
    }

    @Test
    public void aRewardOfMorePointsThanTheParentHasIsRefused() throws Exception {
        Object result = reward("t1", "121");
        assertTrue(String.valueOf(result), result instanceof Throwable);
        assertEquals(120, total());
    }

    @Test
    public void onlyATeacherOfTheChildsClassCanBeRewarded() throws Exception {
        assertTrue(reward("nobody", "1") instanceof Throwable);
    }

    private static Object reward(String teacherId, String score) throws InterruptedException {
        RewardsTeacherParam param = new RewardsTeacherParam();
        param.setTeacher_id(teacherId);
        param.setTeacher_name("王老师");
        param.setScore(score);
        AtomicReference<Object> result = new AtomicReference<>();
        new IntegralPresenter(null).rewardsTeacher(param, new IRewardTeacherCallback() {
            @Override
            public void onSuccess() {
                result.set(Boolean.TRUE);
            }

            @Override
            public void onFailed(Throwable t) {
                result.set(t);
            }
        });
        return DiscoverServer.await(result);
    }

    /** The parent's points as the task screen gets them. */
    private static int total() throws InterruptedException {
        AtomicReference<Integer> total = new AtomicReference<>();
        new IntegralPresenter(null).getIntegralTasksN(new IIntegralTasksCallback() {
            @Override
            public void onSuccess(int itemCount, int pageIndex, int pageCount, List<IntegralTaskEntity> entities) {
                total.set(itemCount);
            }

            @Override
            public void onEmpty() {
            }

            @Override
            public void onFailed(Throwable t) {
            }
        });
        return DiscoverServer.await(total);
    }
}

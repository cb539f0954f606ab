package com.cmcc.hbb.android.phone.parents.familyactivities;

import android.app.Application;

import com.cmcc.hbb.android.phone.parents.familyactivities.presenter.FamilyPresenter;
import com.cmcc.hbb.android.phone.parents.familyactivities.viewinterface.IFamilyActiviyCallback;
import com.cmcc.hbb.android.phone.parents.smartlab.DiscoverServer;
import com.telvavex.hbb.domain.teaching.responseentity.FamilyActivityEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FamilyActivitiesTest {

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
    public void theWaitingTabListsTheActivitiesNotDoneYetNewestFirst() throws Exception {
        // FamilyActivityFragment asks for its tab this way: latest "0", no cursor, its status.
        List<String> waiting = ids(list("0", null, 0));
        assertEquals("fa1", waiting.get(0));
        assertTrue(waiting.contains("fa2"));
    }

    @Test
    public void theDoneTabIsEmptyBeforeAnyHomeworkIsHandedIn() throws Exception {
        Object done = list("0", null, 1);
        assertTrue(done.toString(), "empty".equals(done) || ((List<?>) done).isEmpty());
    }

    private static Object list(String latest, String oldest, int status) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        new FamilyPresenter(null).getActivitiesList(latest, oldest, status, new IFamilyActiviyCallback() {
            @Override
            public void onFailed(Throwable throwable) {
                result.set(throwable);
            }

            @Override
            public void onEmpty() {
                result.set("empty");
            }

            @Override
            public void onSuccess(List<FamilyActivityEntity> entities) {
                result.set(entities);
            }
        });
        return DiscoverServer.await(result);
    }

    private static List<String> ids(Object list) {
        List<String> ids = new ArrayList<>();
        for (Object entity : (List<?>) list) {
            ids.add(((FamilyActivityEntity) entity).get_id());
        }
        return ids;
    }
}

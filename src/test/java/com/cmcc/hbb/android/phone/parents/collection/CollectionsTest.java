package com.cmcc.hbb.android.phone.parents.collection;

import android.app.Application;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import com.cmcc.hbb.android.phone.parents.classmoment.presenter.CollectionPresenter;
import com.cmcc.hbb.android.phone.parents.classmoment.view.ICollectionView;
import com.cmcc.hbb.android.phone.parents.collection.presenter.MyCollectionPresenter;
import com.cmcc.hbb.android.phone.parents.smartlab.DiscoverServer;
import com.telvavex.hbb.data.mine.requestentity.AddCollectionReqEn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CollectionsTest {

    private static final String PAGE = "http://127.0.0.1/cms/12.jhtml";

    private DiscoverServer server;

    @Before
    public void setUp() throws Exception {
        server = new DiscoverServer();
        GlobalConstants.parentId = GlobalConstants.current_user_id;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aCollectedPageIsListedUntilItIsDeleted() throws Exception {
        AddCollectionReqEn request = new AddCollectionReqEn();
        request.setType("4");
        request.setFrom_user_name("");
        request.setTitle("育儿文章");
        request.setAddress(PAGE);
        AtomicReference<Object> added = new AtomicReference<>();
        new CollectionPresenter(null).addToCollection(request, new ICollectionView() {
            @Override
            public void onSuccess() {
                added.set(Boolean.TRUE);
            }

            @Override
            public void onFail(Throwable e) {
                added.set(e);
            }
        });
        assertEquals(Boolean.TRUE, DiscoverServer.await(added));

        Object listed = list();
        CollectionEntity entity = (CollectionEntity) ((List<?>) listed).get(0);
        assertEquals(PAGE, entity.getAddress());
        assertEquals("育儿文章", entity.getTitle());

        AtomicReference<Object> deleted = new AtomicReference<>();
        new MyCollectionPresenter(null).deleteCollection(entity.get_id(), new IOptCallback() {
            @Override
            public void onSuccess() {
                deleted.set(Boolean.TRUE);
            }

            @Override
            public void onFailed(Throwable e) {
                deleted.set(e);
            }
        });
        assertEquals(Boolean.TRUE, DiscoverServer.await(deleted));
        assertEquals("empty", list());
    }

    /** The server's list: the entities, or "empty". */
    private static Object list() throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        new MyCollectionPresenter(null).getCollectionListN(null, new ICollectionCallback() {
            @Override
            public void onSuccess(List<CollectionEntity> entities) {
                result.set(entities);
            }

            @Override
            public void onFailed(Throwable e) {
                result.set(e);
            }

            @Override
            public void onEmpty() {
                result.set("empty");
            }
        });
        return DiscoverServer.await(result);
    }
}

package com.cmcc.hbb.android.phone.parents.smartlab;

import android.app.Application;

import com.cmcc.hbb.android.phone.common_data.exception.CommonException;
import com.cmcc.hbb.android.phone.parents.smartlab.presenter.SmartLabPresenter;
import com.cmcc.hbb.android.phone.parents.smartlab.view.IBindView;
import com.cmcc.hbb.android.phone.parents.smartlab.view.ISmartLabListView;
import com.cmcc.hbb.android.phone.parents.smartlab.view.IUnbindView;
import com.telvavex.hbb.domain.smartlab.reponseentity.BindDeviceEntity;
import com.telvavex.hbb.domain.smartlab.reponseentity.DeviceWrapper;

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
public class SmartLabDevicesTest {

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
    public void aScannedWatchIsBoundListedAndUnbound() throws Exception {
        AtomicReference<Object> bound = new AtomicReference<>();
        new SmartLabPresenter(null).bindDevice("1", "WATCH0001", new BindView(bound));
        BindDeviceEntity entity = (BindDeviceEntity) DiscoverServer.await(bound);
        assertEquals("WATCH0001", entity.getDevice_id());
        assertTrue(entity.getUrl().startsWith("http"));

        assertEquals("WATCH0001", watch(devices()).getDevice().getDevice_id());

        AtomicReference<Object> unbound = new AtomicReference<>();
        new SmartLabPresenter(null).unbind(new IUnbindView() {
            @Override
            public void onSuccess() {
                unbound.set(Boolean.TRUE);
            }

            @Override
            public void onFail(String errormsg) {
                unbound.set(errormsg);
            }

            @Override
            public void onEmpty() {
                unbound.set("empty");
            }
        }, "WATCH0001", "1");
        assertEquals(Boolean.TRUE, DiscoverServer.await(unbound));
        DeviceWrapper watch = watch(devices());
        assertTrue(watch.getDevice() == null || watch.getDevice().getUrl() == null);
    }

    @Test
    public void aMalformedDeviceCodeIsRefusedWithItsOwnCode() throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        new SmartLabPresenter(null).bindDevice("1", "no such!", new BindView(result));

        Object failure = DiscoverServer.await(result);
        assertTrue(failure instanceof CommonException);
        assertEquals(CommonException.CODE_DEVICE_ID_ERROR, ((CommonException) failure).getErrorCode());
    }

    private List<DeviceWrapper> devices() throws InterruptedException {
        AtomicReference<List<DeviceWrapper>> list = new AtomicReference<>();
        new SmartLabPresenter(new ISmartLabListView() {
            @Override
            public void onFail() {
            }

            @Override
            public void onEmpty() {
            }

            @Override
            public void onSuccess(List<DeviceWrapper> devices) {
                list.set(devices);
            }
        }, null).getDeviceList();
        return DiscoverServer.await(list);
    }

    private static DeviceWrapper watch(List<DeviceWrapper> devices) {
        for (DeviceWrapper device : devices) {
            if ("1".equals(device.getType())) {
                return device;
            }
        }
        throw new AssertionError("no watch in " + devices);
    }

    private static final class BindView implements IBindView {
        private final AtomicReference<Object> result;

        BindView(AtomicReference<Object> result) {
            this.result = result;
        }

        @Override
        public void onSuccess(BindDeviceEntity bindDeviceEntity) {
            result.set(bindDeviceEntity);
        }

        @Override
        public void onFail(Throwable throwable) {
            result.set(throwable);
        }
    }
}

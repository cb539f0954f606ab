/*
 * Fetches the menu configuration when the returned Observable is subscribed. The request runs
 * inside the subscription; the response's return code and data then decide between emitting the
 * MenuControlEntity and signalling an error. Exceptions thrown by the call are handed to
 * ErrorParse together with the subscriber.
 */
package com.app.data.menucontrol.repository;

import com.app.cmandroid.commondata.exception.ErrorParse;
import com.app.cmandroid.commondata.net.RestAdapterBuilder;
import com.app.cmandroid.commondata.responseentity.MenuControlEntity;
import com.app.cmandroid.commondata.utils.OkHttpUtils;
import com.app.data.menucontrol.net.MenuControlApi;
import com.app.data.menucontrol.responseentity.MenuControlResponseResponse;

import rx.Observable;
import rx.Subscriber;

public class MenuControlRepoImpl implements MenuControlRepo {
    /**
     * The API is created from restAdapter, so the reply comes back as the typed response class
     * instead of raw text.
     */
    private MenuControlApi mMenuControlApi = RestAdapterBuilder.restAdapter().create(MenuControlApi.class);

    @Override
    public Observable getMenuControl() {
        return Observable.create(new Observable.OnSubscribe<MenuControlEntity>() {
            @Override
            public void call(Subscriber<? super MenuControlEntity> subscriber) {
                try {
                    MenuControlResponseResponse entity = OkHttpUtils.execute(mMenuControlApi.getMenuControlApi());
                    // Any return code other than "0" is reported as an error carrying the server's
                    // message.
                    if (!"0".equals(entity.getReturn_code())) {
                        subscriber.onError(new Exception(entity.getError_msg()));
                    } else if (entity == null || entity.getData() == null) {
                        subscriber.onError(new Exception(entity.getError_msg()));
                    } else {
                        // A "0" code with data present emits the configuration entity.
                        subscriber.onNext(entity.getData());
                    }

                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                    subscriber.onError(e);
                }
            }
        });
    }
}

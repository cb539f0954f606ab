/*
 * Turns the Retrofit menu call into an Rx stream. On subscription it executes the request, checks
 * the return code and the payload, and then emits either the MenuControlEntity or an error.
 */
package com.telvavex.hbb.data.menucontrol.repository;

import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.MenuControlEntity;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.menucontrol.net.MenuControlApi;
import com.telvavex.hbb.data.menucontrol.responseentity.MenuControlResponseResponse;

import retrofit2.Call;
import rx.Observable;
import rx.Subscriber;

public class MenuControlRepoImpl implements MenuControlRepo {

    /**
     * The API proxy is built from the shared Retrofit adapter once per repository instance and is
     * reused for every subscription.
     */
    private MenuControlApi mMenuControlApi = RestAdapterBuilder.restAdapter().create(MenuControlApi.class);

    @Override
    public Observable getMenuControl() {
        // The work runs inside OnSubscribe, so each subscriber triggers its own request on
        // whichever scheduler it subscribes on.
        return Observable.create(new Observable.OnSubscribe<MenuControlEntity>() {
            @Override
            public void call(Subscriber<? super MenuControlEntity> subscriber) {
                try{
                    Call<MenuControlResponseResponse> call = mMenuControlApi.getMenuControlApi();
                    MenuControlResponseResponse response = OkHttpUtils.execute(call);
                    // Only a return code of exactly "0" counts as success. Putting the literal
                    // first makes a null code fail this test instead of throwing, and the server's
                    // error message becomes the exception text.
                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }
                    // A success code with no data payload is still reported as an error, so onNext
                    // is never called with null.
                    if (response == null || response.getData() == null) {
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }
                    subscriber.onNext(response.getData());
                }catch (Exception e) {
                    // Any exception from building or executing the call is passed to ErrorParse
                    // together with the subscriber before it is delivered through onError.
                    ErrorParse.parse(subscriber, e);
                    subscriber.onError(e);
                }
            }
        });
    }
}

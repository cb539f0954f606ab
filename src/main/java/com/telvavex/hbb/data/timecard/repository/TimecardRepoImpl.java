/*
 * Implements the timecard repository by wrapping each operation in Observable.create, so nothing
 * runs until a subscription is made. Network calls go through one Retrofit TimecardApi created in
 * the constructor. A reply counts as success only when return_code is exactly "0"; otherwise the
 * subscriber gets an error carrying error_msg. After a successful network list, bind or unbind,
 * the same change is applied to the local database through the DAO or TimecardDBHelper, which
 * keeps the local list read in step. Thrown exceptions go to ErrorParse.parse together with the
 * subscriber.
 */
package com.telvavex.hbb.data.timecard.repository;

import com.cmcc.hbb.android.phone.common_data.DataConvertorUtils;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.common.constant.ErrorCodes;
import com.telvavex.hbb.data.common.responseentity.CommonResponse;
import com.telvavex.hbb.data.greendaodb.TimecardModel;
import com.telvavex.hbb.data.timecard.db.TimecardDBHelper;
import com.telvavex.hbb.data.timecard.net.TimecardApi;
import com.telvavex.hbb.data.timecard.requestentity.BindTimecardParam;
import com.telvavex.hbb.data.timecard.requestentity.TimecardListParam;
import com.telvavex.hbb.data.timecard.requestentity.TimecardOptParam;
import com.telvavex.hbb.data.timecard.responseentity.TimecardListResponse;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class TimecardRepoImpl implements TimecardRepo {

    /**
     * Created once per repository instance and shared by all four network methods.
     */
    private TimecardApi mApi;

    public TimecardRepoImpl() {
        mApi = RestAdapterBuilder.restAdapter().create(TimecardApi.class);
    }

    @Override
    public Observable getTimecardDataL(final TimecardListParam param) {
        return Observable.create(new Observable.OnSubscribe<List<TimecardModel>>() {
            @Override
            public void call(Subscriber<? super List<TimecardModel>> sub) {
                try {

                    List<TimecardModel> list = TimecardDBHelper.getTimecardDatas(param);

                    // Zero cards means no onNext at all; the subscriber gets EmptyException
                    // instead. The helper never returns null, so in practice only the isEmpty test
                    // can fire here.
                    if (list == null || list.isEmpty()) {
                        sub.onError(new EmptyException());
                        return;
                    }

                    sub.onNext(list);
                    sub.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(sub, e);
                }
            }
        });

    }

    @Override
    public Observable getTimecardDataN(final TimecardListParam param) {
        return Observable.create(new Observable.OnSubscribe<List<TimecardModel>>() {
            @Override
            public void call(Subscriber<? super List<TimecardModel>> sub) {
                try {
                    // The resulting map becomes the GET query parameters; the flag true is passed
                    // through to the converter unchanged.
                    Map<String, String> map = DataConvertorUtils.convertEntityToMap(param, true);

                    TimecardListResponse response = OkHttpUtils.execute(mApi.getTimecarDatas(map));

                    // The literal "0" is written first, so a null return_code counts as a failure
                    // rather than throwing a NullPointerException.
                    if (!"0".equals(response.getReturn_code())) {
                        sub.onError(new Exception(response.getError_msg()));
                        return;
                    }

                    List<TimecardModel> list = response.getData();

                    // A successful reply with no cards is reported the same way as an empty local
                    // table.
                    if (list == null || list.isEmpty()) {
                        sub.onError(new EmptyException());
                        return;
                    }

                    // Saving comes before emitting, so a later local read with dataForm 1 sees
                    // these cards. insertOrReplaceInTx writes the whole list in one transaction
                    // and overwrites rows with the same key. Stored rows missing from this reply
                    // are left in place.
                    DataDbInit.getInstance().getTimecardModelDao().insertOrReplaceInTx(list);

                    sub.onNext(list);
                    sub.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(sub, e);
                }
            }
        });
    }

    @Override
    public Observable bindTimecard(final BindTimecardParam param) {
        return Observable.create(new Observable.OnSubscribe<CommonResponse>() {
            @Override
            public void call(Subscriber<? super CommonResponse> sub) {
                try {
                    CommonResponse response = OkHttpUtils.execute(mApi.bindTimecard(param));

                    if (!"0".equals(response.getReturn_code())) {
                        // error_code arrives as a string, so the numeric ERROR_CODE_TIMECARD is
                        // turned into text before comparing. A match becomes a TipException; any
                        // other failure becomes a plain Exception with the same message.
                        if (String.valueOf(ErrorCodes.ERROR_CODE_TIMECARD).equals(response.getError_code())) {
                            sub.onError(new TipException(response.getError_msg()));
                        } else {
                            sub.onError(new Exception(response.getError_msg()));
                        }
                        return;
                    }

                    // The local row is added only after the server accepts the bind. Its boolean
                    // result is ignored, so the reply is still emitted as success if the local
                    // insert fails.
                    TimecardDBHelper.addNewTimecard(param);

                    sub.onNext(response);
                    sub.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(sub, e);
                }
            }
        });
    }

    @Override
    public Observable reportLoss(final TimecardOptParam param) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> sub) {
                try {
                    // The loss report is a DELETE, so its fields travel as query parameters rather
                    // than a body.
                    Map<String, String> map = DataConvertorUtils.convertEntityToMap(param, true);

                    BaseResponse response = OkHttpUtils.execute(mApi.reportLoss(map));

                    if (!"0".equals(response.getReturn_code())) {
                        sub.onError(new Exception(response.getError_msg()));
                        return;
                    }

                    // No local change follows a successful loss report; the card's row stays in
                    // the table.
                    sub.onNext(response);
                    sub.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(sub, e);
                }
            }
        });
    }

    @Override
    public Observable unBind(final TimecardOptParam param) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> sub) {
                try {
                    BaseResponse response = OkHttpUtils.execute(mApi.unBind(param));

                    if (!"0".equals(response.getReturn_code())) {
                        sub.onError(new Exception(response.getError_msg()));
                        return;
                    }

                    // Runs only after the server confirms the unbind. Its boolean result is
                    // ignored, so the reply is emitted even if the local delete fails.
                    TimecardDBHelper.deleteTimecardById(param.getCard_no());

                    sub.onNext(response);
                    sub.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(sub, e);
                }
            }
        });
    }
}

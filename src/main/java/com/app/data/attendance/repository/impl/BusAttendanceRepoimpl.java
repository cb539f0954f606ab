/*
 * Wraps the school-bus attendance and safe-car endpoints as RxJava Observables built with
 * Observable.create, so no request runs until something subscribes, and each subscription repeats
 * the call. Every method follows the same path: call the shared BusAttendanceApiClient, parse the
 * raw reply, check its return code, then emit the result or an error. Parent attendance and
 * go-home confirmation use the client's own methods. The two safe-car methods run the client's API
 * interface through OkHttpUtils and parse the reply with JsonParser. Exceptions raised while
 * requesting or parsing are handed, together with the subscriber, to ErrorParse.parse.
 */
package com.app.data.attendance.repository.impl;

import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.exception.EmptyException;
import com.app.cmandroid.commondata.exception.ErrorParse;
import com.app.cmandroid.commondata.responseentity.BaseResponse;
import com.app.cmandroid.commondata.transformer.convertor.JsonConvertor;
import com.app.cmandroid.commondata.utils.FileUrlUtils;
import com.app.cmandroid.commondata.utils.JsonParser;
import com.app.cmandroid.commondata.utils.OkHttpUtils;
import com.app.data.attendance.model.BusAttendanceModel;
import com.app.data.attendance.net.BusAttendanceApiClient;
import com.app.data.attendance.repository.BusAttendanceRepo;
import com.app.data.attendance.requestentity.BusAttendanceParam;
import com.app.data.attendance.requestentity.UpdateSafeCarParam;
import com.app.data.attendance.responseentity.GetSafeCarEntity;
import com.app.data.attendance.responseentity.GetSafeCarResponse;
import com.app.data.common.MyRequestBody;
import com.app.domain.classmoment.models.ResponseEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

/**
 * 校车考勤获取数据
 */

public class BusAttendanceRepoimpl implements BusAttendanceRepo {

    /**
     * One client instance, shared by all four methods and by every subscription of their
     * Observables.
     */
    private BusAttendanceApiClient attendanceApi = new BusAttendanceApiClient();

    @Override
    public Observable getParentBusAttendance(final String datetime) {

        // Emits one BusAttendanceModel parsed from the reply's data. A return_code other than 0
        // (compared as an int here) gives a generic failure error. Code 0 with null or empty data
        // gives EmptyException.
        return Observable.create(new Observable.OnSubscribe<BusAttendanceModel>() {

            @Override
            public void call(Subscriber<? super BusAttendanceModel> subscriber) {
                try {

                    String res = attendanceApi.getParentBusAttendance(datetime);
                    // The reply is first read into a generic ResponseEntity, whose data field
                    // holds the payload as JSON text that is parsed again below.
                    JSONObject jsonObject = new JSONObject(res);
                    ResponseEntity responseEntity = new ResponseEntity();
                    ResponseEntity result = new JsonConvertor().jsonToBean(jsonObject, responseEntity);
                    if (result.getReturn_code() == 0) {
                        if (result.getData() != null && !result.getData().equals("")) {
                            JSONObject data = new JSONObject(result.getData());
                            JSONArray enter = data.optJSONArray("enter");
                            JSONArray leave = data.optJSONArray("leave");
                            List<BusAttendanceModel> enterList = new ArrayList<BusAttendanceModel>();
                            enterList.addAll((new JsonConvertor()).jsonToBeanCollection(enter, BusAttendanceModel
                                    .class));
                            // Gson maps the whole data text onto BusAttendanceModel, and this
                            // model, not the list built above, is what subscribers receive.
                            BusAttendanceModel model = new Gson().fromJson(result.getData(), BusAttendanceModel
                                    .class);
                            subscriber.onNext(model);
                        } else {
                            subscriber.onError(new EmptyException());
                        }
                    } else {
                        subscriber.onError(new Exception("获取数据失败"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable confirmGoHome(final String datetime) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {

            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                // The date is the only field set on the request param. The server's BaseResponse
                // is emitted as is, without checking its return code, so callers must inspect it
                // themselves.
                BusAttendanceParam param = new BusAttendanceParam();
                param.setDatetime(datetime);
                try {
                    BaseResponse res = attendanceApi.postGoHome(param);
                    subscriber.onNext(res);
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }

            }
        });

    }

    @Override
    public Observable getSafeCarInfo(final Map<String, String> params) {
        // Emits the safe-car list and then completes. Here return_code is compared as the string
        // "0", unlike the int check in getParentBusAttendance.
        return Observable.create(new Observable.OnSubscribe<List<GetSafeCarEntity>>() {
            @Override
            public void call(Subscriber<? super List<GetSafeCarEntity>> subscriber) {

                try {
                    String res = OkHttpUtils.execute(attendanceApi.getAttendanceApi().getSafeCarInfo(params));

                    GetSafeCarResponse response = JsonParser.parse(res, GetSafeCarResponse.class);
                    if (response != null && "0".equals(response.getReturn_code())) {
                        List<GetSafeCarEntity> datas = response.getData();
                        // Each student_avatar is replaced in place by the result of
                        // FileUrlUtils.getImageUrlWithDomain, so subscribers get the rewritten
                        // value rather than the one the server sent. An empty list is simply
                        // emitted empty.
                        for (GetSafeCarEntity data : datas) {
                            data.setStudent_avatar(FileUrlUtils.getImageUrlWithDomain(data.getStudent_avatar()));
                        }
                        response.setData(datas);
                        subscriber.onNext(response.getData());
                        subscriber.onCompleted();
                    } else {
                        // On a non-zero code, the server's error_msg becomes the error message.
                        subscriber.onError(new Exception(response.getError_msg()));
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable updateSafeCarInfo(final UpdateSafeCarParam param) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                // The current user id from GlobalConstants is written into the caller's param
                // object before serialization, so that object keeps the id afterwards.
                param.setUser_id(GlobalConstants.userId);
                String jsonInput = JsonParser.toJson(param);

                try {
                    // The JSON text is sent as the request body built by MyRequestBody. A code of
                    // "0" emits the parsed BaseResponse and completes.
                    String res = OkHttpUtils.execute(attendanceApi.getAttendanceApi().updateSafeCarInfo
                            (MyRequestBody.getRequestBody(jsonInput)));
                    BaseResponse response = JsonParser.parse(res, BaseResponse.class);
                    if (response != null && "0".equals(response.getReturn_code())) {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new Exception(response.getError_msg()));
                    }
                } catch (Exception e) {ErrorParse.parse(subscriber, e);
                }
            }


        });
    }
}

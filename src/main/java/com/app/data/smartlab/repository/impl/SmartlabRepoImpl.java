/*
 * Network repository for smart lab devices and video monitors, each method returning an Observable
 * whose request and parsing run inside its OnSubscribe when subscribed. Requests go through the
 * SmartlabApi obtained from SmartApiClient, and raw String bodies are parsed with JsonParser,
 * JsonConvertor or org.json. Where return_code is checked, 1 marks a server failure turned into
 * onError, and other codes are read as success. Exceptions from the call or from parsing go to
 * ErrorParse with the subscriber. Binding also reads the student, class and school ids from
 * GlobalConstants, which must be set beforehand.
 */
package com.app.data.smartlab.repository.impl;

import com.app.cmandroid.commondata.constant.CommonConstants;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.exception.CommonException;
import com.app.cmandroid.commondata.exception.EmptyException;
import com.app.cmandroid.commondata.exception.ErrorParse;
import com.app.cmandroid.commondata.net.RestAdapterBuilder;
import com.app.cmandroid.commondata.transformer.convertor.JsonConvertor;
import com.app.cmandroid.commondata.utils.FileUrlUtils;
import com.app.cmandroid.commondata.utils.JsonParser;
import com.app.cmandroid.commondata.utils.OkHttpUtils;
import com.app.data.common.MyRequestBody;
import com.app.data.smartlab.net.SmartApiClient;
import com.app.data.smartlab.net.SmartlabApi;
import com.app.data.smartlab.responseentity.VideoListEntity;
import com.app.domain.classmoment.models.ResponseEntity;
import com.app.domain.smartlab.SmartlabRepo;
import com.app.domain.smartlab.reponseentity.BindDeviceEntity;
import com.app.domain.smartlab.reponseentity.BindDeviceRespEn;
import com.app.domain.smartlab.reponseentity.DeviceWrapper;
import com.app.domain.smartlab.requestentity.BindDeviceParam;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class SmartlabRepoImpl implements SmartlabRepo {

    /**
     * Proxy from SmartApiClient's JSON adapter, used for the unbind, device list and video list
     * requests.
     */
    private SmartlabApi api;
    private SmartApiClient apiClient;
    private SmartlabApi mSmartlabApi;

    public SmartlabRepoImpl() {
        apiClient = new SmartApiClient();
        api = apiClient.getSmartlabApi();
        mSmartlabApi = RestAdapterBuilder.restAdapter().create(SmartlabApi.class);
    }

    @Override
    public Observable bindDevice(final String type,final String device_id) {
        return Observable.create(new Observable.OnSubscribe<BindDeviceEntity>() {
            @Override
            public void call(Subscriber<? super BindDeviceEntity> subscriber) {
                try {


                    // The request combines the bind type and device id with the current student,
                    // class and school ids from GlobalConstants, serialized to JSON.
                    BindDeviceParam param = new BindDeviceParam(type, device_id);
                    param.setStudent_id(GlobalConstants.studentId);
                    param.setClass_id(GlobalConstants.classId);
                    param.setSchool_id(GlobalConstants.schoolId);
                    String jsonInput = JsonParser.toJson(param);
                    // The JSON string is wrapped by MyRequestBody and sent as the PUT body; the
                    // reply comes back as a raw string.
                    String res = OkHttpUtils.execute(apiClient.getSmartlabApi().bindDevice(MyRequestBody.getRequestBody(jsonInput)));
                    BindDeviceRespEn respEn = JsonParser.parse(res, BindDeviceRespEn.class);
                    // A return code of 1 fails with the server's error code and message; any other
                    // code is treated as success.
                    if (respEn.getReturn_code() == 1) {
                        subscriber.onError(new CommonException(respEn.getError_code(), respEn.getError_msg()));
                    } else {
                        List<BindDeviceEntity> datas = respEn.getData();
                        // Only the first returned entity is emitted, after being tagged with the
                        // requested type; an empty or missing list fails with the response's error
                        // code and message.
                        if (datas != null && datas.size() != 0) {
                            BindDeviceEntity bindDeviceEntity = datas.get(0);
                            bindDeviceEntity.setType(type);
                            subscriber.onNext(bindDeviceEntity);
                        } else {
                            subscriber.onError(new CommonException(respEn.getError_code(), respEn.getError_msg()));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable unBindDevice(final String id,final String type) {
        return Observable.create(new Observable.OnSubscribe<ResponseEntity>() {
            @Override
            public void call(Subscriber<? super ResponseEntity> subscriber) {
                try {
                    // Only the type goes into the DELETE query; the raw body is copied into a
                    // ResponseEntity by JsonConvertor and emitted whatever its return code.
                    String s = OkHttpUtils.execute(api.unbindDevice(type));
                    ResponseEntity responseEntity = new ResponseEntity();
                    ResponseEntity responseEntity1 = new JsonConvertor().jsonToBean(new JSONObject(s), responseEntity);
                    subscriber.onNext(responseEntity1);
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable<List<DeviceWrapper>> getDeveices() {
        return Observable.create(new Observable.OnSubscribe<List<DeviceWrapper>>() {
            @Override
            public void call(Subscriber<? super List<DeviceWrapper>> subscriber) {
                try {

                    String s = OkHttpUtils.execute(api.getDeviceList("1.3"));
                    JSONObject jsonObject = new JSONObject(s);
                    // Example: a return_code of 1 fails with the body's error message;
                    // {"return_code":0,"data":[]} fails with EmptyException; a non-empty data
                    // array is converted element by element into DeviceWrapper objects, emitted
                    // and completed. A body without data makes getJSONArray throw, which lands in
                    // the catch.
                    if (jsonObject.getInt("return_code") == 1) {
                        subscriber.onError(new Exception(jsonObject.getString(CommonConstants.ERROR_MESSAGE)));
                    } else if (jsonObject.getJSONArray("data") != null && jsonObject.getJSONArray("data").length() != 0) {
                        List<DeviceWrapper> deviceList = (List) new JsonConvertor().jsonToBeanCollection(jsonObject.getJSONArray("data"), DeviceWrapper.class);
                        subscriber.onNext(deviceList);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new EmptyException());
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }


    @Override
    public Observable getVideoList() {

        return Observable.create(new Observable.OnSubscribe<List<VideoListEntity>>() {
            @Override
            public void call(Subscriber<? super List<VideoListEntity>> subscriber) {
                try {

                    String s = OkHttpUtils.execute(api.getVideoList());
                    JSONObject jsonObject = new JSONObject(s);
                    // The return_code and data checks match the device list: 1 fails with the
                    // error message and an empty data array with EmptyException.
                    if (jsonObject.getInt("return_code") == 1) {
                        subscriber.onError(new Exception(jsonObject.getString(CommonConstants.ERROR_MESSAGE)));
                    } else if (jsonObject.getJSONArray("data") != null && jsonObject.getJSONArray("data").length() != 0) {
                        List<VideoListEntity> deviceList = (List) new JsonConvertor().jsonToBeanCollection(jsonObject.getJSONArray("data"), VideoListEntity.class);
                        // Each cover value is replaced by FileUrlUtils.getImageUrlWithDomain's
                        // result for it before the list is emitted.
                        for (VideoListEntity videoListEntity : deviceList) {
                            videoListEntity.setCover(FileUrlUtils.getImageUrlWithDomain(videoListEntity.getCover()));
                        }
                        subscriber.onNext(deviceList);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new EmptyException());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }
            }
        });


    }


}

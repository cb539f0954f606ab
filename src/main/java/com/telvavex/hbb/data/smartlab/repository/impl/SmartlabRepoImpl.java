/*
 * Implements the smart-lab device and video repository calls. Each one is an Observable whose
 * OnSubscribe sends one request through a SmartlabApi proxy and parses the JSON text it returns.
 * The api proxy comes from a SmartApiClient created with the instance, and the constructor also
 * builds mSmartlabApi from RestAdapterBuilder. Failures reach the subscriber in three ways: a
 * return_code of 1 becomes an error, an empty data array becomes an error, and any exception
 * thrown during the request or parsing goes to ErrorParse.parse together with the subscriber.
 */
package com.telvavex.hbb.data.smartlab.repository.impl;

import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.CommonException;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.transformer.convertor.JsonConvertor;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.common.MyRequestBody;
import com.telvavex.hbb.data.smartlab.net.SmartApiClient;
import com.telvavex.hbb.data.smartlab.net.SmartlabApi;
import com.telvavex.hbb.data.smartlab.responseentity.VideoListEntity;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;
import com.telvavex.hbb.domain.smartlab.SmartlabRepo;
import com.telvavex.hbb.domain.smartlab.reponseentity.BindDeviceEntity;
import com.telvavex.hbb.domain.smartlab.reponseentity.BindDeviceRespEn;
import com.telvavex.hbb.domain.smartlab.reponseentity.DeviceWrapper;
import com.telvavex.hbb.domain.smartlab.requestentity.BindDeviceParam;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class SmartlabRepoImpl implements SmartlabRepo {

    /**
     * Field initializers run in order, so apiClient exists before api is taken from it.
     */
    private SmartApiClient apiClient = new SmartApiClient();
    private SmartlabApi api = apiClient.getSmartlabApi();
    private SmartlabApi mSmartlabApi;

    public SmartlabRepoImpl() {
        mSmartlabApi = RestAdapterBuilder.restAdapter().create(SmartlabApi.class);
    }

    @Override
    public Observable bindDevice(final String type, final String device_id) {
        return Observable.create(new Observable.OnSubscribe<BindDeviceEntity>() {
            @Override
            public void call(Subscriber<? super BindDeviceEntity> subscriber) {
                try {
                    // The request body merges the caller's type and device_id with the student,
                    // class and school ids held in GlobalConstants, so those ids must be set
                    // before subscribing.
                    BindDeviceParam param = new BindDeviceParam(type, device_id);

                    param.setStudent_id(GlobalConstants.studentId);
                    param.setClass_id(GlobalConstants.classId);
                    param.setSchool_id(GlobalConstants.schoolId);

                    String value = JsonParser.toJson(param);

                    // MyRequestBody wraps the JSON string, and the raw response text is parsed
                    // into BindDeviceRespEn.
                    String s = OkHttpUtils.execute(apiClient.getSmartlabApi().bindDevice(MyRequestBody.getRequestBody(value)));
                    BindDeviceRespEn res = JsonParser.parse(s,BindDeviceRespEn.class);

                    // Only a return_code of 1 counts as a server failure; its error_code and
                    // error_msg become a CommonException.
                    if (res.getReturn_code() == 1) {

                        CommonException commonException = new CommonException(res.getError_code(),res.getError_msg());
                        subscriber.onError(commonException);
                        return;
                    }

                    List<BindDeviceEntity> dataList = res.getData();
                    // A success reply with no entries is also reported as a CommonException built
                    // from the same error fields, because there is no entity to emit.
                    if (dataList == null || dataList.size() == 0) {
                        subscriber.onError(new CommonException(res.getError_code(),res.getError_msg()));
                        return;
                    }

                    // Only the first entry is used, and the requested type is copied onto it so
                    // the subscriber sees which type was bound.
                    BindDeviceEntity entity = dataList.get(0);

                    entity.setType(type);

                    subscriber.onNext(entity);
                } catch (Exception e) {
                    e.printStackTrace();
                    // The stack trace is printed locally, then the exception goes to
                    // ErrorParse.parse for delivery to the subscriber.
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable unBindDevice(final String deviceId, final String type) {
        return Observable.create(new Observable.OnSubscribe<ResponseEntity>() {
            @Override
            public void call(Subscriber<? super ResponseEntity> subscriber) {
                try {
                    // The request carries type, and the reply is mapped field by field into a new
                    // ResponseEntity and emitted as it is, so callers read success or failure from
                    // the entity itself.
                    String s = OkHttpUtils.execute(api.unbindDevice(type));
                    ResponseEntity entity = new ResponseEntity();
                    entity = new JsonConvertor().jsonToBean(new JSONObject(s), entity);

                    subscriber.onNext(entity);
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
                    JSONObject object = new JSONObject(s);
                    // The reply is parsed with org.json, and getInt throws if return_code is
                    // missing, which lands in the catch block. A code of 1 fails with the message
                    // stored under CommonConstants.ERROR_MESSAGE, and any other code counts as
                    // success.
                    if (object.getInt("return_code") == 1) {

                        subscriber.onError(new Exception(object.getString(CommonConstants.ERROR_MESSAGE)));
                        return;
                    }

                    JSONArray dataJson = object.getJSONArray("data");
                    // Example: {"return_code":0,"data":[]} reaches here with length 0 and ends
                    // with EmptyException rather than emitting an empty list.
                    if (dataJson == null || dataJson.length() == 0) {

                        subscriber.onError(new EmptyException());
                        return;
                    }

                    JSONArray data = object.getJSONArray("data");
                    // JsonConvertor builds one DeviceWrapper per array element, and the unchecked
                    // cast relies on it returning a List.
                    List<DeviceWrapper> deviceWrapperList = (List<DeviceWrapper>) new JsonConvertor().jsonToBeanCollection(data, DeviceWrapper.class);


                    subscriber.onNext(deviceWrapperList);
                    subscriber.onCompleted();

                } catch (Exception e) {
                    ErrorParse.parse(subscriber,e);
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


                    JSONObject object = new JSONObject(s);
                    // The same rules as getDeveices apply: code 1 fails with the server message,
                    // and an empty data array fails with EmptyException.
                    if (object.getInt("return_code") == 1) {

                        subscriber.onError(new Exception(object.getString(CommonConstants.ERROR_MESSAGE)));
                        return;
                    }

                    JSONArray dataJson = object.getJSONArray("data");
                    if (dataJson == null || dataJson.length() == 0) {

                        subscriber.onError(new EmptyException());
                        return;
                    }

                    JSONArray data = object.getJSONArray("data");
                    List<VideoListEntity> videoListEntities = (List<VideoListEntity>) new JsonConvertor().jsonToBeanCollection(data, VideoListEntity.class);


                    // Each cover value is replaced in place by the result of
                    // FileUrlUtils.getImageUrlWithDomain before the list is emitted, so
                    // subscribers get the converted value and not the raw field.
                    for (VideoListEntity videoListEntity :videoListEntities){

                        String cover = videoListEntity.getCover();
                        videoListEntity.setCover(FileUrlUtils.getImageUrlWithDomain(cover));

                    }
                    subscriber.onNext(videoListEntities);
                    subscriber.onCompleted();

                }catch (Exception e ){
                    e.printStackTrace();
                    ErrorParse.parse(subscriber,e);

                }

            }
        });
    }
}

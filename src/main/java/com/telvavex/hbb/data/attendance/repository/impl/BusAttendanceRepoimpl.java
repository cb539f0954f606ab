/*
 * Wraps blocking calls to the bus attendance service in RxJava Observables built with
 * Observable.create, so each request runs only when subscribed, on the subscribing thread, and
 * runs again for every new subscription. Each method fetches a response, checks its return code,
 * and then either emits the result with onNext or reports a failure with onError. Every caught
 * exception goes through ErrorParse.parse. All four methods share one api client field. The two
 * safe-car methods build requests via attendanceApi.getAttendanceApi(), run them synchronously
 * with OkHttpUtils and parse them with JsonParser, while the other two call the client's own
 * methods.
 */
package com.telvavex.hbb.data.attendance.repository.impl;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.transformer.convertor.JsonConvertor;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.google.gson.Gson;
import com.telvavex.hbb.data.attendance.model.BusAttendanceModel;
import com.telvavex.hbb.data.attendance.net.BusAttendanceApiClient;
import com.telvavex.hbb.data.attendance.repository.BusAttendanceRepo;
import com.telvavex.hbb.data.attendance.requestentity.BusAttendanceParam;
import com.telvavex.hbb.data.attendance.requestentity.UpdateSafeCarParam;
import com.telvavex.hbb.data.attendance.responseentity.GetSafeCarEntity;
import com.telvavex.hbb.data.attendance.responseentity.GetSafeCarResponse;
import com.telvavex.hbb.data.common.MyRequestBody;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class BusAttendanceRepoimpl implements BusAttendanceRepo {

	/**
	 * One client instance serves every method and every subscription of this repository.
	 */
	private BusAttendanceApiClient attendanceApi = new BusAttendanceApiClient();
	
	@Override
	public Observable getParentBusAttendance(final String datetime) {
		return Observable.create(new Observable.OnSubscribe<BusAttendanceModel>() {
			@Override
			public void call(Subscriber<? super BusAttendanceModel> subscriber) {
				try {
					String response = attendanceApi.getParentBusAttendance(datetime);
					JSONObject jsonObject = new JSONObject(response);
					ResponseEntity entity = new ResponseEntity();
					entity = new JsonConvertor().jsonToBean(jsonObject, entity);
					// Here the return code is compared as an int, whereas the safe-car methods
					// compare it with the string "0".
					if (entity.getReturn_code() == 0) {
						// Both null and empty-string data become EmptyException, so subscribers
						// can tell "no records" apart from a failed request.
						if (entity.getData() != null && !entity.getData().equals("")){
							JSONObject jsonObject1 = new JSONObject(entity.getData());
							JSONArray arrayToday = jsonObject1.optJSONArray("enter");
							jsonObject1.optJSONArray("leave");
							List<BusAttendanceModel> list = new ArrayList<>();
							list.addAll(new JsonConvertor().jsonToBeanCollection(arrayToday, BusAttendanceModel.class));
							// The emitted model is parsed by Gson from the whole data object, not
							// from the "enter" array.
							BusAttendanceModel myInfo = new Gson().fromJson(entity.getData(), BusAttendanceModel.class);
							subscriber.onNext(myInfo);
						}else{
							subscriber.onError(new EmptyException());
						}
					} else {
						// A non-zero return code becomes a plain Exception with a fixed message;
						// the server's own error fields are not used.
						subscriber.onError(new Exception("获取数据失败"));
					}
				} catch (Exception e) {
					e.printStackTrace();
					ErrorParse.parse(subscriber,e);
				}
			}
		});
	}

	@Override
	public Observable confirmGoHome(final String datetime) {
		return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
			@Override
			public void call(Subscriber<? super BaseResponse> subscriber) {
				BusAttendanceParam param = new BusAttendanceParam();
				param.setDatetime(datetime);
				try {
					// The response is emitted without checking its return code, so subscribers
					// must inspect it themselves.
					BaseResponse response = attendanceApi.postGoHome(param);
					subscriber.onNext(response);
				} catch (Exception e) {
					e.printStackTrace();
					ErrorParse.parse(subscriber,e);
				}
			}
		});
	}

	@Override
	public Observable getSafeCarInfo(final Map<String, String> param) {
		return Observable.create(new Observable.OnSubscribe<List<GetSafeCarEntity>>() {
			@Override
			public void call(Subscriber<? super List<GetSafeCarEntity>> subscriber) {
				try {
					GetSafeCarResponse response=JsonParser.parse(OkHttpUtils.execute(attendanceApi.getAttendanceApi().getSafeCarInfo(param)),GetSafeCarResponse.class);
					// Failure is any return code other than "0"; error code "10200001" maps to
					// EmptyException, and every other code carries the server's error_msg.
					if(!"0".equals(response.getReturn_code())){
						if("10200001".equals(response.getError_code())){
							subscriber.onError(new EmptyException());
						}else {
							subscriber.onError(new Exception(response.getError_msg()));
						}
						// Returning here keeps onNext and onCompleted from following onError.
						return;
					}
					List<GetSafeCarEntity> data = response.getData();
					// Avatar paths are rewritten in place to full URLs by FileUrlUtils; a null
					// data list makes the loop throw, and ErrorParse reports that exception.
					for (GetSafeCarEntity item:data
							) {
						item.setStudent_avatar(FileUrlUtils.getImageUrlWithDomain(item.getStudent_avatar()));
					}
					response.setData(data);
					subscriber.onNext(response.getData());
					subscriber.onCompleted();
				}catch (Exception e){
					ErrorParse.parse(subscriber,e);
				}
			}
		});
	}

	@Override
	public Observable updateSafeCarInfo(final UpdateSafeCarParam param) {
		return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
			@Override
			public void call(Subscriber<? super BaseResponse> subscriber) {
				// Overwrites whatever user_id the caller set with GlobalConstants.userId, mutating
				// the caller's param object before it is serialised.
				param.setUser_id(GlobalConstants.userId);
				String json = JsonParser.toJson(param);
				try {
					// The JSON string is wrapped by MyRequestBody and sent as the request body,
					// then the reply is parsed into a BaseResponse.
					BaseResponse response=JsonParser.parse(OkHttpUtils.execute(attendanceApi.getAttendanceApi().updateSafeCarInfo(MyRequestBody.getRequestBody(json))),BaseResponse.class);
					if(response==null||!"0".equals(response.getReturn_code())){
						subscriber.onError(new Exception(response.getError_msg()));
						return;
					}
					subscriber.onNext(response);
					subscriber.onCompleted();
				}catch (Exception e){
					ErrorParse.parse(subscriber,e);
				}
			}
		});
	}
}

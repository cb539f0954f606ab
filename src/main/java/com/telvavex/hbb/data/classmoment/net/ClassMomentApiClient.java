/*
 * Wraps ClassMomentApi calls, adding fixed request parameters and turning String responses into
 * domain objects through ClassGroupMapper. The list methods change the caller's params map in
 * place. They add a version, the graduation status, an ids array of up to 20 already-shown moment
 * ids and, when no min_pos is given, a max_pos taken from the first qualifying old item. The
 * Observable variant runs its request when subscribed and reports failures through onError. The
 * plain variant prints errors and returns an empty list. The other methods execute one call
 * synchronously and return the raw body.
 */
package com.telvavex.hbb.data.classmoment.net;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.classmoment.mapper.ClassGroupMapper;
import com.telvavex.hbb.data.common.MyRequestBody;
import com.telvavex.hbb.domain.classmoment.models.ClassMomentCollection;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.MomentRequestEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import rx.Observable;
import rx.Subscriber;

public class ClassMomentApiClient {
    private ClassMomentApi restApi;

    public ClassMomentApiClient() {
        // The Retrofit proxy is created once per client instance, and getRestApi hands out that
        // same proxy.
        this.restApi = RestAdapterBuilder.restJsonAdapter().create(ClassMomentApi.class);

    }

    public ClassMomentApi getRestApi() {
        return restApi;
    }

    /**
     * 获取班级圈列表
     * @param params
     * @return
     */
    public Observable<ClassMomentCollection> getClassMomentList(
            final Map<String, String> params,
            final List<MomentEntity> uiOldDatas, final boolean isFilter) {
        // The request runs each time the Observable is subscribed. Because params is mutated,
        // reusing one map across calls carries ids and max_pos into later requests.
        return Observable.create(new Observable.OnSubscribe<ClassMomentCollection>() {
            @Override
            public void call(Subscriber<? super ClassMomentCollection> subscriber) {
                params.put("version", "1.1");

                params.put("is_graduation", "" + GlobalConstants.status);

                // ids takes up to 20 old moment ids, skipping items with an empty id or pos 0. For
                // example, 30 qualifying items give a 20-element array, and a non-empty list with
                // none qualifying sends "[]".
                if (uiOldDatas != null && uiOldDatas.size() > 0) {
                    JSONArray jsonArray = new JSONArray();
                    for (MomentEntity momentEntity : uiOldDatas) {
                        if (!TextUtils.isEmpty(momentEntity.getMoment_id()) && momentEntity.getPos() != 0) {
                            // The length check comes before the put, so the loop stops once
                            // exactly 20 ids have been added.
                            if (jsonArray.length() == 20) {
                                break;
                            }
                            jsonArray.put(momentEntity.getMoment_id());
                        }
                    }
                    params.put("ids", jsonArray.toString());
                }
                try {

                    String min_pos = params.get("min_pos");
                    // max_pos is added only when no min_pos was supplied and isFilter is false. If
                    // no old item qualifies, getMaxPos yields an empty string, which is still
                    // sent.
                    if (min_pos == null && isFilter == false) {
                        if (uiOldDatas != null && uiOldDatas.size() > 0) {
                            String max_pos = getMaxPos(uiOldDatas);
                            params.put("max_pos", max_pos);
                            KLog.d("debug", "max_pos:" + max_pos);
                        }
                    }
                    KLog.d("debug", "参数:" + params.toString());
                    Call<String> response = restApi.getClassMomentList(params);
                    String body = OkHttpUtils.execute(response);
                    ClassMomentCollection list = null;
                    int label_type = 0;
                    try {
                        // A missing label_type makes toString throw, and a non-numeric one makes
                        // parseInt throw. Either exception is caught, leaving 0, which selects the
                        // first branch below.
                        label_type = Integer.parseInt(params.get("label_type").toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // label_type 为 0 时第一个标志为 true，没有 min_pos 时第二个标志为 true
                    if (label_type == 0) {
                        list = min_pos == null
                                ? new ClassGroupMapper(body, uiOldDatas, true, true, isFilter, label_type).newMap()
                                : new ClassGroupMapper(body, uiOldDatas, true, false, isFilter, label_type).newMap();
                    } else {
                        list = min_pos == null
                                ? new ClassGroupMapper(body, uiOldDatas, false, true, isFilter, label_type).newMap()
                                : new ClassGroupMapper(body, uiOldDatas, false, false, isFilter, label_type).newMap();
                    }
                    subscriber.onNext(list);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // An exception from the request or the mapper ends the stream here without
                    // onCompleted.
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Sends moment_id as a DELETE query parameter and returns the raw body. Request failures
     * propagate to the caller as exceptions.
     */
    public String delClassMoment(String moment_id) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("moment_id", moment_id);
        return OkHttpUtils.execute(restApi.delClassMoment(map));
    }

    public String addClassMoment(MomentRequestEntity requestEntity) throws Exception {
        // The request entity is serialised to JSON and sent as the PUT body.
        return OkHttpUtils.execute(restApi.addClassMoment(MyRequestBody.getRequestBody(JsonParser.toJson(requestEntity))));
    }

    /**
     * Unlike the Observable version, this sets max_pos before ids, includes ids of items whose pos
     * is 0, and ignores filtering. Any exception is printed and an empty list returned, so an
     * error looks the same as no results.
     */
    public List<MomentEntity> getClassMomentListNoObservable(Map<String, String> params, final List<MomentEntity> uiOldDatas) {

        params.put("version", "1.1");
        params.put("is_graduation", "" + GlobalConstants.status);

        List<MomentEntity> list = new ArrayList<>();
        try {
            String min_pos = params.get("min_pos");
            if (min_pos == null) {
                if (uiOldDatas != null && uiOldDatas.size() > 0) {
                    String max_pos = getMaxPos(uiOldDatas);
                    params.put("max_pos", max_pos);
                }
            }

            if (uiOldDatas != null && uiOldDatas.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (MomentEntity momentEntity : uiOldDatas) {
                    if (!TextUtils.isEmpty(momentEntity.getMoment_id())) {
                        if (jsonArray.length() == 20) {
                            break;
                        }
                        jsonArray.put(momentEntity.getMoment_id());
                    }
                }
                params.put("ids", jsonArray.toString());
            }

            Call<String> response = restApi.getClassMomentList(params);
            String body = OkHttpUtils.execute(response);

            boolean type = true;
            int label_type = 0;
            try {
                label_type =  Integer.parseInt(params.get("label_type").toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // label_type 为 0 时 type 为 true
            if (label_type == 0) {
                type = true;
            } else {
                type = false;
            }

            // The mapper gets only the label flag and true, with no old data, and converts the
            // body directly into a list.
            list = new ClassGroupMapper(body, type, true).stringToMometsEntity();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * 取第一条有 moment_id 且 pos 不为 0 的 pos
     * @param uiOldDatas
     * @return
     */
    private String getMaxPos(List<MomentEntity> uiOldDatas) {
        String max_pos;
        for (MomentEntity momentEntity : uiOldDatas) {
            if (!TextUtils.isEmpty(momentEntity.getMoment_id()) && momentEntity.getPos() != 0) {
                max_pos = "" + momentEntity.getPos();
                return max_pos;
            }
        }
        // Returned when no item has both a moment_id and a non-zero pos.
        return "";
    }

    public String saveImage(String s) throws Exception {
        // The body combines the global user, school and class ids and user name with the image
        // path s. A JSONException from put propagates to the caller.
        JSONObject object = new JSONObject();
        object.put("user_id", GlobalConstants.userId);
        object.put("school_id", GlobalConstants.schoolId);
        object.put("class_id", GlobalConstants.classId);
        object.put("img_path", s);
        object.put("user_name", GlobalConstants.user_name);
        return OkHttpUtils.execute(restApi.saveImage(MyRequestBody.getRequestBody(object.toString())));
    }

}

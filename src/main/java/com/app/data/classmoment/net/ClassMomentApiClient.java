/*
 * Runs class moment requests through a Retrofit ClassMomentApi built once in the constructor,
 * executing each Call synchronously via OkHttpUtils. The list methods add version and graduation
 * status to the caller's map, send up to 20 ids of moments already on screen, add max_pos from
 * those moments when no min_pos was given, then hand the raw response to ClassGroupMapper.
 * getClassMomentList defers all of this until subscription and reports failures through onError,
 * while getClassMomentListNoObservable runs at once and returns an empty list on failure.
 */
package com.app.data.classmoment.net;

import android.text.TextUtils;

import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.net.RestAdapterBuilder;
import com.app.cmandroid.commondata.utils.JsonParser;
import com.app.cmandroid.commondata.utils.KLog;
import com.app.cmandroid.commondata.utils.OkHttpUtils;
import com.app.data.classmoment.mapper.ClassGroupMapper;
import com.app.data.common.MyRequestBody;
import com.app.domain.classmoment.models.ClassMomentCollection;
import com.app.domain.classmoment.models.MomentEntity;
import com.app.domain.classmoment.requestentity.MomentRequestEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class ClassMomentApiClient {
    private ClassMomentApi restApi;

    public ClassMomentApiClient() {
        restApi = RestAdapterBuilder.restJsonAdapter().create(ClassMomentApi.class);
    }

    public ClassMomentApi getRestApi() {
        return restApi;
    }

    /**
     * 获取动态列表数据
     *
     * @param params
     * @return
     */
    public Observable<ClassMomentCollection> getClassMomentList(final Map<String, String> params, final List<MomentEntity> uiOldDatas, final boolean isFilter) {
        // Nothing runs until subscription, and each subscription repeats the request and writes
        // into the caller's params map again.
        Observable<ClassMomentCollection> observable = Observable.create(new Observable.OnSubscribe<ClassMomentCollection>() {
            @Override
            public void call(Subscriber<? super ClassMomentCollection> subscriber) {
                params.put("version", "1.1");
                params.put("is_graduation", "" + GlobalConstants.status);
                //把界面上已有动态的id传给服务端
                if (uiOldDatas != null && uiOldDatas.size() > 0) {
                    // Ids are collected only from moments with a non-empty id and a non-zero pos,
                    // capped at 20; e.g. 30 such moments send the first 20 in list order.
                    JSONArray jsonArray = new JSONArray();
                    for (MomentEntity momentEntity : uiOldDatas) {
                        if (TextUtils.isEmpty(momentEntity.getMoment_id()))
                            continue;
                        if (momentEntity.getPos() == 0)
                            continue;
                        if (jsonArray.length() == 20) {
                            //最多传20个id
                            break;
                        }
                        jsonArray.put(momentEntity.getMoment_id());
                    }
                    params.put("ids", jsonArray.toString());
                }
                try {
                    String minPos = params.get("min_pos");
                    // max_pos is sent only for a load without min_pos that is not filtered, and
                    // only when moments are already shown.
                    if (minPos == null && !isFilter) {
                        if (uiOldDatas != null && uiOldDatas.size() > 0) {
                            String max_pos = getMaxPos(uiOldDatas);
                            params.put("max_pos", max_pos);
                            KLog.d("debug", "max_pos:" + max_pos);
                        }
                    }
                    KLog.d("debug", "参数:" + params.toString());
                    String res = OkHttpUtils.execute(restApi.getClassMomentList(params));
                    ClassMomentCollection classMomentCollection = null;

                    int label_type = 0;
                    try {
                        // A missing label_type throws here and a non-number fails to parse; both
                        // are caught and leave 0, which selects the default group.
                        label_type = Integer.parseInt(params.get("label_type").toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The two boolean mapper arguments are label_type == 0 and whether min_pos was
                    // absent, the latter read before the request was sent.
                    if (label_type == 0) {//默认群  班级动态
                        if (minPos == null) {
                            classMomentCollection = new ClassGroupMapper(res, uiOldDatas, true, true, isFilter, label_type).newMap();
                        } else {
                            classMomentCollection = new ClassGroupMapper(res, uiOldDatas, true, false, isFilter, label_type).newMap();
                        }
                    } else {//home 空间
                        if (minPos == null) {
                            classMomentCollection = new ClassGroupMapper(res, uiOldDatas, false, true, isFilter, label_type).newMap();
                        } else {
                            classMomentCollection = new ClassGroupMapper(res, uiOldDatas, false, false, isFilter, label_type).newMap();
                        }
                    }
                    subscriber.onNext(classMomentCollection);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
        return observable;
    }

    /**
     * 删除班级动态
     *
     * @param momentId
     * @return
     */
    public String delClassMoment(String momentId) throws Exception {
        // Deletion sends only moment_id as a query parameter and returns the raw response string;
        // exceptions reach the caller.
        Map<String, String> params = new HashMap<String, String>();
        params.put("moment_id", momentId);
        String result = OkHttpUtils.execute(restApi.delClassMoment(params));
        return result;
    }

    /**
     * 添加班级动态
     *
     * @param input
     */
    public String addClassMoment(MomentRequestEntity input) throws Exception {
        // The request entity is serialized to JSON and sent as the PUT body; exceptions reach the
        // caller.
        return OkHttpUtils.execute(restApi.addClassMoment(MyRequestBody.getRequestBody(JsonParser.toJson(input))));
    }

    /**
     * 获取班级动态页面列表
     *
     * @param params
     * @return
     */
    public List<MomentEntity> getClassMomentListNoObservable(final Map<String, String> params, final List<MomentEntity> uiOldDatas) {
        params.put("version", "1.1");
        params.put("is_graduation", "" + GlobalConstants.status);

        List<MomentEntity> moments = new ArrayList<>();
        try {
            String minPos = params.get("min_pos");
            // Unlike getClassMomentList, max_pos here does not depend on a filter flag, and the id
            // list below skips only empty ids, so moments with pos 0 are sent too.
            if (minPos == null) {
                if (uiOldDatas != null && uiOldDatas.size() > 0) {
                    params.put("max_pos", getMaxPos(uiOldDatas));
                }
            }
            if (uiOldDatas != null && uiOldDatas.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (MomentEntity momentEntity : uiOldDatas) {
                    if (TextUtils.isEmpty(momentEntity.getMoment_id()))
                        continue;
                    if (jsonArray.length() == 20) {
                        //最多传20个id
                        break;
                    }
                    jsonArray.put(momentEntity.getMoment_id());
                }
                params.put("ids", jsonArray.toString());
            }

            String res = OkHttpUtils.execute(restApi.getClassMomentList(params));

            int label_type = 0;
            try {
                label_type = Integer.parseInt(params.get("label_type").toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

            boolean isDefaultGroup;
            if (label_type == 0) {//默认群
                isDefaultGroup = true;
            } else {//home
                isDefaultGroup = false;
            }

            // Only the parsed moment list is returned; the mapper gets the default-group flag and
            // true, with no old data or filter.
            moments = new ClassGroupMapper(res, isDefaultGroup, true).stringToMometsEntity();

        } catch (Exception e) {
            // Any failure, including the network call, is printed and the empty list created above
            // is returned.
            e.printStackTrace();
        }
        return moments;
    }

    /**
     * Returns the pos of the first moment, in list order, that has an id and a non-zero pos; e.g.
     * pos values 0, 57, 40 give "57". With no such moment it returns an empty string, which
     * callers still put into max_pos.
     */
    private String getMaxPos(List<MomentEntity> uiOldDatas) {
        for (MomentEntity momentEntity : uiOldDatas) {
            if (TextUtils.isEmpty(momentEntity.getMoment_id()))
                continue;
            if (momentEntity.getPos() == 0)
                continue;
            return momentEntity.getPos() + "";
        }
        return "";
    }

    /**
     * 保存图片
     *
     * @param md5
     * @return
     * @throws Exception
     */
    public String saveImage(String md5) throws Exception {
        // The body combines the given md5 as img_path with user, school, class and user name read
        // from GlobalConstants.
        JSONObject params = new JSONObject();
        params.put("user_id", GlobalConstants.userId);
        params.put("school_id", GlobalConstants.schoolId);
        params.put("class_id", GlobalConstants.classId);
        params.put("img_path", md5);
        params.put("user_name", GlobalConstants.user_name);
        String res = OkHttpUtils.execute(restApi.saveImage(MyRequestBody.getRequestBody(params.toString())));
        return res;
    }


}

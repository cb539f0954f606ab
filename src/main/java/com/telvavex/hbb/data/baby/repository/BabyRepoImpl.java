/*
 * Implements the baby repository as lazy RxJava 1 Observables, each running a blocking HTTP call
 * through OkHttpUtils, a local database helper, or both, when it is subscribed. Network results
 * are checked against a return code of "0", and valid data is usually written to a DB helper
 * before it is emitted. Methods ending in N fetch from the server and refresh the cache, while the
 * matching L methods read the same helper back, so callers can show cached data first and the
 * network result after. Empty payloads become EmptyException, and caught exceptions usually go
 * through ErrorParse.parse with the subscriber.
 */
package com.telvavex.hbb.data.baby.repository;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.DataConvertorUtils;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.telvavex.hbb.data.baby.db.ClassStatisticsDBHelper;
import com.telvavex.hbb.data.baby.db.FamilyMemberDBHelper;
import com.telvavex.hbb.data.baby.db.GrowupTimelineDbHelper;
import com.telvavex.hbb.data.baby.db.TaskSignDBHelper;
import com.telvavex.hbb.data.baby.mapper.ClassClassGroupMapper;
import com.telvavex.hbb.data.baby.mapper.GrowupTimelineClassGroupMapper;
import com.telvavex.hbb.data.baby.net.BabyApi;
import com.telvavex.hbb.data.baby.requestentity.AcceptInvitationParam;
import com.telvavex.hbb.data.baby.requestentity.ClassGroupListParam;
import com.telvavex.hbb.data.baby.requestentity.ClassGroupParam;
import com.telvavex.hbb.data.baby.requestentity.CreateBabyParam;
import com.telvavex.hbb.data.baby.requestentity.GrowupTimelineParam;
import com.telvavex.hbb.data.baby.requestentity.InvitationLinkParam;
import com.telvavex.hbb.data.baby.requestentity.UnBindRelationParam;
import com.telvavex.hbb.data.baby.responseentity.BabyRecommendStatus;
import com.telvavex.hbb.data.baby.responseentity.ClassClassGroupResponse;
import com.telvavex.hbb.data.baby.responseentity.ClassGroupResponse;
import com.telvavex.hbb.data.baby.responseentity.ClassStatisticsEntity;
import com.telvavex.hbb.data.baby.responseentity.ClassStatisticsResponse;
import com.telvavex.hbb.data.baby.responseentity.CommendEntity;
import com.telvavex.hbb.data.baby.responseentity.FamilyMemberResponse;
import com.telvavex.hbb.data.baby.responseentity.FeaturesEntity;
import com.telvavex.hbb.data.baby.responseentity.FeaturesResponse;
import com.telvavex.hbb.data.baby.responseentity.GrowupTimelineResponse;
import com.telvavex.hbb.data.baby.responseentity.NewestEntity;
import com.telvavex.hbb.data.baby.responseentity.NewestResponse;
import com.telvavex.hbb.data.common.net.CommonRepoImpl;
import com.telvavex.hbb.data.common.responseentity.CommonDataEntity;
import com.telvavex.hbb.data.common.responseentity.CommonDataResponse;
import com.telvavex.hbb.data.greendaodb.FamilyMemberModel;
import com.telvavex.hbb.data.greendaodb.GrowupTimelineModel;
import com.telvavex.hbb.data.greendaodb.TaskSignModel;
import com.telvavex.hbb.data.main.db.CacheModelDBHelper;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * Holds no mutable state apart from three Retrofit-style BabyApi proxies created when the object
 * is built, so instances differ only in those proxies.
 */
public class BabyRepoImpl implements BabyRepo {
    /**
     * Default BabyApi built from RestAdapterBuilder.restAdapter(); every network method uses it
     * except getCommend.
     */
    private BabyApi mApi = RestAdapterBuilder.restAdapter().create(BabyApi.class);

    /**
     * Separate proxy bound to the recommend endpoint with the flag set to true; only getCommend
     * uses it, for the feature list.
     */
    private BabyApi mFeaturesApi = RestAdapterBuilder.getRestAdapter(EnvUrlConstants.PARENTING_RECOMMEND_ENDPOINT, true).create(BabyApi.class);
    /**
     * Proxy bound to the topic endpoint; only getCommend uses it, for the newest post on the first
     * page.
     */
    private BabyApi mNewestApi = RestAdapterBuilder.getRestAdapter(EnvUrlConstants.PARENTING_TOPIC_ENDPOINT, true).create(BabyApi.class);

    @Override
    public Observable getFamilyMembersN(final String student_id) {
        // Work runs on each subscription, on the subscribing thread, because Observable.create
        // defers the body until then.
        return Observable.create(new Observable.OnSubscribe<List<FamilyMemberModel>>() {
            @Override
            public void call(Subscriber<? super List<FamilyMemberModel>> subscriber) {
                try {
                    FamilyMemberResponse response = OkHttpUtils.execute(mApi.getFamilyMembers(student_id));
                    // "0".equals(...) makes a null return code count as failure rather than
                    // throwing.
                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }
                    // The cache is cleared before the empty check, so a successful but empty reply
                    // leaves no cached members for this student and still ends in EmptyException.
                    FamilyMemberDBHelper.deleteData(student_id);
                    List<FamilyMemberModel> familyMembers = response.getData();
                    if (familyMembers == null || familyMembers.isEmpty()) {
                        subscriber.onError(new EmptyException());
                        return;
                    }
                    // Saved under student_id so that getFamilyMembersL can read the same rows
                    // back.
                    FamilyMemberDBHelper.saveData(student_id, familyMembers);
                    subscriber.onNext(familyMembers);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable getFamilyMembersL(final String student_id) {
        // Cache-only counterpart of getFamilyMembersN; it emits nothing new unless a network
        // refresh has saved data first.
        return Observable.create(new Observable.OnSubscribe<List<FamilyMemberModel>>() {
            @Override
            public void call(Subscriber<? super List<FamilyMemberModel>> subscriber) {
                try {
                    List<FamilyMemberModel> familyMembers = FamilyMemberDBHelper.getDatas(student_id);
                    // An empty cache is reported as EmptyException; a null list would throw here
                    // and reach onError through the catch.
                    if (familyMembers.isEmpty()) {
                        subscriber.onError(new EmptyException());
                        return;
                    }
                    subscriber.onNext(familyMembers);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // Unlike the network methods, errors here are passed straight to onError
                    // without ErrorParse.
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable getGrowupTimelineN(final GrowupTimelineParam param) {
        return Observable.create(new Observable.OnSubscribe<List<ClassGroupEntity>>() {
            @Override
            public void call(Subscriber<? super List<ClassGroupEntity>> subscriber) {
                // The param is converted to a string map before the try block, so this conversion
                // is not covered by the catch below.
                Map<String, String> paramMap = DataConvertorUtils.convertEntityToMap(param, true);
                try {
                    GrowupTimelineResponse response = OkHttpUtils.execute(mApi.getGrowupTimeline(paramMap));
                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }
                    // An empty min_pos marks the first page: for example, min_pos "" deletes and
                    // re-saves the student's timeline, while min_pos "123" leaves the database
                    // untouched and only emits the mapped page.
                    boolean isInit = TextUtils.isEmpty(param.getMin_pos());
                    if (isInit) {
                        // The delete happens before the empty check, so an empty first page clears
                        // the cached timeline and then ends in EmptyException.
                        GrowupTimelineDbHelper.deleteDatabyStudentId(param.getStudent_id());
                    }
                    List<GrowupTimelineModel> data = response.getData();
                    if (data == null || data.size() <= 0) {
                        subscriber.onError(new EmptyException());
                    } else {
                        if (isInit) {
                            // Only the first page is cached, so getGrowupTimelineL returns at most
                            // what the last first-page load stored.
                            GrowupTimelineDbHelper.saveData(data);
                        }
                        // Raw GrowupTimelineModel rows are converted into ClassGroupEntity items
                        // by GrowupTimelineClassGroupMapper before emission.
                        subscriber.onNext(GrowupTimelineClassGroupMapper.mapper(data));
                        subscriber.onCompleted();
                    }

                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable getGrowupTimelineL(final GrowupTimelineParam param) {
        return Observable.create(new Observable.OnSubscribe<List<ClassGroupEntity>>() {
            @Override
            public void call(Subscriber<? super List<ClassGroupEntity>> subscriber) {

                try {
                    // No empty check here: a student with no cached rows gets whatever the mapper
                    // makes from the empty list, followed by onCompleted.
                    List<GrowupTimelineModel> dbDatas = GrowupTimelineDbHelper.getDatas(param.getStudent_id());
                    subscriber.onNext(GrowupTimelineClassGroupMapper.mapper(dbDatas));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable getUnSendMomentEntities(final int publishType, final String unique_id) {
        return Observable.create(new Observable.OnSubscribe<List<ClassGroupEntity>>() {
            @Override
            public void call(Subscriber<? super List<ClassGroupEntity>> subscriber) {
                try {
                    // Reads locally cached moments that were not sent, filtered by publish type
                    // and unique_id, and emits the list as returned with no empty check.
                    List<ClassGroupEntity> groupEntities = CacheModelDBHelper.getUnSendMomentEntities(publishType, unique_id);
                    subscriber.onNext(groupEntities);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable getClassStatisticsL(final String school_id, final String class_id) {
        // Reads the cached statistics saved by getClassStatisticsN for the same school and class;
        // the value is emitted as returned, with no null check.
        return Observable.unsafeCreate(new Observable.OnSubscribe<ClassStatisticsEntity>() {
            @Override
            public void call(Subscriber<? super ClassStatisticsEntity> subscriber) {
                try {
                    ClassStatisticsEntity data = ClassStatisticsDBHelper.getData(school_id, class_id);
                    subscriber.onNext(data);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable getClassStatisticsN(final String school_id, final String class_id) {
        return Observable.create(new Observable.OnSubscribe<ClassStatisticsEntity>() {
            @Override
            public void call(Subscriber<? super ClassStatisticsEntity> subscriber) {
                try {
                    // The server expects school_id and class_id as query keys; the same pair is
                    // the cache key on save.
                    Map<String, String> map = new HashMap<>();
                    map.put("school_id", school_id);
                    map.put("class_id", class_id);
                    ClassStatisticsResponse response = OkHttpUtils.execute(mApi.getClassStatistics(map));
                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }
                    ClassStatisticsEntity data = response.getData();
                    if (data == null) {
                        subscriber.onError(new EmptyException());
                    } else {
                        // The cache is written only for non-null data, so a null payload leaves
                        // any earlier statistics in place.
                        ClassStatisticsDBHelper.saveData(school_id, class_id, data);
                        subscriber.onNext(data);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable createBaby(final CreateBabyParam param) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    //有photo
                    String student_avatar = param.getStudent_avatar();
                    // An upload happens only when no avatar URL is already set and a local photo
                    // path is present; if both are empty, student_avatar stays empty.
                    if (TextUtils.isEmpty(student_avatar)) {
                        if (!TextUtils.isEmpty(param.photoFileUrl)) {
                            //上传头像,返回头像
                            CommonRepoImpl commonRepo = new CommonRepoImpl();
                            // The upload runs synchronously inside this subscription, and its
                            // returned URL becomes the avatar sent with the create request.
                            student_avatar = commonRepo.uploadImage(param.photoFileUrl);
                        }
                    }
                    // The local path is cleared and the resolved avatar set on the same param
                    // object before it is passed to createBaby, which also mutates the caller's
                    // instance.
                    param.photoFileUrl = null;
                    param.setStudent_avatar(student_avatar);
                    BaseResponse response = OkHttpUtils.execute(mApi.createBaby(param));
                    if (!"0".equals(response.getReturn_code())) {
                        String error_code = response.getError_code();
                        // The error code is compared as a string, so "80200001" gives a
                        // TipException while any other code, or null, gives a plain Exception with
                        // the server message.
                        if (String.valueOf(80200001).equals(error_code)) {
                            subscriber.onError(new TipException(response.getError_msg()));
                        } else {
                            subscriber.onError(new Exception(response.getError_msg()));
                        }
                    } else {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable unBindReleation(final UnBindRelationParam param) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    // Passes the request through as given and emits the raw BaseResponse when the
                    // server returns "0".
                    BaseResponse response = OkHttpUtils.execute(mApi.unBindReleation(param));
                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                    } else {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable acceptInvitation(final AcceptInvitationParam param) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    BaseResponse response = OkHttpUtils.execute(mApi.acceptInvitation(param));
                    if (!"0".equals(response.getReturn_code())) {
                        // Integer.valueOf throws NumberFormatException for a null or non-numeric
                        // error code, which the catch hands to ErrorParse instead of the code
                        // check below.
                        int error_code = Integer.valueOf(response.getError_code());
                        if (error_code == 80200015) {
                            // Code 80200015 yields a TipException carrying the numeric code; for
                            // example, error_code "80200015" goes here and "80200016" becomes a
                            // plain Exception.
                            subscriber.onError(new TipException(error_code, response.getError_msg()));
                        } else {
                            subscriber.onError(new Exception(response.getError_msg()));
                        }
                    } else {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    @Deprecated
    public Observable getFeaturesByParents(final Map<String, Integer> params) {
        return Observable.create(new Observable.OnSubscribe<List<FeaturesEntity>>() {
            @Override
            public void call(Subscriber<? super List<FeaturesEntity>> subscriber) {
                try {
                    // Uses the default mApi proxy, not mFeaturesApi, which getCommend uses for the
                    // same call.
                    FeaturesResponse response = OkHttpUtils.execute(mApi.getFeaturesByParents(params));
                    BabyRecommendStatus status = response.getStatus();
                    // A missing status counts as success; only a present status with a code other
                    // than "0" fails.
                    if (status != null && !status.getCode().equals("0")) {
                        subscriber.onError(new Exception(status.getMessage()));
                        return;
                    }
                    List<FeaturesEntity> entities = response.getData();
                    if (entities == null || entities.isEmpty()) {
                        subscriber.onError(new EmptyException());
                        return;
                    }
                    subscriber.onNext(entities);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    @Deprecated
    public Observable getNewest() {
        return Observable.create(new Observable.OnSubscribe<NewestEntity>() {
            @Override
            public void call(Subscriber<? super NewestEntity> subscriber) {
                try {
                    NewestResponse response = OkHttpUtils.execute(mApi.getNewest());
                    BabyRecommendStatus status = response.getStatus();
                    if (status != null && !status.getCode().equals("0")) {
                        subscriber.onError(new Exception(status.getMessage()));
                        return;
                    }
                    // The payload is read from getSubject(), and a null subject is reported as
                    // EmptyException.
                    NewestEntity entity = response.getSubject();
                    if (entity == null) {
                        subscriber.onError(new EmptyException());
                        return;
                    }
                    subscriber.onNext(entity);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable getCommend(final Map<String, Integer> params) {
        return Observable.create(new Observable.OnSubscribe<List<CommendEntity>>() {
            @Override
            public void call(Subscriber<? super List<CommendEntity>> subscriber) {
                // The list collects both sources in order: the newest post first, tagged type 0,
                // then the features, tagged type 1.
                final List<CommendEntity> commendEntities = new ArrayList<>();
                boolean isError = false;
                try {
                    //新帖，只在page<=0的时候显示
                    int page = params.get("page");
                    if (page <= 0) {
                        NewestResponse response = OkHttpUtils.execute(mNewestApi.getNewest());
                        NewestEntity entity = response.getSubject();
                        if (entity != null) {
                            commendEntities.add(new CommendEntity(0, entity));
                        }
                    }
                } catch (Exception e) {
                    // A failed newest request only sets a flag, so the feature request below still
                    // runs.
                    isError = true;
                }
                try {
                    //热门推荐
                    FeaturesResponse response = OkHttpUtils.execute(mFeaturesApi.getFeaturesByParents(params));
                    BabyRecommendStatus status = response.getStatus();
                    List<FeaturesEntity> entities = response.getData();
                    // A status code other than "0", or an empty feature list, adds nothing and
                    // raises no error, so the method can still emit the newest post alone.
                    if (status != null && status.getCode().equals("0") && entities != null && entities.size() > 0) {
                        for (FeaturesEntity entity : entities) {
                            commendEntities.add(new CommendEntity(1, entity));
                        }
                    }
                } catch (Exception e) {
                    // Errors are reported only when both requests failed: for page 0, a working
                    // newest request plus failing features emits a one-item list, while two
                    // failures go to ErrorParse with the second exception.
                    if (isError) {
                        ErrorParse.parse(subscriber, e);
                        return;
                    }
                }
                // Reached when at least one request did not throw; for example, page 1 (newest
                // skipped) with a failing features call ends here with an empty list and
                // EmptyException.
                if (commendEntities.size() <= 0) {
                    subscriber.onError(new EmptyException());
                } else {
                    subscriber.onNext(commendEntities);
                    subscriber.onCompleted();
                }

            }
        });
    }

    @Override
    public Observable getMoments(final ClassGroupParam param) {
        return Observable.create(new Observable.OnSubscribe<List<ClassGroupEntity>>() {
            @Override
            public void call(Subscriber<? super List<ClassGroupEntity>> subscriber) {
                // The param becomes a string map before the try, so failures in that conversion
                // are outside the catch.
                Map<String, String> params = DataConvertorUtils.convertEntityToMap(param, true);
                try {
                    ClassGroupResponse response = OkHttpUtils.execute(mApi.getMoments(params));
                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }
                    // The result list is read from getMoments() rather than getData(), and an
                    // empty list ends in EmptyException.
                    List<ClassGroupEntity> entities = response.getMoments();
                    if (entities == null || entities.isEmpty()) {
                        subscriber.onError(new EmptyException());
                        return;
                    }
                    subscriber.onNext(entities);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable createShortUrl(final InvitationLinkParam param) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    CommonDataResponse response = OkHttpUtils.execute(mApi.createShortUrl(param));
                    if (!"0".equals(response.getReturn_code())) {
                        String error_code = response.getError_code();
                        // Same rule as createBaby: error code "80200001" becomes a TipException,
                        // and any other failure becomes a plain Exception.
                        if (String.valueOf(80200001).equals(error_code)) {
                            subscriber.onError(new TipException(response.getError_msg()));
                        } else {
                            subscriber.onError(new Exception(response.getError_msg()));
                        }
                        return;
                    }
                    CommonDataEntity entity = response.getData();
                    // A missing entity or an empty URL counts as empty, so subscribers only ever
                    // receive a non-empty short URL string.
                    if (entity == null || TextUtils.isEmpty(entity.getUrl())) {
                        subscriber.onError(new EmptyException());
                        return;
                    }
                    subscriber.onNext(entity.getUrl());
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable getClassGroupDatas(final ClassGroupListParam param) {
        return Observable.create(new Observable.OnSubscribe<List<ClassGroupEntity>>() {
            @Override
            public void call(Subscriber<? super List<ClassGroupEntity>> subscriber) {
                Map<String, String> stringMap = DataConvertorUtils.convertEntityToMap(param, true);
                try {
                    ClassClassGroupResponse response = OkHttpUtils.execute(mApi.getClassGroupDatas(stringMap));
                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }
                    // The response data goes through ClassClassGroupMapper first, so the empty
                    // check applies to the mapped list, not to the raw response.
                    List<ClassGroupEntity> data = ClassClassGroupMapper.mapper(response.getData());
                    if (data == null || data.isEmpty()) {
                        subscriber.onError(new EmptyException());
                        return;
                    }
                    subscriber.onNext(data);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * 删除成长圈数据
     */
    @Override
    public Observable delGrowupTimeline(final String moment_id) {
        // The server delete must succeed before the local row is removed, so a failed request
        // leaves the cached timeline unchanged.
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    BaseResponse response = OkHttpUtils.execute(mApi.delGrowupTimeline(moment_id));
                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }
                    // Removes the single cached moment by id so that getGrowupTimelineL no longer
                    // returns it.
                    GrowupTimelineDbHelper.deleteDatabyMomentId(moment_id);
                    subscriber.onNext(response);
                    subscriber.onCompleted();

                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable getTaskSign(final String sign_date) {
        // Local lookup only: emits the stored sign record for sign_date, or EmptyException when
        // none exists.
        return Observable.create(new Observable.OnSubscribe<TaskSignModel>() {
            @Override
            public void call(Subscriber<? super TaskSignModel> subscriber) {
                try {
                    TaskSignModel data = TaskSignDBHelper.getData(sign_date);
                    if (data != null) {
                        subscriber.onNext(data);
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
    public Observable taskSign(final String sign_date) {
        // Sign-in is skipped on the network when a record for this date already exists, so
        // repeated calls for one date hit the server at most once after a success.
        return Observable.create(new Observable.OnSubscribe<CommonDataResponse>() {
            @Override
            public void call(Subscriber<? super CommonDataResponse> subscriber) {
                try {
                    CommonDataResponse response;
                    TaskSignModel data = TaskSignDBHelper.getData(sign_date);
                    //如果数据库有记录，代表该日已经签到
                    if (data != null) {
                        // The synthetic response has return code "0" and no other fields set, so
                        // callers cannot tell a cached sign-in from a fresh one by the code.
                        response = new CommonDataResponse();
                        response.setReturn_code("0");
                    } else {
                        // The local record is written only after the server returns "0", so a
                        // failed request leaves the date unsigned and a later call retries it.
                        response = OkHttpUtils.execute(mApi.taskSign(sign_date));
                        if (!"0".equals(response.getReturn_code())) {
                            subscriber.onError(new Exception(response.getError_msg()));
                            return;
                        }
                        //签到
                        TaskSignDBHelper.saveData(sign_date);
                    }
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }

            }
        });
    }

}

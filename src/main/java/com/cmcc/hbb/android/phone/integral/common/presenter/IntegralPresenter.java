/*
 * Connects the integral screens to their use cases: each public method builds a use case over one
 * shared repository, wraps the caller's callback in a FeedSubscriber and runs it with the
 * transformer given at construction. Results reach the caller through the callback's success,
 * empty or failure methods. Task loading chains two requests, type 1 then type 2, so one callback
 * can receive two success calls. The class-teacher fetch regroups teachers by class, sorts each
 * group with TeacherHelper and stores the outcome in the ClassTeacherEntity singleton.
 */
package com.cmcc.hbb.android.phone.integral.common.presenter;

import android.support.annotation.NonNull;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.responseentity.ClassEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;
import com.cmcc.hbb.android.phone.data.integral.common.interactors.ClassTeacherListUseCase;
import com.cmcc.hbb.android.phone.data.integral.common.interactors.GetIntegralDetailsUseCase;
import com.cmcc.hbb.android.phone.data.integral.common.interactors.IntegralParentTopUseCase;
import com.cmcc.hbb.android.phone.data.integral.common.interactors.IntegralTasksGetUseCase;
import com.cmcc.hbb.android.phone.data.integral.common.interactors.IntegralTeacherTopUseCase;
import com.cmcc.hbb.android.phone.data.integral.common.interactors.RewardsTeacherUseCase;
import com.cmcc.hbb.android.phone.data.integral.common.repository.IntegralRepo;
import com.cmcc.hbb.android.phone.data.integral.common.repository.IntegralRepoimpl;
import com.cmcc.hbb.android.phone.data.integral.common.requestentity.RewardsTeacherParam;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralDetailDataEntity;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralRankEntity;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTaskDataEntity;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTaskEntity;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTaskItemEntity;
import com.cmcc.hbb.android.phone.data.integral.common.util.TeacherHelper;
import com.cmcc.hbb.android.phone.integral.common.model.ClassTeacherEntity;
import com.cmcc.hbb.android.phone.integral.common.viewinterface.IClassTeacherListCallback;
import com.cmcc.hbb.android.phone.integral.common.viewinterface.IIntegralDetailCallback;
import com.cmcc.hbb.android.phone.integral.common.viewinterface.IIntegralRankCallback;
import com.cmcc.hbb.android.phone.integral.common.viewinterface.IIntegralTasksCallback;
import com.cmcc.hbb.android.phone.integral.common.viewinterface.IRewardTeacherCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class IntegralPresenter {
    /**
     * Built once in the constructor and handed to every use case this presenter creates.
     */
    private IntegralRepo mRepo;
    /**
     * Passed unchanged to every execute call, so every request this presenter makes runs under the
     * same transformer.
     */
    private Observable.Transformer mTransformer;

    public IntegralPresenter(Observable.Transformer transformer) {
        this.mTransformer = transformer;
        mRepo = new IntegralRepoimpl();
    }

    /**
     * 先获取LN积分任务，再获取N积分任务
     *
     * @param callback
     */
    public void getIntegralTasksLN(@NonNull final IIntegralTasksCallback callback) {
        // Whatever the type 1 request does, the type 2 request follows; only a non-empty type 1
        // success reaches the caller, so an empty or failed first step is swallowed and the caller
        // hears only the second result.
        IIntegralTasksCallback ilNCallback = new IIntegralTasksCallback() {
            @Override
            public void onSuccess(int total, int integralTop, int unfinish_total, List<IntegralTaskEntity> taskDataEntities) {
                // The list comes from buildTaskDatas, which never returns null, so size is safe;
                // items whose task lists are all null flatten to size 0 and are not forwarded.
                if (taskDataEntities.size() > 0) {
                    callback.onSuccess(total, integralTop, unfinish_total, taskDataEntities);
                }
                getIntegralTasksN(callback);
            }

            @Override
            public void onEmpty() {
                getIntegralTasksN(callback);
            }

            @Override
            public void onFailed(Throwable e) {
                getIntegralTasksN(callback);
            }
        };
        // Type code 1 is requested first; type 2 is started from inside the wrapper callback
        // above.
        getIntegralTasks(1, ilNCallback);
    }

    /**
     * 获取N积分任务
     *
     * @param callback
     */
    public void getIntegralTasksN(@NonNull final IIntegralTasksCallback callback) {
        getIntegralTasks(2, callback);
    }

    /**
     * Each feed outcome maps one-to-one onto the callback; success passes the three counters plus
     * the flattened task list.
     */
    private void getIntegralTasks(int type, final IIntegralTasksCallback callback) {
        IntegralTasksGetUseCase useCase = new IntegralTasksGetUseCase(mRepo, type);
        FeedSubscriber<IntegralTaskDataEntity> subscriber = new FeedSubscriber<IntegralTaskDataEntity>() {
            @Override
            public void onFailed(Throwable e) {
                callback.onFailed(e);
            }

            @Override
            public void onEmpty() {
                callback.onEmpty();
            }

            @Override
            public void onSuccess(IntegralTaskDataEntity responseEntity) {
                // buildTaskDatas also writes taskTitle on the response's own task objects, so the
                // entities in the response are changed as well.
                callback.onSuccess(responseEntity.getTotal(), responseEntity.getIntegral_top(), responseEntity.getUnfinish_total(), buildTaskDatas(responseEntity));
            }
        };
        useCase.execute(subscriber, mTransformer);
    }

    /**
     * Flattens grouped items into one list, copying each group's title onto its tasks so the view
     * can show headers without the grouping. Null item lists, null task lists and null tasks are
     * skipped. Example: items [{title A, list [t1, t2]}, {title B, list null}] gives [t1, t2],
     * both titled A.
     */
    private List<IntegralTaskEntity> buildTaskDatas(IntegralTaskDataEntity responseEntity) {
        List<IntegralTaskEntity> datas = new ArrayList<>();
        List<IntegralTaskItemEntity> itemEntities = responseEntity.getItems();
        if (itemEntities != null) {
            for (IntegralTaskItemEntity integralTaskItemEntity : itemEntities) {
                List<IntegralTaskEntity> taskEntities = integralTaskItemEntity.getList();
                if (taskEntities != null) {
                    for (IntegralTaskEntity taskEntity : taskEntities) {
                        if (taskEntity != null) {
                            taskEntity.taskTitle = integralTaskItemEntity.getTitle();
                            datas.add(taskEntity);
                        }
                    }
                }
            }
        }
        return datas;
    }

    /**
     * 获取个人积分明细
     *
     * @param max_pos
     * @param min_pos
     * @param current_page
     * @param callback
     */
    public void getIntegralDetailsN(String max_pos,
                                    String min_pos,
                                    int current_page,
                                    @NonNull final IIntegralDetailCallback callback) {
        // All parameters are strings: current_page 3 becomes "3"; null positions go into the map
        // as null values, which HashMap accepts.
        Map<String, String> params = new HashMap<>();
        params.put("max_pos", max_pos);
        params.put("min_pos", min_pos);
        params.put("current_page", current_page + "");
        GetIntegralDetailsUseCase useCase = new GetIntegralDetailsUseCase(mRepo, params);
        FeedSubscriber<IntegralDetailDataEntity> subscriber = new FeedSubscriber<IntegralDetailDataEntity>() {
            // These overrides call the FeedSubscriber behaviour first and only then tell the
            // caller, unlike the task and teacher-list subscribers, which forward directly.
            @Override
            public void onFailed(Throwable throwable) {
                super.onFailed(throwable);
                callback.onFailed(throwable);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                callback.onEmpty();
            }

            @Override
            public void onSuccess(IntegralDetailDataEntity integralDetailDataEntity) {
                super.onSuccess(integralDetailDataEntity);
                callback.onSuccess(integralDetailDataEntity);
            }
        };
        useCase.execute(subscriber, mTransformer);
    }

    /**
     * 获取老师积分排行榜
     *
     * @param callback
     */
    public void getIntegralTeacherTop(@NonNull final IIntegralRankCallback callback) {
        // Same shape as the parent ranking below; only the use case class differs.
        IntegralTeacherTopUseCase useCase = new IntegralTeacherTopUseCase(mRepo);
        FeedSubscriber<List<IntegralRankEntity>> subscriber = new FeedSubscriber<List<IntegralRankEntity>>() {
            @Override
            public void onFailed(Throwable throwable) {
                super.onFailed(throwable);
                callback.onFailed(throwable);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                callback.onEmpty();
            }

            @Override
            public void onSuccess(List<IntegralRankEntity> integralRankEntitie) {
                super.onSuccess(integralRankEntitie);
                callback.onSuccess(integralRankEntitie);
            }
        };
        useCase.execute(subscriber, mTransformer);
    }

    /**
     * 获取家长积分排行榜
     *
     * @param callback
     */
    public void getIntegralParentTop(@NonNull final IIntegralRankCallback callback) {
        // Same shape as the teacher ranking above; only the use case class differs.
        IntegralParentTopUseCase useCase = new IntegralParentTopUseCase(mRepo);
        FeedSubscriber<List<IntegralRankEntity>> subscriber = new FeedSubscriber<List<IntegralRankEntity>>() {
            @Override
            public void onFailed(Throwable throwable) {
                super.onFailed(throwable);
                callback.onFailed(throwable);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                callback.onEmpty();
            }

            @Override
            public void onSuccess(List<IntegralRankEntity> integralRankEntitie) {
                super.onSuccess(integralRankEntitie);
                callback.onSuccess(integralRankEntitie);
            }
        };
        useCase.execute(subscriber, mTransformer);
    }

    /**
     * 获取班级老师列表
     *
     * @param callback
     */
    public void getClassTeachers(@NonNull final IClassTeacherListCallback callback) {
        ClassTeacherListUseCase useCase = new ClassTeacherListUseCase(mRepo);
        FeedSubscriber<List<TeacherEntity>> subscriber = new FeedSubscriber<List<TeacherEntity>>() {
            @Override
            public void onSuccess(List<TeacherEntity> teacherEntities) {
                // The callback receives the ClassTeacherEntity singleton, which convertData has
                // just overwritten, so every holder of that singleton sees the new grouping.
                callback.onSuccess(convertData(teacherEntities));
            }

            @Override
            public void onEmpty() {
                callback.onEmpty();
            }

            @Override
            public void onFailed(Throwable throwable) {
                callback.onFailed(throwable);
            }
        };
        useCase.execute(subscriber, mTransformer);
    }

    /**
     * 奖励老师
     *
     * @param params   奖励参数
     * @param callback 回调
     */
    public void rewardsTeacher(@NonNull RewardsTeacherParam params, final IRewardTeacherCallback callback) {
        RewardsTeacherUseCase useCase = new RewardsTeacherUseCase(mRepo, params);
        // Only success and failure are forwarded; the response body is dropped and the callback's
        // onSuccess takes no data.
        FeedSubscriber<BaseResponse> subscriber = new FeedSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                callback.onSuccess();
            }

            @Override
            public void onFailed(Throwable e) {
                callback.onFailed(e);
            }
        };
        useCase.execute(subscriber, mTransformer);
    }

    /**
     * Convert to a class group teacher model.
     */
    private ClassTeacherEntity convertData(List<TeacherEntity> teacherEntities) {
        // Groups teachers by class id while keeping classes in first-seen order; each class's name
        // comes from its first teacher. Example: [a(c1), b(c2), c(c1)] gives classes [c1, c2] and
        // {c1:[a, c], c2:[b]}. Each teacher scans the class list, so cost grows with teachers
        // times classes.
        Map<String, List<TeacherEntity>> map = new HashMap<>();
        List<ClassEntity> mClassEntities = new ArrayList<>();
        for (TeacherEntity entity : teacherEntities) {
            String class_id = entity.getClass_id();
            boolean isClassId = true;
            for (ClassEntity classEntity : mClassEntities) {
                if (classEntity.getClass_id().equals(class_id)) {
                    // The get cannot miss, because a class enters mClassEntities in the same step
                    // its list is put into the map.
                    map.get(class_id).add(entity);
                    isClassId = false;
                    break;
                }
            }
            // First teacher seen for this class id: record the class and start its list.
            if (isClassId) {
                ClassEntity classEntity1 = new ClassEntity();
                classEntity1.setClass_id(class_id);
                classEntity1.setClass_name(entity.getClass_name());
                mClassEntities.add(classEntity1);

                List<TeacherEntity> temp = new ArrayList<>();
                temp.add(entity);
                map.put(class_id, temp);
            }
        }
        // Second pass builds a new map holding each class's list as sorted by TeacherHelper; keys
        // stay the same.
        Iterator iterator = map.entrySet().iterator();
        Map<String, List<TeacherEntity>> returnMap = new HashMap<>();
        while (iterator.hasNext()) {
            String key = ((Map.Entry<String, List<TeacherEntity>>) iterator.next()).getKey().toString();
            List<TeacherEntity> value = map.get(key);
            returnMap.put(key, TeacherHelper.getSortedTeachersContainLetter(value));
        }
        // Both setters write into the singleton, replacing the shared static teacher map
        // wholesale; an empty input leaves it with no classes and an empty map.
        ClassTeacherEntity classTeacherEntity = ClassTeacherEntity.getInstance();
        classTeacherEntity.setClassEntities(mClassEntities);
        classTeacherEntity.setTeacherEntity(returnMap);
        return classTeacherEntity;
    }
}

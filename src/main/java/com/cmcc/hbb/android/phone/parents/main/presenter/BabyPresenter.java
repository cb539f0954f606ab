/*
 * Turns baby-related requests from the view layer into use-case executions against one shared
 * BabyRepoImpl, and reports the results through small callback interfaces. Each public method
 * builds a fresh use case from its arguments, executes it with a FeedSubscriber, and maps the
 * subscriber's success, empty and failed outcomes onto the callback. Some methods narrow that
 * mapping: createBaby drops the response body, and createShortUrl turns an empty result into a
 * failure. Read methods come in three forms: type 1 reads local storage, type 2 reads the network,
 * and the LN variants chain a local read and then a network read, so a caller can receive cached
 * data and then fresh data.
 */
package com.cmcc.hbb.android.phone.parents.main.presenter;

import android.support.v4.util.ArrayMap;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IAcceptInvitationCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IClassStatisticsCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.ICommendCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.ICreateBabyCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.ICreateShortUrlCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IDelGrowupTimelineCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IFamilyMemberCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IFeaturesCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IGrowupTimelineCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.INewestCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IOptCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.ITaskSignCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IUnbindReleationCallback;
import com.telvavex.hbb.data.baby.interactors.AcceptInvitationUseCase;
import com.telvavex.hbb.data.baby.interactors.ClassStatisticsUseCase;
import com.telvavex.hbb.data.baby.interactors.CommendUseCase;
import com.telvavex.hbb.data.baby.interactors.CreateBabyUseCase;
import com.telvavex.hbb.data.baby.interactors.DelGrowupTimelineUseCase;
import com.telvavex.hbb.data.baby.interactors.FamilyMemberUseCase;
import com.telvavex.hbb.data.baby.interactors.FeaturesUseCase;
import com.telvavex.hbb.data.baby.interactors.GrowupTimelineUseCase;
import com.telvavex.hbb.data.baby.interactors.NewestUseCase;
import com.telvavex.hbb.data.baby.interactors.ShortUrlCreateUseCase;
import com.telvavex.hbb.data.baby.interactors.TaskSignGetUseCase;
import com.telvavex.hbb.data.baby.interactors.TaskSignPostUseCase;
import com.telvavex.hbb.data.baby.interactors.UnBindRelationUseCase;
import com.telvavex.hbb.data.baby.repository.BabyRepo;
import com.telvavex.hbb.data.baby.repository.BabyRepoImpl;
import com.telvavex.hbb.data.baby.requestentity.AcceptInvitationParam;
import com.telvavex.hbb.data.baby.requestentity.CreateBabyParam;
import com.telvavex.hbb.data.baby.requestentity.GrowupTimelineParam;
import com.telvavex.hbb.data.baby.requestentity.InvitationLinkParam;
import com.telvavex.hbb.data.baby.requestentity.UnBindRelationParam;
import com.telvavex.hbb.data.baby.responseentity.ClassStatisticsEntity;
import com.telvavex.hbb.data.baby.responseentity.CommendEntity;
import com.telvavex.hbb.data.baby.responseentity.FeaturesEntity;
import com.telvavex.hbb.data.baby.responseentity.NewestEntity;
import com.telvavex.hbb.data.common.responseentity.CommonDataResponse;
import com.telvavex.hbb.data.greendaodb.FamilyMemberModel;
import com.telvavex.hbb.data.greendaodb.TaskSignModel;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 宝宝相关数据请求
 * 请求类型：1 本地数据库，2 网络
 */

public class BabyPresenter {
    /**
     * Created once in the constructor; every use case this presenter builds receives this same
     * instance.
     */
    private BabyRepo mRepo;
    /**
     * Raw Transformer passed to most execute calls; the constructor stores whatever it is given,
     * including null. delGrowupTimeline, getTaskSign and postTaskSign call execute without it.
     */
    private Observable.Transformer mTransformer;

    public BabyPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
        mRepo = new BabyRepoImpl();
    }

    /**
     * 先从数据库中查询，再从网络查询
     */
    public void getFamilyMembersLN(final String student_id, final IFamilyMemberCallback callback) {
        // The local read (type 1) always falls through to the network read, so the caller can get
        // two onSuccess calls: the cached list, then the fresh one. A local list of size 0 is not
        // forwarded, so with 0 cached members only the network result arrives. Local failure or
        // empty is never shown to the caller; only network outcomes reach onFailed or onEmpty.
        getFamilyMembers(1, student_id, new IFamilyMemberCallback() {
            @Override
            public void onSuccess(List<FamilyMemberModel> datas) {
                if (datas.size() > 0)
                    callback.onSuccess(datas);
                getFamilyMembersN(student_id, callback);
            }

            @Override
            public void onFailed(Throwable e) {
                getFamilyMembersN(student_id, callback);
            }

            @Override
            public void onEmpty() {
                getFamilyMembersN(student_id, callback);
            }
        });
    }

    /**
     * 从网络查询
     */
    public void getFamilyMembersN(final String student_id, final IFamilyMemberCallback callback) {
        // Hands the caller's callback over unchanged, so whichever outcome the network use case
        // reports reaches it directly.
        getFamilyMembers(2, student_id, callback);
    }


    /**
     * 获取家庭成员数据
     */
    public void getFamilyMembers(int requestType, String studentId, final IFamilyMemberCallback callback) {
        // Relays each of the three outcomes to the matching callback method without calling the
        // FeedSubscriber super methods. requestType picks the source, 1 or 2, and is passed
        // straight to the use case.
        new FamilyMemberUseCase(mRepo, studentId, requestType).execute(new FeedSubscriber<List<FamilyMemberModel>>() {
            @Override
            public void onSuccess(List<FamilyMemberModel> datas) {
                callback.onSuccess(datas);
            }

            @Override
            public void onFailed(Throwable e) {
                callback.onFailed(e);
            }

            @Override
            public void onEmpty() {
                callback.onEmpty();
            }
        }, mTransformer);
    }

    /**
     * 从数据库中查询
     */
    public void getGrowupTimelineL(final GrowupTimelineParam param, final IGrowupTimelineCallback callback) {
        // Local read only: unlike the LN variant it never falls through to the network, so an
        // empty local store ends in onEmpty. Each override calls super first and then the
        // callback.
        new GrowupTimelineUseCase(mRepo, param, 1).execute(new FeedSubscriber<List<ClassGroupEntity>>() {
            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                callback.onFailed(e);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                callback.onEmpty();
            }

            @Override
            public void onSuccess(List<ClassGroupEntity> data) {
                super.onSuccess(data);
                callback.onSuccess(data);
            }
        }, mTransformer);
    }

    /**
     * 先从数据库中查询，再从网络查询
     */
    public void getGrowupTimelineLN(final GrowupTimelineParam param, final IGrowupTimelineCallback callback) {
        // On local failure or empty, the local outcome is hidden and the network read decides what
        // the caller gets. On local success, the cached list is delivered before the network read
        // starts. That means onSuccess can fire twice, and a network failure can arrive after
        // cached data was already delivered. Unlike getFamilyMembersLN, there is no size check, so
        // an empty cached list is passed on as a success.
        new GrowupTimelineUseCase(mRepo, param, 1).execute(new FeedSubscriber<List<ClassGroupEntity>>() {
            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                getGrowupTimelineN(param, callback);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                getGrowupTimelineN(param, callback);

            }

            @Override
            public void onSuccess(List<ClassGroupEntity> data) {
                super.onSuccess(data);
                callback.onSuccess(data);
                getGrowupTimelineN(param, callback);
            }
        }, mTransformer);
    }

    /**
     * 从网络查询
     */
    public void getGrowupTimelineN(final GrowupTimelineParam param, final IGrowupTimelineCallback callback) {
        // Network read (type 2). Its outcome is the final one reported by getGrowupTimelineLN.
        new GrowupTimelineUseCase(mRepo, param, 2).execute(new FeedSubscriber<List<ClassGroupEntity>>() {
            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                callback.onFailed(e);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                callback.onEmpty();
            }

            @Override
            public void onSuccess(List<ClassGroupEntity> data) {
                super.onSuccess(data);
                callback.onSuccess(data);
            }
        }, mTransformer);
    }


    /**
     * 先从数据库中查询，再从网络查询
     */
    public void getClassStatisticsLN(final String school_id, final String class_id, final IClassStatisticsCallback callback) {
        // A null local entity is skipped, and the network read always follows. A non-null cached
        // entity therefore leads to two onSuccess calls, cached first.
        getClassStatistics(1, school_id, class_id, new IClassStatisticsCallback() {
            @Override
            public void onSuccess(ClassStatisticsEntity entity) {
                if (entity != null)
                    callback.onSuccess(entity);
                getClassStatisticsN(school_id, class_id, callback);
            }
        });
    }

    /**
     * 从网络查询
     */
    public void getClassStatisticsN(final String school_id, String class_id, final IClassStatisticsCallback callback) {
        // Network-only entry; it is also the second step of getClassStatisticsLN.
        getClassStatistics(2, school_id, class_id, callback);
    }

    /**
     * 获取我的班级统计
     */
    public void getClassStatistics(int type, String school_id, String class_id, final IClassStatisticsCallback callback) {
        // Only success is overridden, so failure and empty results are handled by FeedSubscriber
        // itself and never reach the callback from this code. onSuccess may receive null, which
        // getClassStatisticsLN filters but direct callers get as is.
        new ClassStatisticsUseCase(mRepo, school_id, class_id, type).execute(new FeedSubscriber<ClassStatisticsEntity>() {
            @Override
            public void onSuccess(ClassStatisticsEntity entity) {
                callback.onSuccess(entity);
            }
        }, mTransformer);
    }

    /**
     * 创建宝宝
     */
    public void createBaby(CreateBabyParam param, final ICreateBabyCallback callback) {
        // The callback learns only success or failure; the BaseResponse itself is discarded.
        // onEmpty is not overridden here.
        new CreateBabyUseCase(mRepo, param)
                .execute(new FeedSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        callback.onSuccess();
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        callback.onFailed(e);
                    }
                }, mTransformer);
    }

    /**
     * 解除关联
     */
    public void unBindReleation(UnBindRelationParam param, final IUnbindReleationCallback callback) {
        // Same shape as createBaby: success without the response body, or failure with its cause.
        new UnBindRelationUseCase(mRepo, param).execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                callback.onSuccess();
            }

            @Override
            public void onFailed(Throwable e) {
                callback.onFailed(e);
            }
        }, mTransformer);
    }

    /**
     * 接受邀请
     */
    public void acceptInvitation(AcceptInvitationParam param, final IAcceptInvitationCallback callback) {
        // Same shape as createBaby: the response body is dropped, and only success or the failure
        // cause is reported.
        new AcceptInvitationUseCase(mRepo, param).execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                callback.onSuccess();
            }

            @Override
            public void onFailed(Throwable e) {
                callback.onFailed(e);
            }
        }, mTransformer);
    }


    /**
     * 获取家长类精选
     */
    @Deprecated
    public void getFeaturesByParents(int page, int count, final IFeaturesCallback callback) {
        // Paging arguments travel as map entries keyed "page" and "count", stored in the support
        // library's ArrayMap.
        Map<String, Integer> map = new ArrayMap<>();
        map.put("page", page);
        map.put("count", count);
        new FeaturesUseCase(mRepo, map).execute(new FeedSubscriber<List<FeaturesEntity>>() {
            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                List<FeaturesEntity> datas = new ArrayList<>();
                FeaturesEntity featuresEntity;
                for (int i = 0; i < 10; i++) {
                    featuresEntity = new FeaturesEntity();
                    featuresEntity.setContent(i + "");
                    featuresEntity.setTitle(i + "");
                    featuresEntity.setImage("http://pic.58pic.com/58pic/13/74/51/99d58PIC6vm_1024.jpg");
                    datas.add(featuresEntity);
                }

                callback.onSuccess(datas);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                List<FeaturesEntity> datas = new ArrayList<>();
                FeaturesEntity featuresEntity = new FeaturesEntity();
                featuresEntity.setContent("fdasf");
                featuresEntity.setTitle("123456");
                featuresEntity.setImage("http://pic.58pic.com/58pic/13/74/51/99d58PIC6vm_1024.jpg");
                datas.add(featuresEntity);

                callback.onSuccess(datas);
            }

            // Real server data takes this path and is forwarded after the super call.
            @Override
            public void onSuccess(List<FeaturesEntity> datas) {
                super.onSuccess(datas);
                callback.onSuccess(datas);
            }
        }, mTransformer);
    }

    /**
     * 获取手机端最新信息
     */
    @Deprecated
    public void getNewest(final INewestCallback callback) {
        // Each of the three outcomes is forwarded to the same-named callback method after the
        // super call.
        new NewestUseCase(mRepo).execute(new FeedSubscriber<NewestEntity>() {
            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                callback.onFailed(e);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                callback.onEmpty();
            }

            @Override
            public void onSuccess(NewestEntity data) {
                super.onSuccess(data);
                callback.onSuccess(data);
            }
        }, mTransformer);
    }


    /**
     * 获取推荐名片
     */
    public void getCommends(int page, int count, final ICommendCallback callback) {
        // Same "page" and "count" map as getFeaturesByParents. Each outcome is forwarded after the
        // super call, so an empty page arrives as onEmpty rather than as an empty list.
        Map<String, Integer> map = new ArrayMap<>();
        map.put("page", page);
        map.put("count", count);
        new CommendUseCase(mRepo, map).execute(new FeedSubscriber<List<CommendEntity>>() {
            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                callback.onFailed(e);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                callback.onEmpty();
            }

            @Override
            public void onSuccess(List<CommendEntity> data) {
                super.onSuccess(data);
                callback.onSuccess(data);
            }
        }, mTransformer);
    }

    /**
     * 创建分享短链
     */
    public void createShortUrl(InvitationLinkParam param, final ICreateShortUrlCallback callback) {
        // The caller sees only two results: a short URL string, or a failure. An empty result
        // becomes a failure carrying a fixed message.
        new ShortUrlCreateUseCase(mRepo, param).execute(new FeedSubscriber<String>() {

            @Override
            public void onSuccess(String shortUrl) {
                callback.onSuccess(shortUrl);
            }

            @Override
            public void onEmpty() {
                callback.onFailed(new Exception("生成短链接失败"));
            }

            @Override
            public void onFailed(Throwable cause) {
                callback.onFailed(cause);
            }
        }, mTransformer);
    }

    /**
     * 删除家长成长时间轴
     */
    public void delGrowupTimeline(String id, final IDelGrowupTimelineCallback callback) {
        // Executed without the transformer argument, so mTransformer is not applied to this
        // request. onEmpty is not overridden.
        new DelGrowupTimelineUseCase(mRepo, id).execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                callback.onFailed(e);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                callback.onSuccess();
            }
        });
    }

    /**
     * Relays all three outcomes without the super calls and without the transformer argument.
     */
    public void getTaskSign(String studentId, final ITaskSignCallback callback) {
        new TaskSignGetUseCase(mRepo, studentId).execute(new FeedSubscriber<TaskSignModel>() {
            @Override
            public void onFailed(Throwable e) {
                callback.onFailed(e);
            }

            @Override
            public void onEmpty() {
                callback.onEmpty();
            }

            @Override
            public void onSuccess(TaskSignModel taskSignModel) {
                callback.onSuccess(taskSignModel);
            }
        });
    }

    /**
     * Only failure and success are relayed, with the whole CommonDataResponse passed to the
     * callback. This call also runs without the transformer argument.
     */
    public void postTaskSign(String studentId, final IOptCallback callback) {
        new TaskSignPostUseCase(mRepo, studentId).execute(new FeedSubscriber<CommonDataResponse>() {
            @Override
            public void onFailed(Throwable e) {
                callback.onFailed(e);
            }

            @Override
            public void onSuccess(CommonDataResponse commonDataResponse) {

                callback.onSuccess(commonDataResponse);

            }
        });
    }


}

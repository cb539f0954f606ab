/*
 * Runs the integral use cases against one shared IntegralRepoimpl and turns their FeedSubscriber
 * results into the view callback interfaces. Tasks can load in two steps: a local read, and after
 * it, whatever its outcome, a network read, with both reporting to the same view callback. Task
 * items arrive grouped and are flattened into one list, with each task tagged by its group title.
 * The detail and ranking requests also pass the constructor's lifecycle transformer to their use
 * case.
 */
package com.app.android.integral.common.presenter;

import com.app.android.integral.common.viewinterface.IIntegralDetailCallback;
import com.app.android.integral.common.viewinterface.IIntegralRankCallback;
import com.app.android.integral.common.viewinterface.IIntegralTasksCallback;
import com.app.android.integral_data.common.interactors.GetIntegralDetailsUseCase;
import com.app.android.integral_data.common.interactors.IntegralParentTopUseCase;
import com.app.android.integral_data.common.interactors.IntegralTasksGetUseCase;
import com.app.android.integral_data.common.interactors.IntegralTeacherTopUseCase;
import com.app.android.integral_data.common.repository.IntegralRepo;
import com.app.android.integral_data.common.repository.IntegralRepoimpl;
import com.app.android.integral_data.common.responseentity.IntegralDetailDataEntity;
import com.app.android.integral_data.common.responseentity.IntegralRankEntity;
import com.app.android.integral_data.common.responseentity.IntegralTaskDataEntity;
import com.app.android.integral_data.common.responseentity.IntegralTaskEntity;
import com.app.android.integral_data.common.responseentity.IntegralTaskItemEntity;
import com.app.cmandroid.commondata.FeedSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 业务管理类
 */

public class IntegralPresenter {

    /**
     * Raw transformer from the caller, such as a fragment's bindUntilEvent(DESTROY); it is given
     * to the detail and ranking use cases.
     */
    private Observable.Transformer mTransformer;

    private IntegralRepo mRepo;

    public IntegralPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
        // One repository per presenter, shared by every use case it creates.
        mRepo = new IntegralRepoimpl();
    }

    //本地数据返回后（无论结果如何）继续向网络请求
    class LocalIntegralTasksCallback implements IIntegralTasksCallback {

        /**
         * The wrapped view callback: it gets the local result only when that result has data, and
         * then the network result.
         */
        private IIntegralTasksCallback callback;

        public LocalIntegralTasksCallback(IIntegralTasksCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(int totalScore, List<IntegralTaskEntity> datas) {
            // An empty local list is not forwarded, so the view waits for the network; with local
            // data the view gets onSuccess twice, local first and then network.
            if (datas.size() > 0) {
                callback.onSuccess(totalScore, datas);
            }
            // The network read follows whether the local read succeeded, was empty or failed.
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
    }

    /**
     * 先向本地请求，如果成功，则调用回调,需要再向网络请求，否则只向网络请求
     */
    public void getIntegralTasksLN(final IIntegralTasksCallback callback) {
        // 1 selects the local source; the wrapper then chains on to the network request.
        getIntegralTasks(1, new LocalIntegralTasksCallback(callback));
    }

    /**
     * 向网络请求，如果成功，则调用回调
     */
    public void getIntegralTasksN(final IIntegralTasksCallback callback) {
        // 2 selects the network source, and the result goes straight to the view callback.
        getIntegralTasks(2, callback);
    }

    private void getIntegralTasks(int dataFrom, final IIntegralTasksCallback callback) {
        // A new use case is built for each request, with dataFrom passed to it unchanged.
        IntegralTasksGetUseCase useCase = new IntegralTasksGetUseCase(mRepo, dataFrom);
        useCase.execute(new FeedSubscriber<IntegralTaskDataEntity>() {
            @Override
            public void onFailed(Throwable e) {
                callback.onFailed(e);
            }

            @Override
            public void onEmpty() {
                callback.onEmpty();
            }

            @Override
            public void onSuccess(IntegralTaskDataEntity dataEntity) {
                // The total is passed on as is, while the grouped items are flattened first.
                callback.onSuccess(dataEntity.getTotal(), buildTaskDatas(dataEntity));
            }
        });
    }

    //将任务的标题填充到每一项的任务数据中
    private List<IntegralTaskEntity> buildTaskDatas(IntegralTaskDataEntity dataEntity) {
        // Example: groups A with 2 tasks and B with 3 give 5 entries, the first two titled A and
        // the last three B; null groups, null lists and null tasks are skipped.
        List<IntegralTaskEntity> results = new ArrayList<>();
        List<IntegralTaskItemEntity> items = dataEntity.getItems();
        if (items != null) {
            for (IntegralTaskItemEntity itemEntity : items) {
                List<IntegralTaskEntity> list = itemEntity.getList();
                if (list != null) {
                    for (IntegralTaskEntity taskEntity : list) {
                        if (taskEntity != null) {
                            // Sets the title on the response's own task object rather than on a
                            // copy.
                            taskEntity.taskTitle = itemEntity.getTitle();
                            results.add(taskEntity);
                        }
                    }
                }
            }
        }
        return results;
    }

    /**
     * Both cursors go into the map under fixed keys exactly as given; HashMap also stores a null
     * value.
     */
    public void getIntegralDetailsN(String max_pos, String min_pos, final IIntegralDetailCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("max_pos", max_pos);
        params.put("min_pos", min_pos);
        GetIntegralDetailsUseCase useCase = new GetIntegralDetailsUseCase(mRepo, params);
        useCase.execute(new FeedSubscriber<IntegralDetailDataEntity>() {
            @Override
            public void onFailed(Throwable e) {
                // The base subscriber's handling runs first, then the result goes on to the view
                // callback; the other overrides follow the same order.
                super.onFailed(e);
                callback.onFailed(e);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                callback.onEmpty();
            }

            @Override
            public void onSuccess(IntegralDetailDataEntity detailDataEntity) {
                super.onSuccess(detailDataEntity);
                callback.onSuccess(detailDataEntity);
            }
        }, mTransformer);
    }

    /**
     * Same as getIntegralParentTop except for the use case it runs.
     */
    public void getIntegralTeacherTop(final IIntegralRankCallback callback) {
        IntegralTeacherTopUseCase useCase = new IntegralTeacherTopUseCase(mRepo);
        useCase.execute(new FeedSubscriber<List<IntegralRankEntity>>() {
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
            public void onSuccess(List<IntegralRankEntity> datas) {
                super.onSuccess(datas);
                callback.onSuccess(datas);
            }
        }, mTransformer);
    }

    public void getIntegralParentTop(final IIntegralRankCallback callback) {
        IntegralParentTopUseCase useCase = new IntegralParentTopUseCase(mRepo);
        useCase.execute(new FeedSubscriber<List<IntegralRankEntity>>() {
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
            public void onSuccess(List<IntegralRankEntity> datas) {
                super.onSuccess(datas);
                callback.onSuccess(datas);
            }
        }, mTransformer);
    }
}

/*
 * Turns the mine repository's answers into calls on the view callbacks. Each public method builds
 * a new use case over the one repository, runs it with the transformer given at construction, and
 * sends its success, empty and failure outcomes to the caller's callback. The children list is the
 * only result reshaped here: its ids are matched against the students already held in
 * ParentConstant.currentActiveParent. The four update and delete operations carry no data back, so
 * they share two small subscribers that also report an empty answer as success.
 */
package com.cmcc.hbb.android.phone.parents.main.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.parents.main.model.MineBabyDataModel;
import com.cmcc.hbb.android.phone.parents.main.util.StudentDataUtils;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IBabyInfoUpdateCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IIntegralMallCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IMineBabyListCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IParentInfoUpdateCallback;
import com.telvavex.hbb.data.mine.interactors.BabyInfoDeleteUseCase;
import com.telvavex.hbb.data.mine.interactors.BabyInfoUpdateUseCase;
import com.telvavex.hbb.data.mine.interactors.IntegralMallGetUseCase;
import com.telvavex.hbb.data.mine.interactors.MineBabyListUseCase;
import com.telvavex.hbb.data.mine.interactors.ParentAvatarUpdateUseCase;
import com.telvavex.hbb.data.mine.interactors.ParentInfoUpdateUseCase;
import com.telvavex.hbb.data.mine.repository.MineRepo;
import com.telvavex.hbb.data.mine.repository.MineRepoImpl;
import com.telvavex.hbb.data.mine.requestentity.BabyInfoUpdateParam;
import com.telvavex.hbb.data.mine.requestentity.ParentAvatarUpdateParam;
import com.telvavex.hbb.data.mine.requestentity.ParentInfoUpdateParam;
import com.telvavex.hbb.data.mine.responseentity.IntegralMallEntity;
import com.telvavex.hbb.data.mine.responseentity.MineBabyEntity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * The parent's own data: the children list, the parent's name, sex, birthday and avatar, a
 * child's profile, and the points mall.
 */
public class MinePresenter {

    /**
     * One repository per presenter, shared by every use case it starts.
     */
    private final MineRepo mRepo;
    /**
     * Passed unchanged to every execute call, so every request here goes through the same stream
     * transform chosen by the caller.
     */
    private final Observable.Transformer mTransformer;

    public MinePresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
        mRepo = new MineRepoImpl();
    }

    /**
     * The children the server lists for this parent, the ones the parent created first, then the
     * ones followed through an invitation.
     */
    public void getMineBabyList(final IMineBabyListCallback callback) {
        // ParentConstant.currentActiveParent must be set by the time the answer arrives, since
        // onSuccess reads its students.
        new MineBabyListUseCase(mRepo).execute(new FeedSubscriber<MineBabyEntity>() {
            @Override
            public void onSuccess(MineBabyEntity entity) {
                List<MineBabyDataModel> mainBabies = new ArrayList<>();
                List<MineBabyDataModel> concernBabies = new ArrayList<>();
                // The server sends only ids, and the student objects come from the active parent
                // held in memory, so an id with no local student is dropped.
                List<StudentEntity> students = ParentConstant.currentActiveParent.getStudents();
                // The outer loop runs over the server ids, so the server's order is kept inside
                // each group. Example: ids [a, b, c], where a is followed, b was created by the
                // parent and c is not held locally, give mainBabies [b] and concernBabies [a], so
                // the final list is [b, a].
                for (String studentId : entity.getStudents()) {
                    for (StudentEntity student : students) {
                        if (student.getUser_id().equals(studentId)) {
                            MineBabyDataModel model = new MineBabyDataModel();
                            model.realObj = student;
                            if (StudentDataUtils.isMainAccountBaby(student)) {
                                model.type = MineBabyDataModel.TYPE_MAIN_BABY;
                                mainBabies.add(model);
                            } else {
                                model.type = MineBabyDataModel.TYPE_CONCERN_BABY;
                                concernBabies.add(model);
                            }
                            // Stops at the first local student with that id, so a repeated local
                            // entry yields one model; a repeated id from the server still yields
                            // two.
                            break;
                        }
                    }
                }
                // Appending puts every created child before every followed one.
                mainBabies.addAll(concernBabies);
                // Also empty when the server listed ids but none of them matched a local student.
                if (mainBabies.isEmpty()) {
                    callback.onEmpty();
                } else {
                    callback.onSuccess(mainBabies);
                }
            }

            @Override
            public void onEmpty() {
                callback.onEmpty();
            }

            @Override
            public void onFailed(Throwable error) {
                callback.onFailed(error);
            }
        }, mTransformer);
    }

    /**
     * Name, sex and birthday changes; the callback hears only success or failure.
     */
    public void updateParentInfo(ParentInfoUpdateParam param, IParentInfoUpdateCallback callback) {
        new ParentInfoUpdateUseCase(mRepo, param).execute(new ParentSubscriber(callback), mTransformer);
    }

    public void updateParentAvatar(ParentAvatarUpdateParam param, IParentInfoUpdateCallback callback) {
        new ParentAvatarUpdateUseCase(mRepo, param).execute(new ParentSubscriber(callback), mTransformer);
    }

    public void updateBabyInfo(BabyInfoUpdateParam param, IBabyInfoUpdateCallback callback) {
        new BabyInfoUpdateUseCase(mRepo, param).execute(new BabySubscriber(callback), mTransformer);
    }

    /**
     * Only the id is sent; this method does not change the local student list.
     */
    public void deleteBabyInfo(String studentId, IBabyInfoUpdateCallback callback) {
        new BabyInfoDeleteUseCase(mRepo, studentId).execute(new BabySubscriber(callback), mTransformer);
    }

    /**
     * The mall entity is passed through unchanged.
     */
    public void getIntegralMall(final IIntegralMallCallback callback) {
        new IntegralMallGetUseCase(mRepo).execute(new FeedSubscriber<IntegralMallEntity>() {
            @Override
            public void onSuccess(IntegralMallEntity entity) {
                callback.onSuccess(entity);
            }

            @Override
            public void onEmpty() {
                callback.onEmpty();
            }

            @Override
            public void onFailed(Throwable error) {
                callback.onFailed(error);
            }
        }, mTransformer);
    }

    /**
     * Shared by updateParentInfo and updateParentAvatar; whatever the use case emits is ignored.
     */
    private static class ParentSubscriber extends FeedSubscriber<Object> {
        private final IParentInfoUpdateCallback mCallback;

        ParentSubscriber(IParentInfoUpdateCallback callback) {
            mCallback = callback;
        }

        @Override
        public void onSuccess(Object o) {
            mCallback.onSuccess();
        }

        /**
         * An update that completes with no body counts as success, the same as one that returns
         * data.
         */
        @Override
        public void onEmpty() {
            mCallback.onSuccess();
        }

        @Override
        public void onFailed(Throwable error) {
            mCallback.onFailed(error);
        }
    }

    /**
     * The same mapping, used by the child update and delete calls.
     */
    private static class BabySubscriber extends FeedSubscriber<Object> {
        private final IBabyInfoUpdateCallback mCallback;

        BabySubscriber(IBabyInfoUpdateCallback callback) {
            mCallback = callback;
        }

        @Override
        public void onSuccess(Object o) {
            mCallback.onSuccess();
        }

        @Override
        public void onEmpty() {
            mCallback.onSuccess();
        }

        @Override
        public void onFailed(Throwable error) {
            mCallback.onFailed(error);
        }
    }
}

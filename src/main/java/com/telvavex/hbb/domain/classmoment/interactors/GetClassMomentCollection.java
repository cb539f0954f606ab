/*
 * Loads a class moment feed from ClassMomentRepo and, when the label type is 0, puts unsent local
 * moments in front of the server list. Callers set inputs through a constructor or through
 * setParamData. setParamData copies the old UI list and calls unsubscribe before the next run.
 * buildUseCaseObservable then reads params, uiOldDatas and isFilter. A missing or non-numeric
 * label_type counts as 0. An empty merged result is signalled to the base class's subscriber field
 * as an EmptyException.
 */
package com.telvavex.hbb.domain.classmoment.interactors;

import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.classmoment.ClassmomentComparable;
import com.telvavex.hbb.domain.classmoment.models.ClassMomentCollection;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.repository.ClassMomentRepo;
import com.telvavex.hbb.domain.executor.PostExecutionThread;
import com.telvavex.hbb.domain.executor.ThreadExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func2;

public class GetClassMomentCollection extends UseCase {
    private Map<String, String> params;
    private ClassMomentRepo repo;
    /**
     * Moments already shown, passed to the repository along with isFilter. After setParamData this
     * always holds a copy and is never null.
     */
    private List<MomentEntity> uiOldDatas;
    private boolean isFilter;

    /**
     * Leaves params and repo null, so setParamData must run before the observable is built; repo
     * is used without a null check.
     */
    public GetClassMomentCollection() {
        super();
    }

    public GetClassMomentCollection(Map<String, String> params, ClassMomentRepo repo) {
        // Delegates with null executors, leaving UseCase to decide how it treats missing threads;
        // uiOldDatas stays null on this path.
        this(params, repo, null, null);
    }

    public GetClassMomentCollection(Map<String, String> params, ClassMomentRepo repo,
                                    ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.params = params;
        this.repo = repo;
    }


    public void setParamData(Map<String, String> params, List<MomentEntity> uiOldDatas, boolean isFilter, ClassMomentRepo repo) {
        this.params = params;
        this.uiOldDatas = uiOldDatas;
        this.isFilter = isFilter;
        this.repo = repo;


        // Replaces the reference just assigned with a fresh copy, so later edits to the caller's
        // list do not reach this use case. A null or empty input gives an empty list.
        this.uiOldDatas = new ArrayList<>();
        if (uiOldDatas != null && uiOldDatas.size() > 0) this.uiOldDatas.addAll(uiOldDatas);

        // Calls the base class's unsubscribe so that a run started with the old parameters stops
        // before the new ones are used.
        unsubscribe();
    }

    @Override
    protected Observable<ClassMomentCollection> buildUseCaseObservable() {
        // Defaults to 0. A missing key makes toString throw NullPointerException and a non-numeric
        // value throws NumberFormatException, and both are swallowed. Example: "2" gives 2 and the
        // plain server path, while an absent key or "abc" gives 0 and the merge.
        int labelType = 0;
        try {
            labelType = Integer.parseInt(params.get("label_type").toString());
        } catch (Exception e) {
        }
        if (labelType != 0) {
            // Non-zero label types skip the unsent-moment merge, the empty check and the error
            // printing.
            return repo.getClassMomentList(params, uiOldDatas, isFilter);
        } else {
            // Unsent local moments are sorted and placed before the server list
            return Observable.zip(repo.getClassMomentList(params, uiOldDatas, isFilter),
                    repo.getUnSendMoment(),
                    new Func2<ClassMomentCollection, List<MomentEntity>, ClassMomentCollection>() {
                        @Override
                        public ClassMomentCollection call(ClassMomentCollection serverCollection, List<MomentEntity> unsentMoments) {
                            // zip pairs one emission from each source. When server moments exist,
                            // the unsent ones are sorted newest first and the server moments are
                            // appended after them. Example: unsent moments with approval_at 5 and
                            // 9, plus server list [A, B], gives [9, 5, A, B].
                            if (serverCollection != null && serverCollection.getMoments() != null && serverCollection.getMoments().size() > 0) {
                                if (unsentMoments != null && unsentMoments.size() > 0) {
                                    Collections.sort(unsentMoments, new
                                            ClassmomentComparable());
                                    unsentMoments.addAll(serverCollection.getMoments());
                                    serverCollection.setMoments(unsentMoments);
                                }
                                return serverCollection;
                            }
                            // Reached when the server list is null or empty. Unsent moments are
                            // used here without sorting, and serverCollection is dereferenced, so
                            // the repository is expected to emit a non-null collection.
                            if (unsentMoments != null && unsentMoments.size() > 0) {
                                serverCollection.setMoments(unsentMoments);
                            }

                            return serverCollection;
                        }
                    }).doOnNext(new Action1<ClassMomentCollection>() {
                @Override
                public void call(ClassMomentCollection classMomentCollection) {
                    // getMoments is read without a null check. When it is empty, EmptyException
                    // goes to the base class's subscriber field directly rather than through the
                    // stream, which still emits the collection.
                    if (classMomentCollection.getMoments().size() == 0) {
                        subscriber.onError(new EmptyException());
                    }
                }
            }).doOnError(new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // The message is printed to standard output, and doOnError then passes the
                    // same error on to the subscriber unchanged.
                    System.out.println(throwable.getMessage());
                }
            });
        }
    }
}

/*
 * Loads a page of class moments from ClassMomentRepo and, for the default label type, merges in
 * unsent moments before emitting a ClassMomentCollection. Inputs come either from a constructor or
 * from setParamData, which also snapshots the moments already shown and the filter flag passed on
 * to the repository. The label_type entry in params picks the path: 0 or unparseable zips the
 * fetched list with getUnSendMoment and adds empty-result and error side effects, any other number
 * returns the repository list alone.
 */
package com.app.domain.classmoment.interactors;

import com.app.cmandroid.commondata.exception.EmptyException;
import com.app.domain.UseCase;
import com.app.domain.classmoment.ClassmomentComparable;
import com.app.domain.classmoment.models.ClassMomentCollection;
import com.app.domain.classmoment.models.MomentEntity;
import com.app.domain.classmoment.repository.ClassMomentRepo;
import com.app.domain.executor.PostExecutionThread;
import com.app.domain.executor.ThreadExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func2;

/**
 * 类功能描述：获取智慧班牌的集合GetClassMomentCollection
 */
public class GetClassMomentCollection extends UseCase {
  /**
   * Query map sent to the repository; its label_type value also selects the path in
   * buildUseCaseObservable.
   */
  private Map<String, String> params;
  /**
   * Moments already on screen, passed to getClassMomentList; null until setParamData runs.
   */
  private List<MomentEntity> uiOldDatas;
  /**
   * Passed through unchanged to getClassMomentList; false unless setParamData sets it.
   */
  private boolean isFilter = false;

  private ClassMomentRepo repo;

  /**
   * Leaves params and repo null, so setParamData must be called before the observable is built, or
   * the call on the null repo fails.
   */
  public GetClassMomentCollection() {
    super();

  }

  public GetClassMomentCollection(Map<String, String> params, ClassMomentRepo repo) {
    this(params, repo, null, null);
  }

  public GetClassMomentCollection(Map<String, String> params, ClassMomentRepo repo,
                                  ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);
    this.params = params;
    this.repo = repo;
  }

  /**
   * Replaces all inputs at once; the old-data list is copied into a fresh ArrayList so later
   * changes to the caller's list do not reach the repository call, and a null or empty argument
   * becomes an empty list rather than null.
   */
  public void setParamData(Map<String, String> params,
                           List<MomentEntity> uiOldDatas, boolean isFilter, ClassMomentRepo repo) {
    this.params = params;
    this.uiOldDatas = uiOldDatas;
    this.isFilter = isFilter;
    this.repo = repo;

    this.uiOldDatas = new ArrayList<>();
    if (uiOldDatas != null && uiOldDatas.size() > 0) {
      this.uiOldDatas.addAll(uiOldDatas);
    }
    unsubscribe();

  }

  @Override
  protected Observable<ClassMomentCollection> buildUseCaseObservable() {
    int label_type = 0;
    // A null map, missing key or non-numeric text all throw here and are swallowed, leaving 0; for
    // example no label_type entry gives the zipped path, while "2" gives the plain repository
    // call.
    try {
      label_type = Integer.parseInt(params.get("label_type").toString());
    } catch (Exception e) {
    }

    // The ternary spans the whole chain, so the doOnNext empty check and the doOnError logging
    // apply only to the zipped path.
    return label_type != 0 ?
        repo.getClassMomentList(params, uiOldDatas, isFilter) : Observable
        .zip(repo.getClassMomentList(params, uiOldDatas, isFilter),
            repo.getUnSendMoment(),
            new Func2<ClassMomentCollection, List<MomentEntity>, ClassMomentCollection>() {
              @Override
              public ClassMomentCollection call(ClassMomentCollection
                                                    classMomentCollection, List<MomentEntity> entities) {
                // With fetched moments present, unsent ones are sorted newest approval first and
                // placed ahead of them; for example 2 unsent and 10 fetched give 12 with the 2
                // unsent on top, and the unsent list object itself becomes the collection's moment
                // list.
                if (classMomentCollection != null && classMomentCollection.getMoments() != null
                    && classMomentCollection.getMoments().size() > 0) {
                  if (entities != null && entities.size() > 0) {
                    Collections.sort(entities, new ClassmomentComparable());
                    entities.addAll(classMomentCollection.getMoments());
                    classMomentCollection.setMoments(entities);
                  }
                } else {
                  // When nothing was fetched, the unsent moments alone become the list; with
                  // neither, the collection is returned as it came.
                  if (entities != null && entities.size() > 0) {
                    classMomentCollection.setMoments(entities);
                  }
                }
                return classMomentCollection;
              }
            })
        .doOnNext(new Action1<ClassMomentCollection>() {
          @Override
          public void call(ClassMomentCollection classMomentCollection) {
            // An empty result is reported to the subscriber as EmptyException, but doOnNext does
            // not drop the item, so it still goes downstream; a null moment list throws here and
            // becomes an error instead.
            if (classMomentCollection.getMoments().size() == 0) {
              subscriber.onError(new EmptyException());
            }
          }
        })
        .doOnError(new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            // Only prints the message; the error itself still reaches the subscriber.
            System.out.println(throwable.getMessage());
          }
        });
  }

}

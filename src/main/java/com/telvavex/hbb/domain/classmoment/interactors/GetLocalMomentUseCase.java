/*
 * Reads class moments through getClassMomentListFromNative using a position and time bound fixed
 * at construction, and for label type 0 puts unsent moments ahead of them. Unlike
 * GetClassMomentCollection it has no empty-result check, and when the loaded collection or its
 * list is null it builds a replacement collection holding only the unsent moments.
 */
package com.telvavex.hbb.domain.classmoment.interactors;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.classmoment.ClassmomentComparable;
import com.telvavex.hbb.domain.classmoment.models.ClassMomentCollection;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.repository.ClassMomentRepo;
import com.telvavex.hbb.domain.executor.PostExecutionThread;
import com.telvavex.hbb.domain.executor.ThreadExecutor;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func2;

/**
 * 类功能描述：从本地获取班级动态
 */
public class GetLocalMomentUseCase extends UseCase {
  private Map<String, String> params;
  private final ClassMomentRepo repo;
  /**
   * Both bounds go to getClassMomentListFromNative; the constructors take position before time,
   * matching that call.
   */
  private long minTime;
  private long minPositon;

  public GetLocalMomentUseCase(Map<String, String> params, ClassMomentRepo repo, long minPositon, long minTime) {
    this(params, repo, null, null, minPositon, minTime);
  }

  public GetLocalMomentUseCase(Map<String, String> params, ClassMomentRepo repo,
                               ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                               long minPositon, long minTime) {
    super(threadExecutor, postExecutionThread);
    this.params = params;
    this.repo = repo;
    this.minPositon = minPositon;
    this.minTime = minTime;
  }

  @Override
  protected Observable buildUseCaseObservable() {
    int label_type = 0;
    try {
      // A missing or non-numeric label_type is swallowed and leaves 0, selecting the zipped path.
      label_type = Integer.parseInt(params.get("label_type").toString());
    } catch (Exception e) {
    }

    return label_type != 0 ? repo.getClassMomentListFromNative(params, minPositon, minTime) :
        Observable.zip(repo.getUnSendMoment(), repo.getClassMomentListFromNative(params, minPositon, minTime),
            new Func2<List<MomentEntity>, ClassMomentCollection, ClassMomentCollection>() {
              @Override
              public ClassMomentCollection call(List<MomentEntity> entities,
                                                ClassMomentCollection classMomentCollection) {
                // A non-null but empty loaded list still takes this merge branch, so the sorted
                // unsent moments end up as the whole list.
                if (classMomentCollection != null && classMomentCollection.getMoments() != null) {
                  if (entities != null && entities.size() > 0) {
                    Collections.sort(entities, new ClassmomentComparable());
                    entities.addAll(classMomentCollection.getMoments());
                    classMomentCollection.setMoments(entities);
                  }
                } else {
                  // Fallback: the sorted unsent list becomes the content of a new collection with
                  // zero error and return codes, source_form 3 and a fixed message, replacing the
                  // null or list-less collection.
                  Collections.sort(entities, new ClassmomentComparable());
                  ClassMomentCollection collection = new ClassMomentCollection();
                  collection.setMoments(entities);
                  collection.setError_code(0);
                  collection.setSource_form(3);
                  collection.setReturn_code(0);
                  collection.setError_msg("从失败取得数据");
                  classMomentCollection = collection;

                }
                return classMomentCollection;
              }
            });
  }
}

/*
 * Wraps CollectionRepo.getCollectionList as a UseCase. It holds the paging cursors and count given
 * at construction and passes them to the repo whenever the observable is built.
 */
package com.telvavex.hbb.domain.collection.interactors;

import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.collection.CollectionRepo;
import com.telvavex.hbb.domain.executor.PostExecutionThread;
import com.telvavex.hbb.domain.executor.ThreadExecutor;

import java.util.List;

import rx.Observable;

public class GetCollectionListUseCase extends UseCase {

    private CollectionRepo collectionRepo;
    private String max_pos;
    private String count;
    private String min_pos;

    /**
     * Parameters come in the order max_pos, min_pos, count, unlike the field declarations. For
     * example, (repo, "100", "0", "20") later calls getCollectionList("100", "0", "20").
     */
    public GetCollectionListUseCase(CollectionRepo collectionRepo, String max_pos, String min_pos, String count) {
        this.collectionRepo = collectionRepo;
        this.max_pos = max_pos;
        this.min_pos = min_pos;
        this.count = count;
    }

    /**
     * Same as the other constructor, but hands the executors to UseCase.
     */
    public GetCollectionListUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                    CollectionRepo collectionRepo, String max_pos, String min_pos, String count) {
        super(threadExecutor, postExecutionThread);
        this.collectionRepo = collectionRepo;
        this.max_pos = max_pos;
        this.min_pos = min_pos;
        this.count = count;
    }

    @Override
    protected Observable<List<CollectionEntity>> buildUseCaseObservable() {
        return collectionRepo.getCollectionList(this.max_pos, this.min_pos, count);
    }
}

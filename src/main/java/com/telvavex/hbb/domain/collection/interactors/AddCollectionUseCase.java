/*
 * Wraps CollectionRepo.addOneCollection as a UseCase. The request is fixed at construction, and
 * buildUseCaseObservable passes it to the repo each time it is called.
 */
package com.telvavex.hbb.domain.collection.interactors;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;
import com.telvavex.hbb.domain.collection.CollectionRepo;
import com.telvavex.hbb.data.mine.requestentity.AddCollectionReqEn;
import com.telvavex.hbb.domain.executor.PostExecutionThread;
import com.telvavex.hbb.domain.executor.ThreadExecutor;

import rx.Observable;

public class AddCollectionUseCase extends UseCase {

    private AddCollectionReqEn addCollectionReqEn;
    private CollectionRepo collectionRepo;

    /**
     * Does not call super explicitly, so it relies on UseCase's no-argument constructor and leaves
     * the executors to that constructor.
     */
    public AddCollectionUseCase(AddCollectionReqEn addCollectionReqEn, CollectionRepo collectionRepo) {
        this.addCollectionReqEn = addCollectionReqEn;
        this.collectionRepo = collectionRepo;
    }

    public AddCollectionUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, AddCollectionReqEn addCollectionReqEn, CollectionRepo collectionRepo) {
        super(threadExecutor, postExecutionThread);
        this.addCollectionReqEn = addCollectionReqEn;
        this.collectionRepo = collectionRepo;
    }

    /**
     * The repo returns a raw Observable, which Java accepts here as Observable<ResponseEntity>
     * through an unchecked conversion; the item type is not checked at runtime.
     */
    @Override
    protected Observable<ResponseEntity> buildUseCaseObservable() {
        return this.collectionRepo.addOneCollection(addCollectionReqEn);
    }
}

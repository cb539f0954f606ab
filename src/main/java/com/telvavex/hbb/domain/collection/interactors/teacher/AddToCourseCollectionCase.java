/*
 * Wraps CollectionRepo.addToCourseCollection as a UseCase. It keeps the request given at
 * construction and passes it to the repo each time buildUseCaseObservable runs.
 */
package com.telvavex.hbb.domain.collection.interactors.teacher;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;
import com.telvavex.hbb.domain.collection.CollectionRepo;
import com.telvavex.hbb.data.mine.requestentity.AddCollectionReqEn;
import com.telvavex.hbb.domain.executor.PostExecutionThread;
import com.telvavex.hbb.domain.executor.ThreadExecutor;

import rx.Observable;

public class AddToCourseCollectionCase extends UseCase {


    private CollectionRepo collectionRepo;
    private AddCollectionReqEn addCollectionReqEn;

    /**
     * Takes the repo before the request, the reverse of AddCollectionUseCase, so switching between
     * the two classes needs the arguments reordered. With no super call, UseCase's no-argument
     * constructor runs.
     */
    public AddToCourseCollectionCase(CollectionRepo collectionRepo,AddCollectionReqEn addCollectionReqEn) {
        this.collectionRepo = collectionRepo;
        this.addCollectionReqEn=addCollectionReqEn;
    }

    public AddToCourseCollectionCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CollectionRepo repo, AddCollectionReqEn addCollectionReqEn) {
        super(threadExecutor, postExecutionThread);
        collectionRepo=repo;
        this.addCollectionReqEn=addCollectionReqEn;
    }


    /**
     * The raw Observable from the repo becomes Observable<ResponseEntity> by unchecked conversion,
     * with no runtime check of item type.
     */
    @Override
    protected Observable<ResponseEntity> buildUseCaseObservable() {
        return this.collectionRepo.addToCourseCollection(addCollectionReqEn);
    }
}

/*
 * Wraps a single delete call on CollectionRepo: the id and repo are fixed at construction, and
 * building the Observable passes that id straight to deleteOneCollection.
 */
package com.telvavex.hbb.domain.collection.interactors;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;
import com.telvavex.hbb.domain.collection.CollectionRepo;
import com.telvavex.hbb.domain.executor.PostExecutionThread;
import com.telvavex.hbb.domain.executor.ThreadExecutor;

import rx.Observable;

/**
 * Deletes one collection by id.
 */
public class DelCollectionUseCase extends UseCase {

    /**
     * Never changed after construction; a null id goes to the repo as is.
     */
    private String id;
    private CollectionRepo collectionRepo;

    /**
     * Builds without executors, so the base UseCase gets no threads from this constructor.
     */
    public DelCollectionUseCase(String id, CollectionRepo collectionRepo) {
        this.id = id;
        this.collectionRepo = collectionRepo;
    }

    /**
     * This constructor stores momentId as the id. class_id and user_id are not used.
     */
    public DelCollectionUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, String momentId, String class_id, String user_id, CollectionRepo collectionRepo) {
        super(threadExecutor, postExecutionThread);
        this.id = momentId;
        this.collectionRepo = collectionRepo;
    }

    @Override
    protected Observable<ResponseEntity> buildUseCaseObservable() {
        // The raw Observable from the repo is cast unchecked to ResponseEntity.
        return collectionRepo.deleteOneCollection(id);
    }
}

/*
 * Use case for adding one collection item, built on the domain UseCase base rather than
 * BaseUseCase. It holds the request entity and repository given to the constructor, and
 * buildUseCaseObservable returns the repository's typed ResponseEntity stream for that request.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.telvavex.hbb.data.mine.repository.CollectionRepo;
import com.telvavex.hbb.data.mine.requestentity.AddCollectionReqEn;
import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;

import rx.Observable;

public class AddCollectionUseCase extends UseCase {
    private AddCollectionReqEn addCollectionReqEn;

    private CollectionRepo collectionRepo;

    public AddCollectionUseCase(AddCollectionReqEn addCollectionReqEn, CollectionRepo collectionRepo) {
        this.addCollectionReqEn = addCollectionReqEn;
        this.collectionRepo = collectionRepo;
    }

    @Override protected Observable<ResponseEntity> buildUseCaseObservable() {
        return collectionRepo.addOneCollection(addCollectionReqEn);
    }
}

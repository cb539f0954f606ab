/*
 * Holds a tag id string and, each time BaseUseCase builds its observable, passes it to deleteTag
 * on a new TagRepositoryImpl.
 */
package com.app.data.homecontact.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.homecontact.repository.impl.TagRepositoryImpl;

import rx.Observable;

public class DeleteTagUseCase extends BaseUseCase {

    private String tagId;

    public DeleteTagUseCase(String tagId) {
        this.tagId = tagId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return (new TagRepositoryImpl()).deleteTag(tagId);
    }
}

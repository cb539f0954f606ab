/*
 * Returns either the list of parent tag types or the children of one parent from a new
 * TagRepositoryImpl, depending on the id given at construction.
 */
package com.app.data.homecontact.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.homecontact.repository.impl.TagRepositoryImpl;

import rx.Observable;

public class GetTagsTypeDataUseCase extends BaseUseCase{
    private long parentId;

    public GetTagsTypeDataUseCase(long parentId){
        this.parentId = parentId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        TagRepositoryImpl tagRepository = new TagRepositoryImpl();
        // -1 is the only value that asks for parent types; any other value, 0 included, is passed
        // on as a parent id.
        if(parentId==-1){
            return tagRepository.getTagTypeDatas();
        }else{
            return tagRepository.getChildTagsByParentId(parentId);
        }

    }
}

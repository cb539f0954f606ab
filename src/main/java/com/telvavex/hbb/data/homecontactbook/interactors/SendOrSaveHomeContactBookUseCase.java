/*
 * Use case that publishes or saves a contact book in one call. The base params, the student list
 * and the card content list given at construction are handed together to the repository's
 * pushOrSaveHomeContactBookUseCase. This class does not decide between publishing and saving; it
 * only forwards the three values unchanged.
 */
package com.telvavex.hbb.data.homecontactbook.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontactbook.repository.HomeContactBookRepo;
import com.telvavex.hbb.data.homecontactbook.repository.impl.HomeContactBookRepoImpl;
import com.telvavex.hbb.data.homecontactbook.requestentity.CardContent;
import com.telvavex.hbb.data.homecontactbook.requestentity.SendOrSaveHomeContactBookEntity;
import com.telvavex.hbb.data.homecontactbook.requestentity.StudentEntity;

import java.util.List;

import rx.Observable;

/**
 * 发布或保存联系册
 */
public class SendOrSaveHomeContactBookUseCase extends BaseUseCase {
    private HomeContactBookRepo repo;
    private SendOrSaveHomeContactBookEntity mParams;
    /**
     * Both lists are stored by reference, not copied. A caller that changes them before the
     * observable is built or run changes what the repository receives, and a null list is passed
     * on as null.
     */
    private List<StudentEntity> mStudentEntities;
    private List<CardContent> mCardContents;

    public SendOrSaveHomeContactBookUseCase(SendOrSaveHomeContactBookEntity params, List<StudentEntity> studentEntities
            , List<CardContent> cardContents
            ){
        this.mParams = params;
        this.mStudentEntities = studentEntities;
        this.mCardContents = cardContents;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        repo = new HomeContactBookRepoImpl();
        return repo.pushOrSaveHomeContactBookUseCase(mParams,mStudentEntities,mCardContents);
    }
}

/*
 * Loads a student's behaviour data for a date range and passes it to an IContactsView: one request
 * gets score tags, another gets reply records, which are flattened into one ContactsReplyModel per
 * record with a day label. Each use case runs with the transformer given at construction, and each
 * success, failure or empty outcome becomes a single view callback. clearCommentMessage sends a
 * separate clear request whose result the view never sees.
 */
package com.cmcc.hbb.android.phone.parents.contacts.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.parents.contacts.model.ContactsReplyModel;
import com.cmcc.hbb.android.phone.parents.contacts.view.IContactsView;
import com.telvavex.hbb.data.homecontact.interactors.GetRecordListCase;
import com.telvavex.hbb.data.homecontact.repository.impl.HomeContactRepositoryImpl;
import com.telvavex.hbb.data.homecontact.requestentity.FamilyContactParam;
import com.telvavex.hbb.data.homecontact.responseentity.ContactRecordsResponse;
import com.telvavex.hbb.data.homecontact.responseentity.FamilyContactDateRecordEntity;
import com.telvavex.hbb.data.teaching.TeachingRepoImpl;
import com.telvavex.hbb.domain.DefaultSubscriber;
import com.telvavex.hbb.domain.homecontact.interactors.GetStudentHomeContactUseCase;
import com.telvavex.hbb.domain.homecontact.requestentity.ParentGetContactRqEn;
import com.telvavex.hbb.domain.homecontact.responseentity.ParentGetAllContactRespEn;
import com.telvavex.hbb.domain.teaching.interactors.parent.BehaviorRecordCommentClearUseCase;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;

public class ContactsPresenter{
    private IContactsView iContactsView;
    private Observable.Transformer mTransformer;
    /**
     * The transformer is applied to every request; the activity passes one bound to its DESTROY
     * event, so results arriving after that are not delivered.
     */
    public ContactsPresenter(IContactsView iContactsView,  Observable.Transformer mTransformer) {
        this.iContactsView = iContactsView;
        this.mTransformer = mTransformer;
    }

    public void getContactsScore(String studentId, Date startDate, Date endDate) {
        ParentGetContactRqEn request = new ParentGetContactRqEn();
        // Dates are sent as epoch milliseconds; a null date throws here before any request starts.
        request.setStart_date(startDate.getTime());
        request.setEnd_date(endDate.getTime());
        GetStudentHomeContactUseCase homeContactUseCase = new GetStudentHomeContactUseCase(new HomeContactRepositoryImpl(),request);
        homeContactUseCase.execute(new FeedSubscriber<ParentGetAllContactRespEn>() {

            @Override
            public void onFailed(Throwable e) {
                iContactsView.onGetContactsScoreFail();
            }

            @Override
            public void onSuccess(ParentGetAllContactRespEn result) {
                // Assumes getData() is non-null on success; an empty result goes to onEmpty, which
                // reports it like a failed load, so the refresh ends.
                iContactsView.onGetContactsScoreSuccess(result.getData().getTags());
            }

            @Override
            public void onEmpty() {
                iContactsView.onGetContactsScoreFail();
            }
        }, mTransformer);

    }

    public void getContactsReply(String studentId, long startDate,long endDate){
        FamilyContactParam param = new FamilyContactParam(studentId, startDate, endDate);
        GetRecordListCase getRecordListCase = new GetRecordListCase(4, param);
        getRecordListCase.execute(new FeedSubscriber<ContactRecordsResponse>() {

            @Override
            public void onFailed(Throwable e) {
                iContactsView.onGetContactsReplyFail(e);
            }

            @Override
            public void onSuccess(ContactRecordsResponse result) {
                // Flattens the date groups in order: a group holding three records yields three
                // models sharing one label, so the adapter gets a single flat list.
                List<ContactsReplyModel> dtos = new ArrayList<>();
                List<FamilyContactDateRecordEntity> familyContactRecordEntity = result.getData();
                for (int i = 0; i < familyContactRecordEntity.size(); i++) {
                    FamilyContactDateRecordEntity date = familyContactRecordEntity.get(i);
                    for (int j = 0; j < date.getDatas().size(); j++) {
                        // The date string is split on '-' and must have at least three parts, or
                        // this throws; for a yyyy-MM-dd value the month and day parts become
                        // MM月DD日, keeping any leading zeros. The label is rebuilt for each record
                        // with the same result.
                        String[] month = date.getDate().split("-");
                        String date_str = month[1]+"月"+month[2]+"日";
                        ContactsReplyModel dto = new ContactsReplyModel(date_str,date.getDatas().get(j));
                        dtos.add(dto);
                    }
                }
                // If every group holds no records, the view still gets this call, with an empty
                // list.
                iContactsView.onGetContactsReplySuccess(dtos);
            }

            // An empty result is reported to the view like a failed load, so the dialog closes.
            @Override
            public void onEmpty() {
                iContactsView.onGetContactsReplyFail(new EmptyException());
            }

        }, mTransformer);
    }

    public void clearCommentMessage(){
        // The result goes to a plain DefaultSubscriber, so neither success nor failure of the
        // clear request reaches the view.
        BehaviorRecordCommentClearUseCase clearUseCase = new BehaviorRecordCommentClearUseCase(new TeachingRepoImpl());
        clearUseCase.execute(new DefaultSubscriber(), mTransformer);
    }
}

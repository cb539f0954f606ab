/*
 * Loads the data for the weekly contact screen, clears its comment notices, and reports results to
 * an IContactsView. Each method builds a fresh use case and runs it with the transformer given at
 * construction. The score load and the reply load are independent requests. Empty responses go to
 * the same view failure callbacks as errors, while the clear request reports nothing back.
 */
package com.app.android.parents.contacts.presenter;

import com.app.android.parents.contacts.model.ContactsReplyModel;
import com.app.android.parents.contacts.view.IContactsView;
import com.app.cmandroid.commondata.FeedSubscriber;
import com.app.cmandroid.commondata.exception.EmptyException;
import com.app.data.homecontact.interactors.GetRecordListCase;
import com.app.data.homecontact.repository.impl.HomeContactRepositoryImpl;
import com.app.data.homecontact.requestentity.FamilyContactParam;
import com.app.data.homecontact.responseentity.ContactRecordsResponse;
import com.app.data.homecontact.responseentity.FamilyContactDateRecordEntity;
import com.app.data.teaching.TeachingRepoImpl;
import com.app.domain.DefaultSubscriber;
import com.app.domain.homecontact.interactors.GetStudentHomeContactUseCase;
import com.app.domain.homecontact.requestentity.ParentGetContactRqEn;
import com.app.domain.homecontact.responseentity.ParentGetAllContactRespEn;
import com.app.domain.teaching.interactors.parent.BehaviorRecordCommentClearUseCase;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;

public class ContactsPresenter {

    private IContactsView iContactsView;

    /**
     * All three requests share this transformer, so whatever it applies to a stream applies to
     * each of them.
     */
    private Observable.Transformer mTransformer;

    public ContactsPresenter(IContactsView iContactsView, Observable.Transformer mTransformer) {
        this.iContactsView = iContactsView;
        this.mTransformer = mTransformer;

    }

    public void getContactsScore(String studentId, Date startDate, Date endDate) {
        // 建立类处理逻辑
        ParentGetContactRqEn rq = new ParentGetContactRqEn();
        // The range is sent as millisecond timestamps from the two dates, so a null date throws
        // here before any request starts.
        rq.setStart_date(startDate.getTime());
        rq.setEnd_date(endDate.getTime());
        // 建立交互case
        GetStudentHomeContactUseCase getStudentHomeContactUseCase = new GetStudentHomeContactUseCase( new HomeContactRepositoryImpl(), rq);
        getStudentHomeContactUseCase.execute(new FeedSubscriber<ParentGetAllContactRespEn>() {
            // An empty result is reported to the view like a failed load, so the refresh ends.
            @Override
            public void onEmpty() {
                iContactsView.onGetContactsScoreFail();
            }

            @Override
            public void onSuccess(ParentGetAllContactRespEn parentGetAllContactRespEn) {
                // Only the tag list of the response reaches the view, and its other fields are
                // dropped.
                iContactsView.onGetContactsScoreSuccess(parentGetAllContactRespEn.getData().getTags());
            }

            @Override
            public void onFailed(Throwable e) {
                iContactsView.onGetContactsScoreFail();
            }
        }, mTransformer);

    }

    public void getContactsReply(String student_id, long start_date, long end_date) {
        FamilyContactParam familyContactParam = new FamilyContactParam(student_id, start_date, end_date);
        //使用UseCase进行管理，4 为获取全部记录
        GetRecordListCase familyContactUseCase = new GetRecordListCase(4, familyContactParam);
        familyContactUseCase.execute(new FeedSubscriber<ContactRecordsResponse>() {
            @Override
            public void onSuccess(ContactRecordsResponse response) {
                // Flattens the per-day groups into one list in response order, with each reply
                // carrying its day's label; days with no replies add nothing.
                List<ContactsReplyModel> datas = new ArrayList<>();
                List<FamilyContactDateRecordEntity> list = response.getData();
                //每一天的数据
                for (int i = 0; i < list.size(); i++) {
                    FamilyContactDateRecordEntity oneDayData = list.get(i);
                    //一天中的评论
                    for (int j = 0; j < oneDayData.getDatas().size(); j++) {
                        // Runs again for every reply of the day and expects dash-separated year,
                        // month and day text, so "YYYY-MM-DD" becomes "MM月DD日"; fewer than three
                        // parts makes the indexing throw.
                        String[] dates = oneDayData.getDate().split("-");
                        String rightDate = dates[1] + "月" + dates[2] + "日";
                        datas.add(new ContactsReplyModel(rightDate, oneDayData.getDatas().get(j)));
                    }
                }
                iContactsView.onGetContactsReplySuccess(datas);
            }

            @Override
            public void onFailed(Throwable throwable) {
                iContactsView.onGetContactsReplyFail(throwable);
            }

            // An empty result is reported to the view like a failed load, so the dialog closes.
            @Override
            public void onEmpty() {
                iContactsView.onGetContactsReplyFail(new EmptyException());
            }
        }, mTransformer);
    }

    public void clearCommentMessage(){
        //添加到云端清除沟通信息
        BehaviorRecordCommentClearUseCase clearUseCase = new BehaviorRecordCommentClearUseCase( new TeachingRepoImpl());
        // A DefaultSubscriber is passed, so the view never learns whether the clear succeeded or
        // failed.
        clearUseCase.execute(new DefaultSubscriber<>(), mTransformer);
    }

}

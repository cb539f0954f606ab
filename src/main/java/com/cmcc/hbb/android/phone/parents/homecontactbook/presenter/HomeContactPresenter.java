/*
 * Fetches home contact book data and sends parent replies. Each method builds a fresh use case
 * from its arguments and runs it with the transformer given to the constructor. Results come back
 * through an anonymous FeedSubscriber, which first calls the superclass handler and then passes
 * the value or the error to the view interface given with that call. No state is shared between
 * calls apart from the transformer, so the methods may be called in any order.
 */
package com.cmcc.hbb.android.phone.parents.homecontactbook.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.parents.homecontactbook.viewinterface.IHomeContactCardView;
import com.cmcc.hbb.android.phone.parents.homecontactbook.viewinterface.IHomeDetailView;
import com.cmcc.hbb.android.phone.parents.homecontactbook.viewinterface.IReplayView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.data.homecontactbook.interactors.HomeContactParentBookUseCase;
import com.telvavex.hbb.data.homecontactbook.interactors.HomeParentDetailUseCase;
import com.telvavex.hbb.data.homecontactbook.interactors.ParentReplayUseCase;
import com.telvavex.hbb.data.homecontactbook.requestentity.SendReplyParams;
import com.telvavex.hbb.data.homecontactbook.responseentity.HomeContactBookStudentEntity;
import com.telvavex.hbb.data.homecontactbook.responseentity.HomeContactParentCardEntity;

import java.util.Calendar;
import java.util.List;

import rx.Observable;

public class HomeContactPresenter
{
    /**
     * Passed unchanged to every use case's execute call; set once in the constructor and never
     * replaced.
     */
    private Observable.Transformer mTransformer;

    public HomeContactPresenter(Observable.Transformer transformer)
    {
        mTransformer = transformer;
    }


    public void getHomeContactBook(Calendar calendar, final IHomeContactCardView iHomeContactBookView)
    {
        // The calendar is reduced to its Date and formatted with the DateUtils pattern
        // DATE_FORMAT5; that string is the only thing the book use case receives.
        String formartToDate = DateUtils.formartToDate(calendar.getTime(), DateUtils.DATE_FORMAT5);
        HomeContactParentBookUseCase homeContactParentBookUseCase = new HomeContactParentBookUseCase(formartToDate);
        homeContactParentBookUseCase.execute(new FeedSubscriber<List<HomeContactParentCardEntity>>()
        {
            @Override
            public void onSuccess(List<HomeContactParentCardEntity> homeContactParentCardEntities)
            {
                // In every callback of this class, the superclass handler runs before the view is
                // told, so whatever it does happens first.
                super.onSuccess(homeContactParentCardEntities);
                iHomeContactBookView.onSuccess(homeContactParentCardEntities);
            }

            @Override
            public void onError(Throwable e)
            {
                super.onError(e);
                iHomeContactBookView.onFail(e);
            }
        }, mTransformer);
    }

    public void getStudentDetailMsg(String studentId, final IHomeDetailView iHomeDetailView)
    {
        HomeParentDetailUseCase homeParentDetailUseCase = new HomeParentDetailUseCase(studentId);
        homeParentDetailUseCase.execute(new FeedSubscriber<HomeContactBookStudentEntity>()
        {
            @Override
            public void onSuccess(HomeContactBookStudentEntity homeContactBookStudentEntity)
            {
                super.onSuccess(homeContactBookStudentEntity);
                iHomeDetailView.onSuccess(homeContactBookStudentEntity);
            }

            @Override
            public void onError(Throwable e)
            {
                super.onError(e);
                iHomeDetailView.onFail(e);
            }
        }, mTransformer);
    }


    /**
     * 家长回复老师
     * @param date 点击该条的日期
     * @param _id 联系本消息id
     * @param content 消息内容
     */
    public void parentReplay(String date,String _id,String content,String user_name,String user_avatar,String teacher_id,final IReplayView replayView){
        // All six reply values are copied into one request object exactly as given, with no
        // checks; date, id and content are described in the Javadoc above.
        SendReplyParams params = new SendReplyParams();
        params.set_id(_id);
        params.setContent(content);
        params.setUser_name(user_name);
        params.setUser_avatar(user_avatar);
        params.setTeacher_id(teacher_id);
        params.setDate(date);
        ParentReplayUseCase parentReplayUseCase = new ParentReplayUseCase(params);
        parentReplayUseCase.execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                super.onSuccess(aBoolean);
                // The view receives true on any success callback, whatever Boolean the use case
                // delivered.
                replayView.onSuccess(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                replayView.onFail(e);
            }
        },mTransformer);
    }
}

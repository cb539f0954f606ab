/*
 * Drives an alert view over push messages: each public method builds a use case against
 * PushMessageRepoImpl and runs it with the Transformer given at construction. loadAllUnreadMessage
 * wraps its query in the view's loading and hideLoading calls, then reports either the collection
 * or a failure. The read-marking and delete calls pass a bare DefaultSubscriber, so their outcome
 * never reaches the view. The view and the transformer stay fixed for the presenter's lifetime.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.presenter;

import com.cmcc.hbb.android.phone.parents.base.MainUI;
import com.cmcc.hbb.android.phone.parents.classmoment.view.IClassGroupAlertView;
import com.telvavex.hbb.data.classmoment.repository.PushMessageRepoImpl;
import com.telvavex.hbb.data.executor.JobExecutor;
import com.telvavex.hbb.domain.DefaultSubscriber;
import com.telvavex.hbb.domain.classmoment.interactors.DeleteOnePushMessageUseCase;
import com.telvavex.hbb.domain.classmoment.interactors.DissmisClassmomentMessage;
import com.telvavex.hbb.domain.classmoment.interactors.QueryPushMessageUseCase;
import com.telvavex.hbb.domain.classmoment.models.PushMessageCollection;
import com.telvavex.hbb.domain.classmoment.repository.PushMessageRepo;

import rx.Observable;

public class ClassGroupAlertPresenter
{

     private final static String TAG = ClassGroupAlertPresenter.class.getSimpleName();
     private IClassGroupAlertView viewinterface;
     /**
      * Used only by loadAllUnreadMessage; the other two methods each build their own
      * PushMessageRepoImpl.
      */
     private PushMessageRepo repo = new PushMessageRepoImpl();
     /**
      * Handed unchanged to every execute call in this class, alongside the subscriber.
      */
     private Observable.Transformer mTransformer;

     public ClassGroupAlertPresenter(IClassGroupAlertView viewinterface,Observable.Transformer mTransformer)
     {
          this.viewinterface = viewinterface;
          this.mTransformer = mTransformer;
     }

     public void loadAllUnreadMessage()
     {
          viewinterface.loading();
          QueryPushMessageUseCase usecase = new QueryPushMessageUseCase(repo,JobExecutor.getInstance(),new MainUI(),1);
          // On error the loading state set above is hidden and the view is told of the failure.
          usecase.execute(new DefaultSubscriber<PushMessageCollection>()
          {
               @Override
               public void onNext(PushMessageCollection collection)
               {
                    // hideLoading runs before onLoadDataSuccess, so the view leaves its loading
                    // state before it renders the collection.
                    super.onNext(collection);
                    viewinterface.hideLoading();
                    viewinterface.onLoadDataSuccess(collection);
               }

               @Override
               public void onError(Throwable e)
               {
                    super.onError(e);
                    viewinterface.hideLoading();
                    viewinterface.onFailedLoadData();
               }
          },mTransformer);


     }

     public void setClassmomentMessageReaded(String id)
     {
          DissmisClassmomentMessage use = new DissmisClassmomentMessage(new PushMessageRepoImpl(), JobExecutor.getInstance(), new MainUI(), id);
          // Fire-and-forget: no DefaultSubscriber callback is overridden, so the view gets neither
          // a result nor an error.
          use.execute(new DefaultSubscriber<Object>(),mTransformer);

     }

     public void deletePushMsgById(String id)
     {
          /**just delete one push msg*/
          DeleteOnePushMessageUseCase ui = new DeleteOnePushMessageUseCase(new PushMessageRepoImpl(),id);
          // As with read-marking, the Integer result is handled only by DefaultSubscriber's own
          // callbacks and is not shown to the view.
          ui.execute(new DefaultSubscriber<Integer>(), mTransformer);
     }




}

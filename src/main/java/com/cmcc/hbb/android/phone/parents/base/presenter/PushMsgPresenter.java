/*
 * Handles incoming push messages. processPushMsg parses the JSON into a PushMsgModel and starts
 * two independent io-thread chains: one trims stored messages for some service types, and the
 * other saves the model, hands it to PushHelper on the main thread and sends a delivery feedback
 * to the push SDK. getGroupPushMsg and deletePushMsg run repository-backed use cases and report to
 * callbacks. mRepo is created only by the one-argument constructor, and processPushMsg and its
 * helpers never read it.
 */
package com.cmcc.hbb.android.phone.parents.base.presenter;

import android.content.Context;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.base.IGroupPushMsgCallback;
import com.cmcc.hbb.android.phone.parents.base.IPushMsgDeleteCallback;
import com.cmcc.hbb.android.phone.parents.base.broadcastreceiver.PushHelper;
import com.igexin.sdk.PushManager;
import com.telvavex.hbb.android.common.utils.JsonParser;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.telvavex.hbb.data.msg.db.PushMsgDBHelper;
import com.telvavex.hbb.data.msg.repository.PushMsgRepo;
import com.telvavex.hbb.data.msg.repository.PushMsgRepoImpl;
import com.telvavex.hbb.data.msgcenter.interactors.GroupPushMsgUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.PushMsgDeleteUseCase;
import com.telvavex.hbb.data.msgcenter.requestentity.GroupPushMsgParam;
import com.telvavex.hbb.data.msgcenter.responseentity.GroupPushMsgEntity;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PushMsgPresenter {
	
	Observable.Transformer mTransformer;
	private PushMsgRepo mRepo;
	
	/**
	 * Leaves mTransformer and mRepo null, which is enough for processPushMsg because it uses
	 * neither.
	 */
	public PushMsgPresenter() {
	}
	
	public PushMsgPresenter(Observable.Transformer transformer) {
		mTransformer = transformer;
		mRepo = new PushMsgRepoImpl();
	}
	
	public void getGroupPushMsg(List<GroupPushMsgParam> params, final IGroupPushMsgCallback callback) {
		GroupPushMsgUseCase useCase = new GroupPushMsgUseCase(mRepo, params);
		useCase.execute(new FeedSubscriber<List<GroupPushMsgEntity>>() {

            @Override
            public void onSuccess(List<GroupPushMsgEntity> groupPushMsgList) {
                super.onSuccess(groupPushMsgList);
                // super.onSuccess runs first, then the list goes to the callback unchanged; this
                // callback is not null-checked.
                callback.onSuccess(groupPushMsgList);
            }
        });
	}
	
	public void deletePushMsg(int id, final IPushMsgDeleteCallback callback) {
		PushMsgDeleteUseCase useCase = new PushMsgDeleteUseCase(mRepo, id);
		useCase.execute(new FeedSubscriber<Boolean>() {
			@Override
			public void onSuccess(Boolean success) {
				super.onSuccess(success);
				
				if (callback == null) return;
				
				// A null Boolean counts as failure, so the callback gets onFailed for both null
				// and false.
				if (success != null && success) {
					callback.onSuccess();
				} else {
					callback.onFailed();
				}
			}
		});
	}
	
	public void processPushMsg(String msgExtend, Context context, String taskid, String messageid) {
		PushMsgModel model;
		
		// A payload that fails to parse is dropped silently, before any database check, trim, save
		// or feedback.
		try {
			model = JsonParser.parse(msgExtend, PushMsgModel.class);
		} catch (Exception e) {
			return;
		}
		
		// Without a DAO session nothing is trimmed or saved and no feedback is sent.
		if (DataDbInit.getInstance().getDaoSession() == null) {
			KLog.d("push", "daoSession NULL");
			return;
		}
		
		trimPushMsg(model);
		savePushMsg(model, context, taskid, messageid);
	}
	
	private void trimPushMsg(PushMsgModel model) {
		// Emits the single model on the io scheduler; the filter lets it through only for service
		// types 7 and 4, and only then are stored messages trimmed by service type, operated_at
		// and operate type.
		Observable.create(new Observable.OnSubscribe<PushMsgModel>() {
			@Override
			public void call(Subscriber<? super PushMsgModel> subscriber) {
				subscriber.onNext(model);
				subscriber.onCompleted();
			}
		}).subscribeOn(Schedulers.io())
				.filter(new Func1<PushMsgModel, Boolean>() {
					@Override
					public Boolean call(PushMsgModel father) {
						return isNeadTrim(father);
					}
				})
				.subscribe(new Action1<PushMsgModel>() {
					@Override
					public void call(PushMsgModel father) {
						int serviceType = father.getService_type();
						int operateType = father.getOperate_type();
						
						PushMsgDBHelper.trimPushMessage(serviceType, father.getOperated_at(), operateType);
					}
				});
	}
	
	private void savePushMsg(PushMsgModel model, Context context, String taskid, String messageid) {
		// Completion still flows on when the filter drops the model, so doOnCompleted runs for
		// every parsed model: for service type 10 nothing is saved, yet PushHelper and the
		// feedback still fire.
		Observable.create(new Observable.OnSubscribe<PushMsgModel>() {
			@Override
			public void call(Subscriber<? super PushMsgModel> subscriber) {
				subscriber.onNext(model);
				subscriber.onCompleted();
			}
		}).subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.filter(new Func1<PushMsgModel, Boolean>() {
					@Override
					public Boolean call(PushMsgModel father) {
						return isNeadSave(father);
					}
				})
				.doOnNext(new Action1<PushMsgModel>() {
					@Override
					public void call(PushMsgModel father) {
						// service_type 为 20 的消息不保存
						if (father.getService_type() != 20) {
							PushMsgDBHelper.savePushMsgData(father);
						}
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.doOnCompleted(new Action0() {
					@Override
					public void call() {
						// Runs on the main thread because of the preceding observeOn, after the
						// io-side save has finished.
						PushHelper.create(context, model).dealPushMessage();
						// Example: service type 3 with operate type 2 gives 90000 + 30 + 2 =
						// 90032; an operate type of 10 or more carries into the tens digit.
						int actionId = 90000 + model.getService_type() * 10 + model.getOperate_type();
						PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, actionId);
					}
				})
				.subscribe();
	}
	
	private boolean isNeadTrim(PushMsgModel father) {
		int serviceType = father.getService_type();
		int operateType = father.getOperate_type();
		
		return (serviceType == 7
				|| serviceType == 4);
	}
	
	/**
	 * Keeps every message except service type 10, and service type 11 with operate type 3; service
	 * type 20 passes here but is skipped by the doOnNext in savePushMsg.
	 */
	private boolean isNeadSave(PushMsgModel father) {
		int serviceType = father.getService_type();
		int operateType = father.getOperate_type();
		
		if (serviceType == 10) {
			return false;
		}
		
		if (serviceType == 11
				&& operateType == 3) {
			return false;
		}
		
		return true;
	}
}

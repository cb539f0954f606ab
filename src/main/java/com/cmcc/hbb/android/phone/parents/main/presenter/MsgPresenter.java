/*
 * Runs message use cases over one PushMsgRepoImpl with the transformer given at construction.
 * Messages are picked by a service type plus a varargs list of operate types, which every method
 * hands to its use case unchanged. getAllMsgByServiceTypeOperateTypes returns the matching
 * messages. The three write operations (mark all read, mark one read, delete one) report only
 * success or failure through OptSubscriber.
 */
package com.cmcc.hbb.android.phone.parents.main.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.ICenterMsgCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IMsgOptCallback;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.telvavex.hbb.data.msg.interactors.DelMsgByIdUseCase;
import com.telvavex.hbb.data.msg.interactors.GetAllMsgUseCase;
import com.telvavex.hbb.data.msg.interactors.ReadedCenterMsgUseCase;
import com.telvavex.hbb.data.msg.interactors.ReadedMsgByIdUseCase;
import com.telvavex.hbb.data.msg.repository.PushMsgRepo;
import com.telvavex.hbb.data.msg.repository.PushMsgRepoImpl;

import java.util.List;

import rx.Observable;

/**
 * Pushed messages kept on the phone, by service type and operate types: list them, mark them read,
 * delete one. A callback may be null when the caller does not wait for the result.
 */
public class MsgPresenter {

    private final PushMsgRepo mRepo;
    private final Observable.Transformer mTransformer;

    public MsgPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
        mRepo = new PushMsgRepoImpl();
    }

    /**
     * Unlike in the write operations, the callback here is called without a null check, so it must
     * be given. The operate types come last as varargs; passing none gives the use case an empty
     * array.
     */
    public void getAllMsgByServiceTypeOperateTypes(int serviceType, final ICenterMsgCallback callback,
            int... operateTypes) {
        new GetAllMsgUseCase(mRepo, serviceType, operateTypes).execute(new FeedSubscriber<List<PushMsgModel>>() {
            @Override
            public void onSuccess(List<PushMsgModel> list) {
                // A null or empty list from a successful read becomes onEmpty, so the callback's
                // onSuccess always gets at least one message.
                if (list == null || list.isEmpty()) {
                    callback.onEmpty();
                } else {
                    callback.onSuccess(list);
                }
            }

            @Override
            public void onEmpty() {
                callback.onEmpty();
            }

            @Override
            public void onFailed(Throwable error) {
                callback.onFailed(error);
            }
        }, mTransformer);
    }

    /**
     * Marks every message of this service type and these operate types as read.
     */
    public void setAllReadedByServiceTypeOprateTypes(int serviceType, IMsgOptCallback callback,
            int... operateTypes) {
        new ReadedCenterMsgUseCase(mRepo, serviceType, operateTypes).execute(new OptSubscriber(callback), mTransformer);
    }

    /**
     * itemId picks the message; the type arguments are passed to the use case as well.
     */
    public void setReadedByItemId(String itemId, int serviceType, IMsgOptCallback callback, int... operateTypes) {
        new ReadedMsgByIdUseCase(mRepo, itemId, serviceType, operateTypes).execute(new OptSubscriber(callback), mTransformer);
    }

    public void delMsgItemById(String itemId, int serviceType, IMsgOptCallback callback, int... operateTypes) {
        new DelMsgByIdUseCase(mRepo, itemId, serviceType, operateTypes).execute(new OptSubscriber(callback), mTransformer);
    }

    /**
     * A null callback means the caller does not wait for the result, so every branch checks it
     * first.
     */
    private static class OptSubscriber extends FeedSubscriber<Object> {
        private final IMsgOptCallback mCallback;

        OptSubscriber(IMsgOptCallback callback) {
            mCallback = callback;
        }

        @Override
        public void onSuccess(Object o) {
            if (mCallback != null) {
                mCallback.onSuccess();
            }
        }

        /**
         * An empty completion is reported as success.
         */
        @Override
        public void onEmpty() {
            if (mCallback != null) {
                mCallback.onSuccess();
            }
        }

        /**
         * The error itself is not forwarded, because IMsgOptCallback.onFailed takes no argument.
         */
        @Override
        public void onFailed(Throwable error) {
            if (mCallback != null) {
                mCallback.onFailed();
            }
        }
    }
}

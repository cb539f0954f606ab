/*
 * Base for use cases that run an Observable off the main thread. A subclass supplies
 * buildUseCaseObservable(). execute() subscribes to it on the io scheduler and delivers results on
 * the Android main thread, and unsubscribe() cancels the stored Subscription. The DATA_FROM
 * constants are source modes that subclasses can branch on.
 */
package com.cmcc.hbb.android.phone.common_data.interactors;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

public abstract class BaseUseCase {

    /** 只从本地获取 */
    public static final int DATA_FROM_LOCAL = 0x01;

    /** 只从网络获取 */
    public static final int DATA_FROM_NET = 0x02;

    /** 本地和网络都一定要调用 */
    public static final int DATA_FROM_LOCAL_NET = 0x03;

    /** 先从网络获取，再从本地获取 */
    public static final int DATA_FROM_NET_LOCAL = 0x04;

    /** 本地或者网络都行 */
    public static final int DATA_FROM_LOCAL_OR_NET = 0x05;

    /**
     * Starts as a non-null empty Subscription, so calling unsubscribe() before any execute() does
     * not throw.
     */
    protected Subscription subscription = Subscriptions.empty();
    protected Subscriber subscriber;

    protected BaseUseCase() {

    }

    protected abstract Observable buildUseCaseObservable();

    public void execute(Subscriber useCaseSubscriber) {
        this.subscriber = useCaseSubscriber;
        // Each call replaces the stored subscription, so unsubscribe() cancels only the latest
        // run.
        this.subscription = this.buildUseCaseObservable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(useCaseSubscriber);
    }

    public void execute(Subscriber useCaseSubscriber, Observable.Transformer transformer) {
        this.subscriber = useCaseSubscriber;
        if(transformer != null) {
            // compose() comes before observeOn, so the transformer's operators run on the io side
            // of the thread switch unless they change schedulers themselves. A null transformer
            // behaves like execute(Subscriber).
            this.subscription = this.buildUseCaseObservable().compose(transformer)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(useCaseSubscriber);
        } else {
            this.subscription = this.buildUseCaseObservable().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(useCaseSubscriber);
        }
    }

    public void unsubscribe() {
        if(!this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
    }
}

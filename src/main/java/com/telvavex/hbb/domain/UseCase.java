/*
 * Shared base for the interactors. A subclass supplies the Observable, and execute subscribes the
 * caller's Subscriber to it with scheduling applied. It keeps the returned Subscription so that
 * unsubscribe can end the work later.
 */
package com.telvavex.hbb.domain;

import com.telvavex.hbb.domain.executor.PostExecutionThread;
import com.telvavex.hbb.domain.executor.ThreadExecutor;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * A unit of work of the domain: builds its Observable, runs it on the thread executor (or the io
 * scheduler when none is given) and delivers results on the post execution thread (or the main
 * thread).
 */
public abstract class UseCase {

    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;

    /**
     * Starts as an empty subscription so that unsubscribe never meets null before the first
     * execute.
     */
    private Subscription subscription = Subscriptions.empty();
    /**
     * Holds the subscriber passed to the latest execute; subclasses can read it.
     */
    protected Subscriber subscriber;

    /**
     * Null executors make execute fall back to the io scheduler for work and the Android main
     * thread for delivery.
     */
    protected UseCase() {
        this(null, null);
    }

    protected UseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    protected abstract Observable buildUseCaseObservable();

    @SuppressWarnings("unchecked")
    public void execute(Subscriber useCaseSubscriber) {
        execute(useCaseSubscriber, null);
    }

    @SuppressWarnings("unchecked")
    public void execute(Subscriber useCaseSubscriber, Observable.Transformer transformer) {
        // Each call replaces subscriber and subscription, so unsubscribe only ends the work
        // started by the most recent execute.
        this.subscriber = useCaseSubscriber;
        Observable observable = buildUseCaseObservable();
        // The transformer is composed before subscribeOn and observeOn, so its output still
        // reaches the subscriber on the delivery thread.
        if (transformer != null) {
            observable = observable.compose(transformer);
        }
        this.subscription = observable
                .subscribeOn(threadExecutor != null ? Schedulers.from(threadExecutor) : Schedulers.io())
                .observeOn(postExecutionThread != null ? postExecutionThread.getScheduler()
                        : AndroidSchedulers.mainThread())
                .subscribe(useCaseSubscriber);
    }

    public void unsubscribe() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}

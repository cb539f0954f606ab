/*
 * Gives rx.Subscriber empty bodies for all three callbacks, so an error passed to onError is
 * dropped unless a subclass overrides it.
 */
package com.telvavex.hbb.domain;

/**
 * Subscriber that ignores every event; subclasses override the ones they need.
 */
public class DefaultSubscriber<T> extends rx.Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(T t) {
    }
}

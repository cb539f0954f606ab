/*
 * Turns an rx Subscriber into three overridable hooks: each emitted item goes to onSuccess, and an
 * error goes to onEmpty or onFailed depending on its type. Every hook does nothing by default.
 */
package com.cmcc.hbb.android.phone.common_data;

import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.google.gson.JsonSyntaxException;

import org.json.JSONException;

import rx.Subscriber;

public abstract class FeedSubscriber<T> extends Subscriber<T> {

    /**
     * Completion calls no hook, so a stream that finishes without items triggers none of the
     * callbacks.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Parse failures are reported as empty data, not as errors, so onFailed never sees
        // malformed responses.
        if (e instanceof EmptyException || e instanceof JSONException || e instanceof JsonSyntaxException) {
            onEmpty();
        } else {
            onFailed(e);
        }


    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }


    public void onFailed(Throwable error) {

    }

    public void onEmpty() {

    }

    public void onSuccess(T t) {

    }
}

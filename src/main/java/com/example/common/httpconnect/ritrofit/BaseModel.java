/*
 * Sends one Retrofit observable to a ProgressSubscriber with fixed threading and lifecycle
 * binding.
 */
package com.example.common.httpconnect.ritrofit;

import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the request models. connetModel runs a Retrofit call on the io scheduler, delivers the
 * answer on the main thread, and ties it to the screen's lifecycle so that an answer arriving after
 * the screen is gone is dropped.
 */
public class BaseModel {

    protected LifecycleProvider provider;

    public BaseModel(LifecycleProvider provider) {
        this.provider = provider;
    }

    /**
     * The cast is needed because provider is a raw LifecycleProvider; bindToLifecycle ends the
     * stream with onComplete at the matching event, so the subscriber's onComplete dismisses its
     * dialog and onSuccess is not called.
     */
    @SuppressWarnings("unchecked")
    public <T> void connetModel(Observable<T> observable, ProgressSubscriber<T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose((ObservableTransformer<T, T>) provider.bindToLifecycle())
                .subscribe(subscriber);
    }
}

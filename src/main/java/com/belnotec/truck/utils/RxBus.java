/*
 * One lazily created bus serves the whole process: send feeds objects into a single shared
 * subject, and toObservable returns that same subject, so senders and subscribers meet only
 * through it.
 */
package com.belnotec.truck.utils;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Objects sent from any thread reach every current subscriber; nothing is replayed to later ones.
 */
public class RxBus {

    private static volatile RxBus sInstance;

    /**
     * Serializing the subject lets onNext be called from several threads at once.
     */
    private final Subject<Object, Object> mBus =
            new SerializedSubject<Object, Object>(PublishSubject.create());

    private RxBus() {
    }

    public static RxBus getInstance() {
        if (sInstance == null) {
            synchronized (RxBus.class) {
                if (sInstance == null) {
                    sInstance = new RxBus();
                }
            }
        }
        return sInstance;
    }

    public void send(Object event) {
        mBus.onNext(event);
    }

    public Observable<Object> toObservable() {
        return mBus;
    }
}

package com.belnotec.truck.base;

import rx.subscriptions.CompositeSubscription;

/**
 * Presenter base: holds the view it works for and the subscriptions it starts for that view.
 */
public class BasePresent<V> {

    protected V mCurrentView;
    protected CompositeSubscription mCompositeSubscription;

    @SuppressWarnings("unchecked")
    void attachView(Object view) {
        mCurrentView = (V) view;
        mCompositeSubscription = new CompositeSubscription();
    }

    void detachView() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }
}

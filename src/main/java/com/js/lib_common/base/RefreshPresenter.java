/*
 * Presenter base whose refresh subscribes to the subclass-built Observable for a direction and
 * hands the resulting subscription to addLifeCircle; it reports itself as not pullable.
 */
package com.js.lib_common.base;

import com.js.lib_common.refresh.IRefresh;

import io.reactivex.Observable;

public abstract class RefreshPresenter<V> extends BasePresenter<V> implements IRefresh {

    public RefreshPresenter(V view) {
        super(view);
    }

    @Override
    public void onRefresh(int direction) {
        Observable<?> observable = getRefreshObservable(direction);
        addLifeCircle(observable.subscribe());
    }

    @Override
    public boolean isPullAble() {
        return false;
    }

    protected abstract Observable<?> getRefreshObservable(int direction);
}

/*
 * Presenter base that holds its view only through a WeakReference and collects RxJava disposables
 * so that detach can cancel them together. getView wraps the possibly cleared reference in an
 * Optional. getActivity and getContext unwrap it for an Activity or Fragment view, and getContext
 * falls back to the application.
 */
package com.js.lib_common.base;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.js.lib_common.tools.Optional;
import com.js.lib_common.util.AppGlobals;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<V> implements IPresenter<V> {

    private WeakReference<V> mView;

    private CompositeDisposable mDisposables = new CompositeDisposable();

    public BasePresenter(V mView) {
        this.mView = new WeakReference<>(mView);
    }

    protected void addLifeCircle(Disposable disposable) {
        // Every added subscription is disposed by detach. A CompositeDisposable stays usable after
        // clear, so later additions still work.
        mDisposables.add(disposable);
    }

    @Override
    public void detach() {
        mDisposables.clear();
    }

    @Override
    public Optional<V> getView() {
        return Optional.ofNullable(mView.get());
    }

    public Activity getActivity() {
        if (getView().isPresent()) {
            if (getView().get() instanceof Activity) {
                return (Activity) this.getView().get();
            }
            if (getView().get() instanceof Fragment) {
                return ((Fragment) this.getView().get()).getActivity();
            }

        }
        return null;
    }

    public Context getContext() {
        if (getView().isPresent()) {
            if (getView().get() instanceof Activity) {
                return (Activity) this.getView().get();
            }
            if (getView().get() instanceof Fragment) {
                // A fragment view yields its host activity, which is null while the fragment is
                // detached. That null is returned as is, without the application fallback.
                return ((Fragment) this.getView().get()).getActivity();
            }

        }
        return AppGlobals.getApplication();
    }


}

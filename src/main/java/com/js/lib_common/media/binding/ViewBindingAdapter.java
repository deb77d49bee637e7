/*
 * Data binding adapters for background, selected state and throttled clicks. Both click adapters
 * send view clicks through RxBinding and pass them to the listener on the main thread.
 */
package com.js.lib_common.media.binding;

import android.view.View;

import androidx.databinding.BindingAdapter;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ViewBindingAdapter {
    @BindingAdapter("bindBackground")
    public static void bindBackground(View v, int resid){
        v.setBackgroundResource(resid);
    }

    @BindingAdapter("selected")
    public static void setSelected(View v, boolean val){
        v.setSelected(val);
    }


    /**
     * With the default requireAll, this adapter applies only when both android:onClick and need
     * are set on the view.
     */
    @BindingAdapter({"android:onClick","need"})
    public static void onClick(final View view, final View.OnClickListener onClickListener,boolean need){
        RxView.clicks(view)
                .throttleFirst(500,TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if(onClickListener!=null)
                            onClickListener.onClick(view);
                    }
                })
                .subscribe();
    }

    /**
     * Handles clicks with the same throttling as the two-attribute adapter, but is bound through
     * the single onFirstClick attribute.
     */
    @BindingAdapter("onFirstClick")
    public static void onClick(final View view,final View.OnClickListener onclickListener){
        RxView.clicks(view)
                .throttleFirst(500,TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if(onclickListener!=null)
                            onclickListener.onClick(view);
                    }
                })
                .subscribe();

    }

}

/*
 * Base RxJava consumer: when an emitted value is a failed BaseEntity with an invalid token and
 * exactly a fixed message string, it sends the no-login local broadcast and shows that message as
 * a toast; any other value does nothing.
 */
package com.js.lib_cache.config;

import android.widget.Toast;

import com.js.lib_cache.entity.BaseEntity;
import com.js.lib_cache.util.AppGlobals;

import io.reactivex.functions.Consumer;

public abstract class BaseConsumer<T> implements Consumer<T> {
    @Override
    public void accept(T t) throws Exception {
        if (t instanceof BaseEntity){
            BaseEntity baseEntity = (BaseEntity) t;
            if ( !baseEntity.isSuccess()){
                if (baseEntity.isTokenInvalid()){
                    if ("账号未登录".equals(baseEntity.msg)){
                        BroadcastPools.sendNoLogin(AppGlobals.getApplication());
                        // The application context is used here, so no Activity is needed to show
                        // the toast.
                        Toast.makeText(AppGlobals.getApplication(), baseEntity.msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }
}

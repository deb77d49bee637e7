package com.js.lib_cache.util;

import android.annotation.SuppressLint;
import android.app.Application;

import java.lang.reflect.Method;

/**
 * The process's Application, for code that has no Context at hand. Nothing hands it in, so it is
 * asked of the framework's ActivityThread.
 */
public class AppGlobals {

    @SuppressLint("PrivateApi")
    public static Application getApplication() {
        try {
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("currentApplication");
            return (Application) method.invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no Application", e);
        }
    }
}

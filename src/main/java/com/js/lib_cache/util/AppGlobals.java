package com.js.lib_cache.util;

import android.annotation.SuppressLint;
import android.app.Application;

import java.lang.reflect.Method;

/**
 * The process's Application, for code that has no Context at hand. Nothing hands it in, so it is
 * found through the framework's ActivityThread the first time it is asked for.
 */
public class AppGlobals {

    private static Application sApplication;

    @SuppressLint("PrivateApi")
    public static Application getApplication() {
        if (sApplication == null) {
            try {
                Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("currentApplication");
                sApplication = (Application) method.invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("no Application", e);
            }
        }
        return sApplication;
    }
}

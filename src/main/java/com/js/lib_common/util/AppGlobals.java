package com.js.lib_common.util;

import android.app.Application;

/** The same Application as com.js.lib_cache.util.AppGlobals, which finds it. */
public class AppGlobals {

    public static Application getApplication() {
        return com.js.lib_cache.util.AppGlobals.getApplication();
    }
}

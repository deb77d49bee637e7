package com.js.lib_cache;

import android.os.Looper;

import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.js.lib_cache.config.CommonData;
import com.js.lib_cache.model.User;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import cn.privovan.backend.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The setting for tests: one backend replacement on loopback per test JVM, named by CommonData.HOST
 * before the first request (ERetrofit builds its clients from HOST once, at first use).
 */
public final class TestBackend {

    private static BackendServer server;

    public static synchronized BackendServer start() throws IOException {
        if (server == null) {
            server = BackendServer.start(0);
            XLog.init(LogLevel.ALL);
        }
        CommonData.HOST = server.baseUrl();
        return server;
    }

    /** Where the replacement keeps uploaded bytes. */
    public static String objectUrl(String name) {
        return server.baseUrl().replace("/admin-api/", "/upload/") + name;
    }

    /** A signed-in user holding a token of the seed (or any other token). */
    public static User user(String token) {
        User user = new User();
        user.setAccessToken(token);
        return user;
    }

    /** Runs the main looper (broadcasts, toasts, Rx answers) until the condition holds, for up to 30 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}

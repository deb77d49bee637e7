package cn.privovan.launcher;

import cn.privovan.backend.BackendServer;

import com.js.lib_cache.config.CommonData;

/** Starts the backend replacement on 127.0.0.1 and points the app at it (the setting for this machine). */
final class Backend {

    private static BackendServer server;

    static void start() throws Exception {
        server = BackendServer.start(0);
        point();
        System.out.println("backend replacement: " + server.baseUrl());
    }

    /** Points the app at it again (the app's start sets its own host). */
    static void point() {
        CommonData.HOST = server.baseUrl();
    }

    static void stop() {
        if (server != null) {
            server.stop();
        }
    }
}

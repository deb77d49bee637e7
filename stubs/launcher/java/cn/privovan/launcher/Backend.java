package cn.privovan.launcher;

/** Starts the backend replacement on 127.0.0.1 and points the app at it (the setting for this machine). */
final class Backend {

    private static Object server;

    static void start() throws Exception {
        Class<?> type = Class.forName("cn.privovan.backend.BackendServer");
        server = type.getMethod("start", int.class).invoke(null, 0);
        String url = (String) type.getMethod("baseUrl").invoke(server);
        Class.forName("com.js.lib_cache.config.CommonData").getField("HOST").set(null, url);
        System.out.println("backend replacement: " + url);
    }

    static void stop() throws Exception {
        if (server != null) {
            server.getClass().getMethod("stop").invoke(server);
        }
    }
}

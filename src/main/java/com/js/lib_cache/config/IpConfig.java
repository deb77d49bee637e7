package com.js.lib_cache.config;

import okhttp3.HttpUrl;

/**
 * Host and port of the backend, read from CommonData.HOST, so that one setting points every
 * request and every relative picture URL at the same server.
 */
public class IpConfig {

    private static HttpUrl host() {
        return CommonData.HOST == null ? null : HttpUrl.parse(CommonData.HOST);
    }

    public static String getIp() {
        HttpUrl url = host();
        return url == null ? "" : url.host();
    }

    public static int getPort() {
        HttpUrl url = host();
        return url == null ? 80 : url.port();
    }

    /** Prefix for relative picture and video paths: the server root, ending with "/". */
    public static String getVideoHost() {
        HttpUrl url = host();
        return url == null ? "" : url.resolve("/").toString();
    }

    /** Query appended to a picture URL to ask for a scaled copy; WIDTH and HEIGHT are replaced. */
    public static String getPicScaleParam() {
        return "?width=WIDTH&height=HEIGHT";
    }
}

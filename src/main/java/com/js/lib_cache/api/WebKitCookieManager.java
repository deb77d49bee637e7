/*
 * Serves as OkHttp's cookie jar. Each response cookie is written into the WebView CookieManager
 * under the request URL. For each request, the Cookie header that CookieManager builds for that
 * URL is parsed back into cookies.
 */
package com.js.lib_cache.api;

import android.webkit.CookieManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps OkHttp's cookies in the WebView's CookieManager, so web pages and API calls share them.
 */
public enum WebKitCookieManager implements CookieJar {
    INSTANCE;

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        CookieManager manager = CookieManager.getInstance();
        for (Cookie cookie : cookies) {
            manager.setCookie(url.toString(), cookie.toString());
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        String header = CookieManager.getInstance().getCookie(url.toString());
        if (header != null) {
            for (String part : header.split(";")) {
                // The header holds only name=value pairs, so parsed cookies carry none of the
                // original attributes. parse returns null for a malformed part, which is skipped.
                Cookie cookie = Cookie.parse(url, part.trim());
                if (cookie != null) {
                    cookies.add(cookie);
                }
            }
        }
        return cookies;
    }
}

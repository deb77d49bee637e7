/*
 * Declares an empty Retrofit service interface, so proxies built from it expose no calls.
 */
package com.js.lib_cache.api;

public interface CommonApi {
}

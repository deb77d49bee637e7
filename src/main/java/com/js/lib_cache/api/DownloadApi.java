/*
 * Declares two streaming GET downloads to caller-supplied URLs; the second also sends a RANGE
 * header so a transfer can begin partway.
 */
package com.js.lib_cache.api;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

public interface DownloadApi {
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);

    @Streaming
    @GET
    Observable<ResponseBody> download(@Header("RANGE") String start, @Url String url);

}

/*
 * Declares two multipart upload calls that return RxJava Observables of PicUpBack. The first posts
 * a file part to a fixed relative path. The second posts to a caller-given URL and adds a fileType
 * part.
 */
package com.js.lib_cache.api;

import com.js.lib_cache.entity.PicUpBack;

import io.reactivex.Observable;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

import okhttp3.MultipartBody;

public interface BaseApi {
	@Multipart
	@POST("system/user/profile/update-avatar")
	Observable<PicUpBack> upPic(@Part MultipartBody.Part file);
	@Multipart
	@POST
	Observable<PicUpBack> upPhoto(@Url String url, @Part("fileType") int fileType,
			@Part MultipartBody.Part file);
}

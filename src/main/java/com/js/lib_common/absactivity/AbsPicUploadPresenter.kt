/*
 * Uploads a local image file as a multipart "file" part and hands the server's returned data to
 * the view. Uri-based calls go through Api.getBase().upPic, and path-based calls go through
 * Api.getYing().uploadAvatar. Both skip the request silently when the file does not exist. Each
 * request is registered with addLifeCircle and observed on the main thread. Server messages and
 * errors are shown as toasts, and the returned data goes to onPicSuccess together with the
 * caller's type tag.
 */
package com.js.lib_common.absactivity

import android.net.Uri
import android.text.TextUtils
import com.js.lib_cache.api.Api
import com.js.lib_cache.entity.PicUpBack
import com.js.lib_common.base.BasePresenter
import com.js.lib_common.tools.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.net.URI
import java.net.URISyntaxException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * description: 上传图片抽象基类
 */
open class AbsPicUploadPresenter<V : AbsPicUploadActivity<*>> constructor(view: V) : BasePresenter<V>(view) {

    @Throws(URISyntaxException::class)
    open fun uploadPic(headPic: Uri) {
        // Defaults the type tag to 0, which onPicSuccess receives unchanged.
        uploadPic(headPic, 0)
    }

    @Throws(URISyntaxException::class)
    open fun uploadPic(headPic: Uri, type: Int) {
        // URI(...) throws URISyntaxException on a malformed string, and File(URI) accepts only an
        // absolute file: URI, so a content: Uri throws IllegalArgumentException here.
        val file = File(URI(headPic.toString()))
        if (file.exists()) {
            val requestFile = file.asRequestBody(("multipart/form-data").toMediaTypeOrNull())
            val avatarBody = MultipartBody.Part.createFormData("file", file.name, requestFile)
            addLifeCircle(
                Api.getBase().upPic(avatarBody)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        if (!TextUtils.isEmpty(it.msg)) {
                            ToastUtils.show(it.msg)
                        }
                        // In this path success is judged only by non-empty data, and the response
                        // code is not checked.
                        if (!TextUtils.isEmpty(it.data)) {
                            view.get()?.onPicSuccess(it.data, type)
                        }
                    }
                    .subscribe({}, { ToastUtils.show(it.message) })
            )
        }
    }

    open fun uploadPic(headPic: String, type: Int) {
        val file = File(headPic)
        if (file.exists()) {
            file.setReadable(true)
            /** 创建RequestBody，用于封装构建RequestBody  */
            val requestFile = file.asRequestBody(("multipart/form-data").toMediaTypeOrNull())
            /** 把requestBody封装为表单的一个Part  */
            val avatarBody = MultipartBody.Part.createFormData("file", file.name, requestFile)
        addLifeCircle(
            Api.getYing()
                .uploadAvatar(avatarBody)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    ToastUtils.show(it.msg)
                    // Unlike the Uri path, this one notifies only when the code is "0" and the
                    // view is still present.
                    if (view.isPresent && "0" == it.code) {
                        view.get()?.onPicSuccess(it.data, type)
                    }
                }
                .subscribe({}, { ToastUtils.show(it.message) })
            )
        }
    }
}

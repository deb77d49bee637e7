/*
 * Forwards to ChooseFileUtil.getPath, so gallery Uris get the same lookup and the same cache-copy
 * fallback.
 */
package com.js.lib_common.tools;

import android.content.Context;
import android.net.Uri;

/**
 * 相册返回的图片/视频 Uri 转本地路径
 */
public class UriUtil {
    public static String getPath(Context context, Uri uri) {
        return ChooseFileUtil.getPath(context, uri);
    }
}

/*
 * Callback delivering a loaded bitmap together with its width and height.
 */
package com.js.lib_common.img;

import android.graphics.Bitmap;

public interface IMGLoadCallBack {

    void onImgParamBack(Bitmap bitmap, int bmpWidth, int bmpHeight);

}

/*
 * Loads images into ImageViews through Glide using the application context, and clears Glide's
 * caches. Relative paths get the video host from IpConfig prefixed; one loadImage variant appends
 * a size-scaling suffix instead. Every ImageView load scales fit-center and bypasses the disk
 * cache.
 */
package com.js.lib_common.tools;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elvishew.xlog.XLog;
import com.js.lib_cache.config.IpConfig;
import com.js.lib_common.R;
import com.js.lib_common.img.IMGLoadCallBack;
import com.js.lib_common.util.AppGlobals;

public class GlideUtils {

  public static final String TAG = "GlideUtils";

  /**
   * 加载图片，公共接口
   * @param pic_url 图片路径
   * @param imgView imgView
   */
  public static void loadPic(String pic_url, ImageView imgView) {

    // An empty path resolves to "", which loadImage ignores, so nothing is requested.
    pic_url = getImgUrl(pic_url);
    loadImage(pic_url, imgView);
  }

  public static String getImgUrl(String pic_url){
    if (TextUtils.isEmpty(pic_url))
      return "";
    String url = IpConfig.getVideoHost();

    // Paths without an http or https scheme get the host prefixed with no separator added, e.g.
    // "img/a.jpg" becomes host + "img/a.jpg".
    if (!pic_url.startsWith("http://") && !pic_url.startsWith("https://")) {
      pic_url = url + pic_url;
    }
    return pic_url;
  }


  public static void loadImage(String pic_url, ImageView imgView) {
    if (TextUtils.isEmpty(pic_url))
      return;
    Glide.with(AppGlobals.getApplication())
        .asBitmap()
        .load(pic_url)
        .fitCenter()
        .placeholder(R.drawable.bg_place_holder_img)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(imgView);

  }

  public static void loadImage(String pic_url, int imgWidth, int imgHeight, ImageView imgView) {
    if (TextUtils.isEmpty(pic_url))
      return;
    // Only zero falls back to 800; negative sizes pass through unchanged.
    if (imgWidth == 0){
      imgWidth = 800;
    }

    if (imgHeight == 0){
      imgHeight = 800;
    }


    // The IpConfig template's WIDTH and HEIGHT placeholders are filled, e.g. sizes 0 and 400
    // become 800 and 400, and the result is appended verbatim; pic_url is not run through
    // getImgUrl here.
    String widthandHeight = IpConfig.getPicScaleParam().replace("WIDTH", String.valueOf(imgWidth)).replace("HEIGHT", String.valueOf(imgHeight));
    pic_url += widthandHeight;

    Glide.with(AppGlobals.getApplication())
        .asBitmap()
        .load(pic_url)
        .fitCenter()
        .placeholder(R.drawable.bg_place_holder_img)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(imgView);
  }

  public static void loadImage(String pic_url, ImageView imgView, boolean animate) {

    if (TextUtils.isEmpty(pic_url))
      return;
    RequestBuilder<Bitmap> builder = Glide.with(AppGlobals.getApplication())
        .asBitmap()
        .load(pic_url)
        .fitCenter();

    // With animate, the current drawable serves as placeholder so the old picture stays until the
    // new one loads; without it, no placeholder is set.
    if (animate) {
      if (imgView.getDrawable() != null) {
        builder.placeholder(imgView.getDrawable());
      } else {
        builder.placeholder(R.drawable.bg_place_holder_img);
      }
    }

    builder.diskCacheStrategy(DiskCacheStrategy.NONE).into(imgView);
  }

  public static void loadImageWidthHeight(String pic_url, IMGLoadCallBack imgLoadCallBack) {
    // Loads only to read the decoded size, with a 60-second timeout; the callback runs only on
    // success, with null as its first argument.
    Glide.with(AppGlobals.getApplication())
            .asBitmap()
            .load(pic_url)
            .timeout(1000*60)
            .into(new SimpleTarget<Bitmap>() // asBitmap 这里要改成Bitmap
            {
              @Override
              public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                XLog.tag(TAG).i("bitmap width:" + bitmap.getWidth() + " bitmap height:" + bitmap.getHeight());
                imgLoadCallBack.onImgParamBack(null,bitmap.getWidth(),bitmap.getHeight());
              }
            });
  }

  public static void clear(ImageView iv){
    Glide.with(AppGlobals.getApplication()).clear(iv);
  }
  public static void clearMemory(){
    Glide.get(AppGlobals.getApplication()).clearMemory();
  }

}

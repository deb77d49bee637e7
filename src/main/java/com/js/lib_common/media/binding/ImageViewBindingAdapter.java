/*
 * Data binding adapters that set an ImageView's image from a resource id or from a URI given as a
 * String or a Uri.
 */
package com.js.lib_common.media.binding;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

public class ImageViewBindingAdapter {

    @BindingAdapter("bindSrc")
    public static void bindSrc(ImageView imageView,int src){
        imageView.setImageResource(src);
    }

    @BindingAdapter("url")
    public static void setUrl(ImageView imageview , String url){
        // A null or empty string leaves the current image unchanged; otherwise the string is
        // parsed and shown.
        if(!TextUtils.isEmpty(url)){
            Uri uri = Uri.parse(url);
            if(uri!=null){
                imageview.setImageURI(uri);
            }
        }

    }

    /**
     * Shares the "url" attribute with the String overload; data binding picks the one whose
     * parameter type matches the bound expression.
     */
    @BindingAdapter("url")
    public static void setUrl(ImageView imageview , Uri uri){
            if(uri!=null){
                imageview.setImageURI(uri);
            }
    }

}

/*
 * Data binding adapters for TextView text and the top drawable, plus a plain lookup for display
 * strings. Text is looked up by key first in the static mLangInfo map and, if that gives nothing,
 * in the app string resource with the same name. setText and getDisplayText share this two-step
 * lookup.
 */
package com.js.lib_common.media.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.js.lib_cache.entity.BaseEntity;

import java.util.HashMap;
import java.util.Map;

public class TextViewBindingAdapter {
    /**
     * Static and shared across all calls; it is read only through getLangValue.
     */
    private static Map<String,String> mLangInfo = new HashMap<>();
    private final static String KEY_DISPLAY_INFO_VERSION = "display_info_version";
    private final static String KEY_DISPLAY_INFO_CONTENT = "display_info_content";


    @BindingAdapter("text")
    public static void setText(TextView view, String key){
        Context context = view.getContext();
        String localStr = getLangValue(key);
        if(TextUtils.isEmpty(localStr)){
            try{
                // getIdentifier returns 0 for an unknown name, getString(0) then throws, and the
                // empty catch leaves localStr as "".
                localStr = context.getString(context.getResources().getIdentifier(key, "string", context.getPackageName()));
            }catch (Exception e){

            }
        }
        // When neither source has a value, the view keeps the text it already had.
        if(!TextUtils.isEmpty(localStr)) {
            view.setText(localStr);
        }
    }

    @BindingAdapter("drawableTop")
    public static void setDrawableTop(TextView view,int drawableRes){
        Context context = view.getContext();
        Drawable drawable  = null;
        // A zero id clears the top drawable. Otherwise the bounds are set to the intrinsic size,
        // which setCompoundDrawables needs in order to draw it.
        if(drawableRes!=0){
            drawable = context.getResources().getDrawable(drawableRes);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        view.setCompoundDrawables(null, drawable, null, null);
    }


    public static String getDisplayText(Context context,String name){
        String localStr = getLangValue(name);
        if(TextUtils.isEmpty(localStr)){
            try{
                localStr = context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
            }catch (Exception e){

            }
        }
        // Returns "" when neither the map nor a resource has the name.
        return localStr;
    }

    private static String getLangValue(String key){
        // Turns both a missing key and an empty value into "", so callers only test for emptiness.
        return TextUtils.isEmpty(mLangInfo.get(key))?"":mLangInfo.get(key);
    }

    public class ConfigBackInfoEntity extends BaseEntity {

        public Map<String,String> lang;
        public int lang_version;

    }

}

/*
 * Global, mutable styling values for toolbars and status bars, stored as resource ids, a text size
 * and flags; each preset method overwrites a subset of them in place. Because presets assign only
 * some fields, the result depends on what ran before: setWpBaseConfig leaves the text size, bold
 * flag and end-text colour as earlier calls set them.
 */
package com.js.lib_common.config;

import com.js.lib_common.R;

public class BaseActConfig {
    public static int basetoolbar_color = R.color.white; //背景颜色
    public static int basetoolbar_text_color = R.color.toolbar_text_color; //toolbar 文字颜色
    /**
     * Plain number, not a resource id, unlike the colour fields.
     */
    public static int basetoolbar_text_size = 16; //toolbar 文字大小
    public static int basetoolbar_endtext_color = R.color.toolbar_text_color; //toolbar 右边文字颜色
    public static boolean statusbar_text_isdark = true ; // true:文字深色样式 false:文字浅色样式
    public static int statusbar_color = R.color.white ; //statusbar 背景颜色
    /**
     * Resource id of the toolbar's start icon image; the presets switch between the dark and the
     * white arrow.
     */
    public static int mStartRes = R.mipmap.icon_arrow_left;
    /**
     * Starts false; the white presets set it to true, and setWpBaseConfig never resets it.
     */
    public static boolean statusbar_text_isBold = false ;

    public static void setWrBaseConfig(){
        BaseActConfig.basetoolbar_color = R.color.white;
        BaseActConfig.basetoolbar_text_color = R.color.str_text_1;
        BaseActConfig.basetoolbar_text_size = 17;
        BaseActConfig.mStartRes = R.mipmap.icon_arrow_left;
        BaseActConfig.statusbar_color = R.color.white ;
        BaseActConfig.statusbar_text_isdark = true ;
        BaseActConfig.statusbar_text_isBold = true ;
    }
    /**
     * Blue preset: switches to light status-bar text and the white arrow, but keeps size, bold
     * flag and end-text colour from earlier calls.
     */
    public static void setWpBaseConfig(){
        BaseActConfig.basetoolbar_color = R.color.s3B49EE;
        BaseActConfig.basetoolbar_text_color = R.color.white;
        BaseActConfig.mStartRes = R.mipmap.icon_arrow_left_white;
        BaseActConfig.statusbar_color = R.color.s3B49EE ;
        BaseActConfig.statusbar_text_isdark = false ;
    }
    /**
     * Assigns the same values as setWrBaseConfig and setWHBaseConfig.
     */
    public static void setWsBaseConfig(){
        BaseActConfig.basetoolbar_color = R.color.white;
        BaseActConfig.basetoolbar_text_color = R.color.str_text_1;
        BaseActConfig.basetoolbar_text_size = 17;
        BaseActConfig.mStartRes = R.mipmap.icon_arrow_left;
        BaseActConfig.statusbar_color = R.color.white ;
        BaseActConfig.statusbar_text_isdark = true ;
        BaseActConfig.statusbar_text_isBold = true ;
    }
    /**
     * Only preset that changes basetoolbar_endtext_color, setting it to white; otherwise it
     * matches setWrBaseConfig.
     */
    public static void setYINGBaseConfig(){
        BaseActConfig.basetoolbar_color = R.color.white;
        BaseActConfig.basetoolbar_text_color = R.color.str_text_1;
        BaseActConfig.basetoolbar_endtext_color = R.color.white;
        BaseActConfig.basetoolbar_text_size = 17;
        BaseActConfig.mStartRes = R.mipmap.icon_arrow_left;
        BaseActConfig.statusbar_color = R.color.white ;
        BaseActConfig.statusbar_text_isdark = true ;
        BaseActConfig.statusbar_text_isBold = true ;
    }
    public static void setWHBaseConfig(){
        BaseActConfig.basetoolbar_color = R.color.white;
        BaseActConfig.basetoolbar_text_color = R.color.str_text_1;
        BaseActConfig.basetoolbar_text_size = 17;
        BaseActConfig.mStartRes = R.mipmap.icon_arrow_left;
        BaseActConfig.statusbar_color = R.color.white ;
        BaseActConfig.statusbar_text_isdark = true ;
        BaseActConfig.statusbar_text_isBold = true ;
    }



}

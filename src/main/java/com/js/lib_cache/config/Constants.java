package com.js.lib_cache.config;

public class Constants {

    /** Environment of the backend that CommonData.setCommonHost chose. */
    public static int ENVIR_TYPE;

    /** Why the file picker was opened; 0 means none. */
    public static final int CHOOSE_FILE_TYPE_UPLOAD_ATTACHMENT = 1;
    public static final int CHOOSE_FILE_TYPE_UPLOAD_ATTACHMENT_HAVE_PERMISSION = 2;
    public static final int CHOOSE_FILE_TYPE_OPEN = 3;
    public static final int CHOOSE_FILE_TYPE_OPEN_IMAGE = 4;
    public static final int CHOOSE_FILE_TYPE_SELECT = 5;
    public static final int CHOOSE_FILE_TYPE_SHARE = 6;
}

package com.js.lib_cache.config;

public class Constants {
    public static int ENVIR_TYPE;
}

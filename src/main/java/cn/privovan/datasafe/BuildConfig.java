package cn.privovan.datasafe;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.privovan.datasafe";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vivo";
  public static final int VERSION_CODE = 115;
  public static final String VERSION_NAME = "1.1";
  public static final String CHANNEL_NAME = "vivo";
  public static final int CHANNEL_VALUE = 103;
}

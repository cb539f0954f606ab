package com.cmcc.hbb.android.phone.parents;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.welririo.parents";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 1074;
  public static final String VERSION_NAME = "3.1.3";
  // Fields from build type: release
  public static final boolean LOG_DEBUG = false;
  // Fields from default config.
  public static final String APP_PARENTS_WEIXIN_SHARE = "WEIXIN_APP_ID_PLACEHOLDER";
  public static final String APP_VSERSIONS = "3.1.3";
  public static final String QINIU_VIDEO_COVER = "http://image.example";
  public static final String QINIU_VIDEO_URL = "http://video.example";
}

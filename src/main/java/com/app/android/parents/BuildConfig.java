package com.app.android.parents;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.example.parents";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dev";
  public static final int VERSION_CODE = 1000;
  public static final String VERSION_NAME = "1.0.0";
  // Fields from build type: release
  public static final boolean LOG_DEBUG = Boolean.parseBoolean("false");
}

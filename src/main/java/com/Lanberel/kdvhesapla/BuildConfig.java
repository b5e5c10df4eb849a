package com.Lanberel.kdvhesapla;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.Lanberel.kdvhesapla";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.4.6";
  public static final int VERSION_CODE = 12;
}

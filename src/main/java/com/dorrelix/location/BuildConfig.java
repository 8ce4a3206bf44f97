package com.dorrelix.location;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dorrelix.location";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dtzx";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.0.4";
}

package com.example.cx.psofficialvisitor;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.cx.psofficialvisitor";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "huawei";
  public static final int VERSION_CODE = 41;
  public static final String VERSION_NAME = "3.1.3";
  public static final boolean LOG_RELEASE = false;
}

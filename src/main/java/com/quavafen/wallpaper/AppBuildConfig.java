package com.quavafen.wallpaper;

public final class AppBuildConfig {
  public static final String PACKAGE_NAME = "com.quavafen.wallpaper";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
}

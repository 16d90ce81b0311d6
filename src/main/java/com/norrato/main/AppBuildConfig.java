package com.norrato.main;

/**
 * Constants for the release build of this library.
 */
public final class AppBuildConfig {
  /**
   * A compile-time constant, so code guarded by it is dropped while it is false.
   */
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.norrato.main";
  // Fields from build type: release
  public static final String BUILD_TYPE = "release";
}

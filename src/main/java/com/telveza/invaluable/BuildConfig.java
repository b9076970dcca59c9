package com.telveza.invaluable;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telveza.invaluable";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 342;
  public static final String VERSION_NAME = "3.4.2";
  public static final String GIT_HASH = "f06c642b572e9ae938aa7ded7d887e90e577c4d3";
  public static final String GIT_COMMIT = "f06c642b";
  public static final String GIT_BRANCH = "release-candidate-341";
}

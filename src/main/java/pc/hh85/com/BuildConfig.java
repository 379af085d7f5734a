package pc.hh85.com;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "pc.hh85.com";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 4608;
  public static final String VERSION_NAME = "3.0.3";
}

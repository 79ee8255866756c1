package lt.bratero.fieldsareameasure;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "lt.bratero.fieldsareameasure";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 220;
  public static final String VERSION_NAME = "5.0.2";
  // Fields from product flavor: basic
  public static final String FLAVOR_features = "basic";
  // Fields from product flavor: releaseServer
  public static final String FLAVOR_server = "releaseServer";
  public static final boolean devServer = false;
  public static final String FLAVOR = "basicReleaseServer";
}

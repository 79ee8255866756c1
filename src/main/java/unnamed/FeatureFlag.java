/*
 * A named boolean flag whose nullable override, when set, takes priority over the fixed default.
 */
package unnamed;

public final class FeatureFlag {

  public final String name;
  public long timestamp;
  public final boolean defaultValue;
  public Boolean override;

  public FeatureFlag(String name, boolean defaultValue) {
    this.defaultValue = defaultValue;
    this.name = name;
  }

  public final boolean isEnabled() {
    Boolean override = this.override;
    // A null override means none is set, so the default applies.
    if (override != null) {
      return override;
    }
    return defaultValue;
  }
}

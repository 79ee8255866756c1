/*
 * Immutable major.minor.patch triple with value equality over all three parts.
 */
package unnamed;

public final class SemanticVersion {
  public final int major;
  public final int minor;
  public final int patch;

  public static final SemanticVersion DEFAULT = new SemanticVersion(256, 256, 256);

  public SemanticVersion(int major, int minor, int patch) {
    this.major = major;
    this.minor = minor;
    this.patch = patch;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SemanticVersion)) {
      return false;
    }
    SemanticVersion otherVersion = (SemanticVersion) other;
    if (major != otherVersion.major) {
      return false;
    }
    if (minor != otherVersion.minor) {
      return false;
    }
    return patch == otherVersion.patch;
  }

  @Override
  public int hashCode() {
    // 31-based hash. For 1.2.3 it is (1·31 + 2)·31 + 3 = 1026.
    int hash = Integer.hashCode(this.major) * 31;
    hash = (hash + Integer.hashCode(this.minor)) * 31;
    return Integer.hashCode(this.patch) + hash;
  }

  @Override
  public String toString() {
    // A zero patch is left out of the text: 1.4.0 prints as "1.4", while 1.4.2 prints as "1.4.2".
    if (patch == 0) {
      return major + "." + minor;
    } else {
      return major + "." + minor + "." + patch;
    }
  }
}

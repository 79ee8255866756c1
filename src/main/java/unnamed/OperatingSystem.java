/*
 * Immutable value holding a platform code, version and build-version strings and a jailbroken
 * flag. It has field-wise equals, a matching hashCode and a readable toString.
 */
package unnamed;

public final class OperatingSystem extends PlatformInfo {
   public final int platform;
   public final String version;
   public final String buildVersion;
   public final boolean jailbroken;

   /**
    * Takes version before platform, unlike the field order, so callers must pass arguments in this
    * order.
    */
   public OperatingSystem(String version, int platform, String buildVersion, boolean jailbroken) {
      this.platform = platform;
      this.version = version;
      this.buildVersion = buildVersion;
      this.jailbroken = jailbroken;
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else {
         if (o instanceof PlatformInfo) {
            OperatingSystem other = (OperatingSystem)(PlatformInfo)o;
            // version and buildVersion must be non-null, since both equals and hashCode call
            // methods on them.
            if (this.platform == other.platform && this.version.equals(other.version) && this.buildVersion.equals(other.buildVersion) && this.jailbroken == other.jailbroken) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Folds in each field by multiplying by 1000003 and XOR-ing, using 1231 for true and 1237
      // for false as Boolean.hashCode does, so equal objects hash alike.
      return ((((1000003 ^ this.platform) * 1000003 ^ this.version.hashCode()) * 1000003 ^ this.buildVersion.hashCode()) * 1000003 ^ (this.jailbroken ? 1231 : 1237));
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("OperatingSystem{platform=");
      builder.append(this.platform);
      builder.append(", version=");
      builder.append(this.version);
      builder.append(", buildVersion=");
      builder.append(this.buildVersion);
      builder.append(", jailbroken=");
      builder.append(this.jailbroken);
      builder.append("}");
      return builder.toString();
   }
}

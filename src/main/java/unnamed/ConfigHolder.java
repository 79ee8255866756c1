/*
 * Holds one ConfigSource, fixed at construction, with no behavior of its own.
 */
package unnamed;

public final class ConfigHolder {
   public final ConfigSource config;

   public ConfigHolder(ConfigSource config) {
      this.config = config;
   }
}

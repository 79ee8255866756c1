/*
 * Holds a display name and two SettingKeys built from it: one from the name itself and one with "
 * maximum" added, so "Volume" gives "Volume maximum". toString returns the name.
 */
package unnamed;

public final class NamedSliderRange implements ConfigHolder2 {
   public final String name;
   public final SettingKey key;
   public final SettingKey maxKey;

   public NamedSliderRange(String name) {
      this.name = name;
      this.key = new SettingKey(name);
      String maxName = name.concat(" maximum");
      this.maxKey = new SettingKey(maxName);
   }

   @Override
   public final String toString() {
      return this.name;
   }
}

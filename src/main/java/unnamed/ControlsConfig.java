/*
 * Wraps a JSONObject and prints it as JSON text; DEFAULT is built once at class load from a
 * JsonObjectBuilder given the string "controls".
 */
package unnamed;

import org.json.JSONObject;

public final class ControlsConfig {
   public static final ControlsConfig DEFAULT;
   public final JSONObject json;

   static {
      JsonObjectBuilder builder = new JsonObjectBuilder((byte) 12);
      builder.put(1, "controls");
      DEFAULT = new ControlsConfig((JSONObject) builder.value);
   }

   public ControlsConfig(JSONObject json) {
      this.json = json;
   }

   @Override
   public final String toString() {
      String text = json.toString();
      text.getClass();
      return text;
   }
}

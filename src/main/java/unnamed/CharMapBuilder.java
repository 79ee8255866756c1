/*
 * Collects char-to-replacement pairs, where a later put for the same char replaces the earlier
 * one, and builds a CharArrayEscaper from them through EscapeArrays.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class CharMapBuilder {
   private final Map entries = new HashMap<>();

   public final void putEntry(char c, String replacement) {
      this.entries.put(c, replacement);
   }

   public final CharArrayEscaper build() {
      Map entries = this.entries;
      return new CharArrayEscaper(EscapeArrays.fromMap(entries));
   }
}

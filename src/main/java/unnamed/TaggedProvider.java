/*
 * Holds a LayoutInfo source and a kind byte, both fixed at construction, and has no behaviour of
 * its own.
 */
package unnamed;

public final class TaggedProvider implements ProviderMarker {
   public final LayoutInfo source;
   public final byte kind;

   public TaggedProvider(LayoutInfo source, byte kind) {
      this.kind = kind;
      this.source = source;
   }
}

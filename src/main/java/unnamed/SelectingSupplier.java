/*
 * Produces a value from one side of a pair: kind 0 resolves source.first with
 * ValueResolver.DEFAULT, and every other kind resolves source.second, reading the pair on each
 * call.
 */
package unnamed;

public final class SelectingSupplier implements ValueProducer {
   public final byte kind;
   public final ResolvablePair source;

   public SelectingSupplier(ResolvablePair source, byte kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      ResolvablePair source = this.source;
      switch (kind) {
         case 0:
            return ValueResolver.DEFAULT.resolve(source.first);
         default:
            return ValueResolver.DEFAULT.resolve(source.second);
      }
   }
}

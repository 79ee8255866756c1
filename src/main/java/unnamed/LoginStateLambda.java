/*
 * Stores the arguments of a RowComposables.stateRow call and makes that call when invoked with a
 * composer. It passes changedFlags(1) as the changed value.
 */
package unnamed;

public final class LoginStateLambda implements lb3 {
   public final ValueProducer producer;
   public final ContentModel content;
   public final String label;
   public final Modifier2 modifier;
   public final boolean enabled;
   public final byte flags;

   public LoginStateLambda(ValueProducer producer, ContentModel content, String label, Modifier2 modifier, boolean enabled, int mask, int flags) {
      this.producer = producer;
      this.content = content;
      this.label = label;
      this.modifier = modifier;
      this.enabled = enabled;
      // Keeps only the low 8 bits of flags, so 200 is stored as -56.
      this.flags = (byte)flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      g51 composer = (g51)composerArg;
      ((Integer)changedArg).getClass();
      int changed = BitUtil.changedFlags(1);
      RowComposables.stateRow(this.producer, this.content, this.label, this.modifier, this.enabled, composer, changed, this.flags);
      return Unit2.INSTANCE;
   }
}

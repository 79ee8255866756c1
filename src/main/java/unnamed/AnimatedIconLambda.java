/*
 * Stores every argument of an AnimatedIcons.animatedIcon call and makes that call when invoked
 * with a composer. The constructor fills the fields. Each invoke passes the same stored values
 * together with the composer it receives.
 */
package unnamed;

public final class AnimatedIconLambda implements lb3 {
   public final Modifier2 modifier;
   public final IconSpec icon;
   public final long firstValue;
   public final long secondValue;
   public final long thirdValue;
   public final long fourthValue;
   public final TextLayout firstLayout;
   public final TextLayout secondLayout;
   public final ValueProducer valueProducer;
   public final ComposableLambda2 leadingContent;
   public final ComposableLambda2 trailingContent;
   public final float fraction;

   public AnimatedIconLambda(Modifier2 modifier, IconSpec icon, long firstValue, long secondValue, long thirdValue, long fourthValue, TextLayout firstLayout, TextLayout secondLayout, ValueProducer valueProducer, ComposableLambda2 leadingContent, ComposableLambda2 trailingContent, float fraction, int mask) {
      this.modifier = modifier;
      this.icon = icon;
      this.firstValue = firstValue;
      this.secondValue = secondValue;
      this.thirdValue = thirdValue;
      this.fourthValue = fourthValue;
      this.firstLayout = firstLayout;
      this.secondLayout = secondLayout;
      this.valueProducer = valueProducer;
      this.leadingContent = leadingContent;
      this.trailingContent = trailingContent;
      this.fraction = fraction;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      g51 composer = (g51)composerArg;
      ((Integer)changedArg).getClass();
      // The caller's changed argument is only cast to Integer and dereferenced, which throws on a
      // wrong type or null. The flags passed on always come from BitUtil.changedFlags(1).
      int changed = BitUtil.changedFlags(1);
      AnimatedIcons.animatedIcon(this.modifier, this.icon, this.firstValue, this.secondValue, this.thirdValue, this.fourthValue, this.firstLayout, this.secondLayout, this.valueProducer, this.leadingContent, this.trailingContent, this.fraction, composer, changed);
      // Returns the shared Unit2 instance, not anything produced by animatedIcon.
      return Unit2.INSTANCE;
   }
}

/*
 * Holds every argument of one LabelContent.render call except the Composer, so the call can be
 * replayed later. invoke supplies the Composer it receives together with the stored flags, and
 * always returns Unit2.INSTANCE; all fields are final and set once in the constructor.
 */
package unnamed;

public final class LabelComposable implements Function2 {
   public final String text;
   public final String contentDescription;
   public final StyleConfig style;
   public final float paddingStart;
   public final float paddingTop;
   public final float paddingEnd;
   public final float paddingBottom;
   public final float width;
   public final float height;
   public final ValueProducer shape;
   /**
    * Change flags recorded when the call was captured; invoke sets their lowest bit before passing
    * them on.
    */
   public final int changedFlags;

   public LabelComposable(String text, String contentDescription, StyleConfig style, float paddingStart, float paddingTop, float paddingEnd, float paddingBottom, float width, float height, ValueProducer shape, int changedFlags) {
      this.text = text;
      this.contentDescription = contentDescription;
      this.style = style;
      this.paddingStart = paddingStart;
      this.paddingTop = paddingTop;
      this.paddingEnd = paddingEnd;
      this.paddingBottom = paddingBottom;
      this.width = width;
      this.height = height;
      this.shape = shape;
      this.changedFlags = changedFlags;
   }

   // Re-invokes the label content with the captured arguments.
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).intValue();
      // The incoming changed argument is not used. The recorded flags with bit 1 forced on (6
      // becomes 7, for example) go through BitUtil.updateFlags instead.
      int changed = BitUtil.updateFlags(this.changedFlags | 1);
      LabelContent.render(this.text, this.contentDescription, this.style, this.paddingStart, this.paddingTop, this.paddingEnd, this.paddingBottom, this.width, this.height, this.shape, composer, changed);
      return Unit2.INSTANCE;
   }
}

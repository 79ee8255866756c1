/*
 * Captures every argument of a Renderer call so that the call can be replayed later with a fresh
 * Composer. invoke casts the stored model according to classId and forwards the captured values
 * unchanged, except for the flags word, which is recomputed on each call. classId 0 calls
 * renderColorSpec and any other value calls renderScrollSpec, so legacyModel must be a ColorSpec
 * or a ScrollSpec to match.
 */
package unnamed;

public final class ComposeActionInvoker implements Function2 {
   public final byte classId;
   public final int flags;
   public final Alignment alignment;
   public final float endProgress;
   public final boolean focusable;
   public final Object legacyModel;
   public final Modifier2 modifier;
   public final Function2 outlineFactory;
   public final ComposableFunction3 shapeFactory;
   public final short size;
   public final float startProgress;
   public final Renderer renderer;

   public ComposeActionInvoker(final Renderer renderer, final Object legacyModel, final Modifier2 modifier, final boolean focusable, final Alignment alignment, final Function2 outlineFactory, final ComposableFunction3 shapeFactory, final float startProgress, final float endProgress, final int flags, final int size, final byte classId) {
      this.classId = classId;
      this.renderer = renderer;
      this.legacyModel = legacyModel;
      this.modifier = modifier;
      this.focusable = focusable;
      this.alignment = alignment;
      this.outlineFactory = outlineFactory;
      this.shapeFactory = shapeFactory;
      this.startProgress = startProgress;
      this.endProgress = endProgress;
      this.flags = flags;
      // The size is narrowed to a short, so values outside -32768 to 32767 wrap; 40000 becomes
      // -25536.
      this.size = (short)size;
   }

   @Override
   public final Object invoke(Object composerObject, Object changed) {
      byte classId = this.classId;
      Unit2 unit = Unit2.INSTANCE;
      int flags = this.flags;
      Object model = this.legacyModel;
      switch(classId) {
      case 0: {
         ColorSpec colorSpec = (ColorSpec)model;
         Composer composer = (Composer)composerObject;
         ((Integer)changed).getClass();
         // Bit 0 is set on the captured flags before BitUtil.updateFlags, e.g. flags 6 goes in as
         // 7.
         int updatedFlags = BitUtil.updateFlags(flags | 1);
         this.renderer.renderColorSpec(colorSpec, this.modifier, this.focusable, this.alignment, this.outlineFactory, this.shapeFactory, this.startProgress, this.endProgress, composer, updatedFlags, this.size);
         return unit;
      }
      default: {
         ScrollSpec scrollSpec = (ScrollSpec)model;
         Composer composer = (Composer)composerObject;
         ((Integer)changed).getClass();
         int updatedFlags = BitUtil.updateFlags(flags | 1);
         this.renderer.renderScrollSpec(scrollSpec, this.modifier, this.focusable, this.alignment, this.outlineFactory, this.shapeFactory, this.startProgress, this.endProgress, composer, updatedFlags, this.size);
         return unit;
      }
      }
   }
}

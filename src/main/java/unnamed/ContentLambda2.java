/*
 * Holds every argument of one ImageRequestStandardTarget.render call so the call can run again
 * with the same values. invoke takes a composer, runs render with the stored arguments and passes
 * both flag words through BitUtil.changedFlags, setting the lowest bit of flags first.
 */
package unnamed;

public final class ContentLambda2 implements ComposableBlock {
   public final ComposableBlock header;
   public final ComposableBlock footer;
   public final ComposableFunction3 listLayout;
   public final ComposableBlock itemContent;
   public final ComposableBlock emptyContent;
   public final ComposableBlock loading;
   public final ComposableBlock error;
   public final boolean enabled;
   public final ThemeSpec theme;
   public final ShapeSpec shape;
   public final ComposableLambda2 colors;
   public final ComposableBlock overlay;
   public final MotionSpec motion;
   /**
    * Flag words from the first call; invoke converts them anew on each run and never stores the
    * results.
    */
   public final int flags;
   public final int changed;

   public ContentLambda2(ComposableBlock header, ComposableBlock footer, ComposableFunction3 listLayout,
         ComposableBlock itemContent, ComposableBlock emptyContent, ComposableBlock loading, ComposableBlock error,
         boolean enabled, ThemeSpec theme, ShapeSpec shape, ComposableLambda2 colors, ComposableBlock overlay,
         MotionSpec motion, int flags, int changed) {
      this.header = header;
      this.footer = footer;
      this.listLayout = listLayout;
      this.itemContent = itemContent;
      this.emptyContent = emptyContent;
      this.loading = loading;
      this.error = error;
      this.enabled = enabled;
      this.theme = theme;
      this.shape = shape;
      this.colors = colors;
      this.overlay = overlay;
      this.motion = motion;
      this.flags = flags;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      ComposerScope scope = (ComposerScope) composer;
      ((Integer) changedArg).getClass();
      // The lowest bit is forced on in flags before conversion, while changed is converted as is.
      int updatedFlags = BitUtil.changedFlags(this.flags | 1);
      int updatedChanged = BitUtil.changedFlags(this.changed);
      ImageRequestStandardTarget.render(this.header, this.footer, this.listLayout, this.itemContent, this.emptyContent,
            this.loading, this.error, this.enabled, this.theme, this.shape, this.colors, this.overlay, this.motion,
            scope, updatedFlags, updatedChanged);
      // render returns nothing, so the block yields NoValue.INSTANCE.
      return NoValue.INSTANCE;
   }
}

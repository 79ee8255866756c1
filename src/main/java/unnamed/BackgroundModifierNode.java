/*
 * Paints a background behind the node's content: a tint color and an optional image brush at a
 * given alpha. When the shape equals ColorFilter2.DEFAULT both cover the whole drawing area;
 * otherwise both are clipped to the shape's outline. The outline is cached together with the size,
 * layout direction and shape it was built for, and reset clears that cache and invalidates
 * drawing. On a cache miss, draw runs an OutlineUpdater, then takes the outline it left in
 * pendingOutline and clears that field. After the background, draw calls drawContent so the
 * content paints on top.
 */
package unnamed;

public final class BackgroundModifierNode extends ModifierNode implements ComposeCallback, LocalConsumerNode, ShapeAwareNode {
   /**
    * Packed size that the cached outline matches; reset overwrites it with a fixed value along
    * with the other cache keys.
    */
   public long cachedSize;
   public LayoutDirection cachedLayoutDirection;
   public ShapeOutline cachedOutline;
   public Shape cachedBrush;
   /**
    * Handoff slot that draw reads right after the OutlineUpdater pass and clears at once, so it
    * holds no outline between frames.
    */
   public ShapeOutline pendingOutline;
   /**
    * Color filled first; a value equal to ColorKt.unsetColor means no color fill at all.
    */
   public long tintColor;
   public PaintBrush image;
   /**
    * Applies only to the image brush, never to the tint color.
    */
   public float alpha;
   /**
    * Shape of the background; the ColorFilter2.DEFAULT value selects the unclipped fill path in
    * draw.
    */
   public Shape brush;

   @Override
   public final void drawBackground(PropertyReceiver receiver) {
      PropertyWriters.applyShape(receiver, this.brush);
   }

   @Override
   public final boolean usesCache() {
      return false;
   }

   @Override
   public final void reset() {
      // Drops the cached outline and every key it was matched against, then invalidates the node
      // so a new draw is requested.
      this.cachedSize = 9205357640488583168L;
      this.cachedLayoutDirection = null;
      this.cachedOutline = null;
      this.cachedBrush = null;
      DrawInvalidator.invalidate(this);
   }

   @Override
   public final void draw(CanvasScope scope) {
      DrawOps drawer = scope.drawer;
      // The default shape needs no outline, so the color and the image fill the whole area from
      // offset 0 without any clipping.
      if (this.brush == ColorFilter2.DEFAULT) {
         if (!ColorsKt.areEqual(this.tintColor, ColorKt.unsetColor)) {
            DrawOps.fillColor(scope, this.tintColor, 0L, 0L, null, 126);
         }
         PaintBrush image = this.image;
         if (image != null) {
            DrawOps.fillBrush(scope, image, 0L, 0L, this.alpha, null, 0, 118);
         }
      } else {
         ShapeOutline outline;
         // Rebuild the outline only when size, layout direction or shape changed
         if (Sizes.areEqual(drawer.getSize(), this.cachedSize) && scope.getLayoutDirection() == this.cachedLayoutDirection && ObjectEquality.areEqual(this.cachedBrush, this.brush)) {
            outline = this.cachedOutline;
            // On a cache hit the stored outline must exist; getClass throws NullPointerException
            // if it does not.
            outline.getClass();
         } else {
            // Runs OutlineUpdater for this node and scope; the new outline is then read from
            // pendingOutline, and the slot is emptied.
            CoroutineUtils.observeReads(this, new OutlineUpdater(this, scope, (byte)10));
            outline = this.pendingOutline;
            this.pendingOutline = null;
         }

         // Stores the outline with the keys it now matches, whether it came from the cache or was
         // just rebuilt, so the next frame with equal keys reuses it.
         this.cachedOutline = outline;
         this.cachedSize = drawer.getSize();
         this.cachedLayoutDirection = scope.getLayoutDirection();
         this.cachedBrush = this.brush;
         outline.getClass();
         if (!ColorsKt.areEqual(this.tintColor, ColorKt.unsetColor)) {
            OutlineDrawing.fillOutline(scope, outline, this.tintColor);
         }

         PaintBrush image = this.image;
         if (image != null) {
            float alpha = this.alpha;
            // The image is clipped by outline kind: a plain rectangle, a rounded rectangle (with
            // or without a precomputed path), or an arbitrary path.
            boolean isRect = outline instanceof RectOutline;
            FillStyle style = FillStyle.INSTANCE;
            if (isRect) {
               RectBounds rect = ((RectOutline)outline).rect;
               float left = rect.left;
               float top = rect.top;
               long leftBits = Float.floatToRawIntBits(left);
               // Packs the top-left corner into one long as float bit patterns, left in the high
               // 32 bits and top in the low 32; for example, left 1f and top 0f give
               // 0x3F80000000000000.
               scope.drawRect(image, 0xffffffffL & Float.floatToRawIntBits(top) | leftBits << 32, OutlineDrawing.sizeOf(rect), alpha, style, 3);
            } else {
               PathShape path;
               if (outline instanceof RoundedOutline) {
                  RoundedOutline rounded = (RoundedOutline)outline;
                  path = rounded.path;
                  // Without a precomputed path, draws the rounded rectangle directly, using the
                  // bottom-left corner's x radius as both radius components.
                  if (path == null) {
                     RoundedBounds bounds = rounded.roundRect;
                     float top = bounds.top;
                     float left = bounds.left;
                     float radius = Float.intBitsToFloat((int)(bounds.bottomLeftRadius >> 32));
                     long topLeft = (long)Float.floatToRawIntBits(left) << 32
                           | Float.floatToRawIntBits(top) & 0xffffffffL;
                     // Size comes from the edges: left 10 and right 110 give a width of 100,
                     // packed like the corner with width high and height low.
                     float width = bounds.right - left;
                     float height = bounds.bottom - top;
                     scope.drawRoundRect(image, topLeft,
                           (long)Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL,
                           (long)Float.floatToRawIntBits(radius) << 32
                           | Float.floatToRawIntBits(radius) & 0xffffffffL, alpha, style);
                  } else {
                     scope.drawPath(path, image, alpha, style, 3);
                  }
               } else {
                  // Rectangle, rounded and path outlines are the only kinds drawn; any other kind
                  // goes to throwUnsupported.
                  if (!(outline instanceof PathOutline)) {
                     MixedRoleAdapter.throwUnsupported();
                     return;
                  }

                  path = ((PathOutline)outline).path;
                  scope.drawPath(path, image, alpha, style, 3);
               }
            }
         }
      }

      // Content is drawn after the background so it paints over it.
      scope.drawContent();
   }
}

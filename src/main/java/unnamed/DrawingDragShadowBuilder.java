/*
 * Drag shadow builder that paints through a drawing block instead of a View. onDrawShadow points a
 * fresh DrawScopeHolder's context at the system canvas, with the stored density, the stored size
 * and left-to-right direction. It then runs drawBlock and puts the previous context values back.
 * onProvideShadowMetrics unpacks the same packed size to report the shadow bounds and centers the
 * touch point.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

public final class DrawingDragShadowBuilder extends View.DragShadowBuilder {
   public final DrawDensity density;
   /**
    * Width as float bits in the high 32 bits and height in the low 32 bits, as
    * onProvideShadowMetrics unpacks it.
    */
   public final long size;
   public final UnaryFunction drawBlock;

   public DrawingDragShadowBuilder(DrawDensity density, long size, UnaryFunction drawBlock) {
      this.density = density;
      this.size = size;
      this.drawBlock = drawBlock;
   }

   @Override
   public final void onDrawShadow(Canvas canvas) {
      DrawScopeHolder drawScope = new DrawScopeHolder();
      Canvas sharedCanvas = CanvasHolder.canvas;
      CanvasWrapper wrapper = new CanvasWrapper();
      wrapper.canvas = canvas;
      DrawContext context = drawScope.context;
      Arrangement previousDensity = context.density;
      LayoutDirection previousDirection = context.layoutDirection;
      DrawCanvas previousCanvas = context.canvas;
      long previousSize = context.size;
      context.density = this.density;
      context.layoutDirection = LayoutDirection.Ltr;
      context.canvas = wrapper;
      context.size = this.size;
      wrapper.begin();
      this.drawBlock.invoke(drawScope);
      wrapper.end();
      context.density = previousDensity;
      context.layoutDirection = previousDirection;
      context.canvas = previousCanvas;
      context.size = previousSize;
   }

   @Override
   public final void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
      long packedSize = this.size;
      float width = Float.intBitsToFloat((int)(packedSize >> 32));
      DrawDensity drawDensity = this.density;
      // Each dimension is divided by getDensity and passed to toDp, and the Point stores the
      // resulting ints.
      outShadowSize.set(drawDensity.toDp(width / drawDensity.getDensity()),
              drawDensity.toDp(Float.intBitsToFloat((int)(packedSize & 4294967295L)) / drawDensity.getDensity()));
      // Integer halves, so a 101 by 50 shadow gets touch point (50, 25).
      outShadowTouchPoint.set(outShadowSize.x / 2, outShadowSize.y / 2);
   }
}

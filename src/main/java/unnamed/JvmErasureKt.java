/*
 * Holds two unrelated groups of static helpers. The first computes the JVM erasure of a classifier
 * or type. erasure returns a class key unchanged, resolves a type variable through its upper
 * bounds, and reports any other classifier through Logger.fail. erasureOfType unwraps a type's
 * classifier and hands it to erasure. The second, paint, optionally clips the canvas to the
 * layer's size, substitutes defaults for a missing shader, stroke or effect, then paints with
 * either a brush or a color, restoring the canvas afterward.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public abstract class JvmErasureKt {
   /**
    * Returns null after Logger.fail when the classifier is neither a class key nor a bounded type
    * variable.
    */
   public static final TypeKey erasure(Classifier classifier) {
      if (classifier instanceof TypeKey) {
         return (TypeKey)classifier;
      } else {
         if (classifier instanceof BoundedTypeVariable) {
            List upperBounds = ((BoundedTypeVariable)classifier).getUpperBounds();
            Iterator iterator = upperBounds.iterator();

            // First upper bound that is a class which is neither an interface nor an annotation
            Object bound;
            do {
               if (!iterator.hasNext()) {
                  bound = null;
                  break;
               }

               bound = iterator.next();
               // Each bound is treated as a TypeParameter; a bound whose classifier is not a
               // ClassInfo leaves classInfo null and is skipped.
               Classifier boundClassifier = ((TypeParameter)bound).getClassifier();
               ClassInfo classInfo = null;
               if (boundClassifier instanceof ClassInfo) {
                  classInfo = (ClassInfo)boundClassifier;
               }

               if (classInfo != null
                  && classInfo.getKind() != TypeKind.INTERFACE
                  && classInfo.getKind() != TypeKind.ANNOTATION_CLASS) {
                  break;
               }
            } while(true);

            // bound is null when no bound qualified. For example, if every bound's classifier is
            // an interface, the first bound in declaration order is used instead, and an empty
            // bound list falls back to Object.
            TypeParameter upperBound = (TypeParameter)bound;
            if (upperBound == null) {
               upperBound = (TypeParameter)ListUtils.firstOrNull(upperBounds);
            }

            if (upperBound != null) {
               // Recurses, so a bound that is itself a type variable is resolved again through its
               // own upper bounds.
               return erasureOfType(upperBound);
            } else {
               return ReflectionFactory2.INSTANCE.getOrCreateClass(Object.class);
            }
         } else {
            Logger.fail(classifier, "Cannot calculate JVM erasure for type: ");
            return null;
         }
      }
   }

   /**
    * A type without a classifier is reported through Logger.fail, and null is returned.
    */
   public static final TypeKey erasureOfType(TypeParameter type) {
      Classifier classifier = type.getClassifier();
      if (classifier != null) {
         return erasure(classifier);
      } else {
         Logger.fail(type, "Cannot calculate JVM erasure for type: ");
         return null;
      }
   }

   public static void paint(DrawCanvas canvas, LayoutResult drawable) {
      long layerOffset = drawable.offset;
      DrawLayer layer = drawable.layer;
      // offset packs X into the high 32 bits and Y into the low 32 bits; for example,
      // 0x0000000A00000014 gives X = 10 and Y = 20.
      int offsetX = (int)(layerOffset >> 32);
      boolean offLeft = offsetX < layer.width;
      boolean offRight = layer.overflowing;
      // offLeft is reused as the clip-candidate flag. It is true when the layer is overflowing or
      // X is below the layer width; otherwise it is true only when Y is below the layer height.
      if (offLeft || offRight) {
         offLeft = true;
      } else {
         int offsetY = (int)(layerOffset & 0xFFFFFFFFL);
         offLeft = offsetY < layer.height;
      }

      DrawParams params = drawable.params;

      // Clip to the layer size unless overflow is allowed
      offRight = offLeft && params.overflowMode != 3;
      if (offRight) {
         // Converts X and Y from int to float and packs their raw float bits into one long, X high
         // and Y low, as the size of a rect anchored at 0.
         long width = Float.floatToRawIntBits(offsetX);
         long size = Float.floatToRawIntBits((int)(layerOffset & 0xFFFFFFFFL)) & 0xFFFFFFFFL | width << 32;
         Rect rect = Geometry.rectOf(0L, size);
         // Paired with the restore in the finally block, keyed on the same offRight flag, so the
         // clip is undone even if painting throws.
         canvas.save();
         DrawCanvas.clipRect(canvas, rect);
      }

      PaintStyle canvasLayer = params.style.paintStyle;
      ShaderSpec layerShader = canvasLayer.shader;
      PaintModel paintParams = canvasLayer.paint;
      if (layerShader == null) {
         layerShader = ShaderSpec.NONE;
      }

      StrokeSpec layerStroke = canvasLayer.stroke;
      if (layerStroke == null) {
         layerStroke = StrokeSpec.NONE;
      }

      DrawEffect layerEffect = canvasLayer.effect;
      if (layerEffect == null) {
         layerEffect = FillEffect.INSTANCE;
      }

      try {
         // A brush takes precedence over a color. When the paint is EmptyPaintModel, alpha falls
         // back to 1.0 and color to UNSPECIFIED.
         PaintBrush imageBitmap = paintParams.getBrush();
         EmptyPaintModel emptyPaintModel = EmptyPaintModel.INSTANCE;
         if (imageBitmap != null) {
            float alpha;
            if (paintParams != emptyPaintModel) {
               alpha = paintParams.getAlpha();
            } else {
               alpha = 1.0F;
            }

            DrawLayer.paintWithBrush(layer, canvas, imageBitmap, alpha, layerStroke, layerShader, layerEffect);
         } else {
            long color;
            if (paintParams != emptyPaintModel) {
               color = paintParams.getColor();
            } else {
               color = ColorKt.UNSPECIFIED;
            }

            DrawLayer.paintWithColor(layer, canvas, color, layerStroke, layerShader, layerEffect);
         }
      } finally {
         if (offRight) {
            canvas.restore();
         }
      }

   }
}

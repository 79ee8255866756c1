/*
 * SVG textPath element holding its text, offset and transform. getTagName always returns
 * "textPath", and getTransform returns the stored field.
 */
package unnamed;

public final class TextPathElement extends TextElement implements TransformHolder {
   public String text;
   public SvgLength offset;
   public TransformNode transform;

   @Override
   public final TransformNode getTransform() {
      return this.transform;
   }

   @Override
   public final String getTagName() {
      return "textPath";
   }
}

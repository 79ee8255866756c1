/*
 * A feature layer holding a start, end and radius helper point, labelled "circle".
 */
package unnamed;

public final class CircleShape2 extends BaseFeatureLayer {
   public HelperPoint startPoint;
   public HelperPoint endPoint;
   public HelperPoint radiusPoint;

   @Override
   public final String getLabel() {
      return "circle";
   }
}

/*
 * Places three Placeable items, each with its own x and y offsets. The offsets are fixed at
 * construction, and invoke applies them inside the given placement scope.
 */
package unnamed;

public final class TripleCopyAction implements UnaryFunction {
   public final Placeable first;
   public final int firstX;
   public final int firstY;
   public final Placeable second;
   public final int secondX;
   public final int secondY;
   public final Placeable third;
   public final int thirdX;
   public final int thirdY;

   public TripleCopyAction(Placeable placeable, int i, int j, Placeable placeable1, int k, int l, Placeable placeable2, int i1, int j1) {
      this.first = placeable;
      this.firstX = i;
      this.firstY = j;
      this.second = placeable1;
      this.secondX = k;
      this.secondY = l;
      this.third = placeable2;
      this.thirdX = i1;
      this.thirdY = j1;
   }

   @Override
   public final Object invoke(Object scope) {
      // The scope must be a Placement, or the cast fails.
      Placement placement = (Placement) scope;
      // Items are placed in a fixed order, first, second and then third, and Unit2.INSTANCE is
      // returned.
      Placement.placeRelative(placement, this.first, this.firstX, this.firstY);
      Placement.placeRelative(placement, this.second, this.secondX, this.secondY);
      Placement.placeRelative(placement, this.third, this.thirdX, this.thirdY);
      return Unit2.INSTANCE;
   }
}

/*
 * Keeps two direction holders and a float window in step. Each update() sets the first holder,
 * records the index in the window and sets the second holder, in that order. The mode given at
 * construction picks the window's parameters and the wording of the negative-index warning.
 */
package unnamed;

public final class IndexWindow {
   public final byte mode;
   public final LayoutDirectionHolder first;
   public final LayoutDirectionHolder second;
   public final FloatWindow flag;
   public Object value;
   public boolean tracker;

   public IndexWindow(int firstValue, int secondValue, byte mode) {
      this.mode = mode;
      switch(this.mode) {
      case 1:
         this.first = new LayoutDirectionHolder(firstValue);
         this.second = new LayoutDirectionHolder(secondValue);
         // Mode 1 passes 30 and 100 to the window. Every other mode passes 90 and 200.
         this.flag = new FloatWindow(firstValue, 30, 100);
         break;
      default:
         this.first = new LayoutDirectionHolder(firstValue);
         this.second = new LayoutDirectionHolder(secondValue);
         this.flag = new FloatWindow(firstValue, 90, 200);
      }
   }

   /**
    * A negative index is reported but still stored. For index -3, the warning is logged and then
    * -3 is set, recorded and followed by the amount.
    */
   public final void update(int index, int amount) {
      boolean nonNegative;
      switch(this.mode) {
      case 0:
         // The int index is widened to float here, so the test matches index >= 0.
         nonNegative = index >= 0.0F;
         if (!nonNegative) {
            Logger3.report("Index should be non-negative");
         }

         this.first.set(index);
         this.flag.record(index);
         this.second.set(amount);
         break;
      default:
         nonNegative = index >= 0.0F;
         if (!nonNegative) {
            Logger3.report("Index should be non-negative (" + index + ")");
         }

         this.first.set(index);
         this.flag.record(index);
         this.second.set(amount);
      }

   }
}

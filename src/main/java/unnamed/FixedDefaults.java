/*
 * Supplies constant gesture timing values: timeouts of 300 and 400, a minimum size of zero and a
 * slop distance of 16.
 */
package unnamed;

public final class FixedDefaults implements GestureTiming {
   @Override
   public long shortTimeout() {
      return 300L;
   }

   @Override
   public long longTimeout() {
      return 400L;
   }

   @Override
   public long minimumSize() {
      return 0L;
   }

   @Override
   public float slopDistance() {
      return 16.0F;
   }
}

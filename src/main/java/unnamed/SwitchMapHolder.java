/*
 * Builds a lookup table for a switch over the values returned by StringBuilders.intEnumValues(9),
 * giving positions case numbers 1 to 9. Each store has its own NoSuchFieldError handler, so one
 * failing store leaves its slot 0 while the rest still run.
 */
package unnamed;

public abstract class SwitchMapHolder {
   public static final int[] mapping;

   static {
      // Table length follows that value array; positions not assigned below stay 0.
      int[] values = new int[StringBuilders.intEnumValues(9).length];

      try {
         values[0] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         values[1] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         // Position 6 gets case 3 and positions 2 to 5 get cases 4 to 7, so case numbers do not
         // follow position order.
         values[6] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         values[2] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         values[3] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         values[4] = 6;
      } catch (NoSuchFieldError e) {
      }

      try {
         values[5] = 7;
      } catch (NoSuchFieldError e) {
      }

      try {
         values[7] = 8;
      } catch (NoSuchFieldError e) {
      }

      try {
         values[8] = 9;
      } catch (NoSuchFieldError e) {
      }

      mapping = values;
   }
}

/*
 * Declares four int-to-int mappings, two for scaling and two for offsets.
 */
package unnamed;

public interface IntMapper {
   int scaleDown(int value);

   int scaleUp(int value);

   int offsetIn(int value);

   int offsetOut(int value);
}

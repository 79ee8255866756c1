package unnamed;

/**
 * Integer conversions in two pairs: scale down and up, offset in and out.
 */
public interface IntMapper {
   int scaleDown(int i);

   int scaleUp(int i);

   int offsetIn(int i);

   int offsetOut(int i);
}

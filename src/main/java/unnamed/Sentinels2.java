/*
 * Six shared instances with no state; they differ only by reference, since no fields or equals are
 * declared.
 */
package unnamed;

public final class Sentinels2 {
   public static final Sentinels2 primary = new Sentinels2();
   public static final Sentinels2 secondary = new Sentinels2();
   public static final Sentinels2 tertiary = new Sentinels2();
   public static final Sentinels2 quaternary = new Sentinels2();
   public static final Sentinels2 quinary = new Sentinels2();
   public static final Sentinels2 senary = new Sentinels2();
}

/*
 * Snapshot of a text's length checked against a minimum and a maximum, all computed once in the
 * constructor; null text counts as length 0.
 */
package unnamed;

public final class LengthConstraint {
   public final boolean enabled;
   public final int maxLength;
   public final String text;
   public final boolean tooLong;
   public final boolean tooShort;
   public final boolean trimmed;
   public final boolean inRange;

   /**
    * For text "abc" with minLength 1 and maxLength 2: enabled is true, inRange false, tooShort
    * false and tooLong true.
    */
   public LengthConstraint(String text, int minLength, int maxLength, boolean trimmed) {
      this.text = text;
      boolean hasMinimum = false;
      if (minLength != 0) {
         hasMinimum = true;
      }

      this.enabled = hasMinimum;
      this.maxLength = maxLength;
      this.trimmed = trimmed;
      int length;
      int currentLength;
      if (text != null) {
         length = text.length();
      } else {
         length = 0;
      }

      boolean withinRange;
      if (minLength <= length && length <= maxLength) {
         withinRange = true;
      } else {
         withinRange = false;
      }

      this.inRange = withinRange;
      if (text != null) {
         length = text.length();
      } else {
         length = 0;
      }

      this.tooShort = length < minLength;
      if (text != null) {
         currentLength = text.length();
      } else {
         currentLength = 0;
      }

      boolean exceeds = false;
      if (currentLength > maxLength) {
         exceeds = true;
      }

      this.tooLong = exceeds;
   }

   /**
    * Bit 1 of mask keeps the source text and bit 8 keeps source.trimmed; otherwise the given text
    * and true are used. The minimum is rebuilt as 1 or 0 from enabled, so a source built with
    * minLength 3 is copied with minLength 1.
    */
   public static LengthConstraint copyWith(LengthConstraint source, String text, int mask) {
      String newText = (mask & 1) != 0 ? source.text : text;
      int minLength = source.enabled ? 1 : 0;
      int maxLength = source.maxLength;
      boolean trimmed = (mask & 8) != 0 ? source.trimmed : true;
      return new LengthConstraint(newText, minLength, maxLength, trimmed);
   }
}

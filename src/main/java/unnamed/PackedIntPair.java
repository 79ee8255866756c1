/*
 * Immutable value holding two ints in one long, high in the upper 32 bits and low in the lower.
 * equals and hashCode compare only the packed long, and toString unpacks it as "(high, low)".
 */
package unnamed;

public final class PackedIntPair {
   public final long packed;

   public PackedIntPair(long packed) {
      this.packed = packed;
   }

   // high int in the upper 32 bits, low int in the lower 32 bits
   public static long pack(int high, int low) {
      // The mask stops sign extension: pack(1, -1) gives 0x00000001FFFFFFFF, whereas an unmasked
      // -1 would set all 64 bits and wipe out the high int.
      return low & 4294967295L | (long)high << 32;
   }

   @Override
   public boolean equals(Object other) {
      if (other instanceof PackedIntPair) {
         long otherPacked = ((PackedIntPair)other).packed;
         if (this.packed == otherPacked) {
            return true;
         }
      }

      return false;
   }

   @Override
   public int hashCode() {
      return Long.hashCode(this.packed);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("(");
      long value = this.packed;
      // The arithmetic shift then int cast gives back the signed high int, so 0x00000001FFFFFFFF
      // prints "(1, -1)".
      return builder.append((int)(value >> 32)).append(", ").append((int)(value & 4294967295L)).append(')').toString();
   }
}

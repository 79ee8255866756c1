/*
 * Value object pairing an amount in micros with a currency code; equality and hashing both use the
 * two fields.
 */
package unnamed;

public final class OfferPricing {
   public final String currencyCode;
   public final long totalMicros;

   public OfferPricing(long totalMicros, String currencyCode) {
      this.totalMicros = totalMicros;
      this.currencyCode = currencyCode;
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal = true;
      if (this != other) {
         if (other instanceof OfferPricing) {
            OfferPricing pricing = (OfferPricing)other;
            if (this.totalMicros != pricing.totalMicros || !this.currencyCode.equals(pricing.currencyCode)) {
               equal = false;
            }
         } else {
            equal = false;
         }
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      // Long.hashCode folds the high and low 32 bits; for totalMicros 1990000 it is 1990000, which
      // is multiplied by 31 and added to the currency code's hash.
      return this.currencyCode.hashCode() + Long.hashCode(this.totalMicros) * 31;
   }

   @Override
   public final String toString() {
      return "OfferPricing(totalMicros=" + this.totalMicros + ", currencyCode=" + this.currencyCode + ")";
   }
}

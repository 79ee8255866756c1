/*
 * Immutable value that pairs a payment state with an optional count of days until expiry, with
 * equality, hashing and a text form covering both fields.
 */
package unnamed;

public final class SubscriptionInfo {
 public final PaymentState paymentState;
 public final Long expiresInDays;

 public SubscriptionInfo(PaymentState paymentState) {
  this.paymentState = paymentState;
  // The one-argument form leaves the day count null.
  expiresInDays = null;
 }

 @Override
 public final boolean equals(Object o) {
  if (this == o) {
   return true;
  }
  if (!(o instanceof SubscriptionInfo)) {
   return false;
  }
  SubscriptionInfo other = (SubscriptionInfo) o;
  // paymentState is compared by reference and expiresInDays by value, with two nulls counting as
  // equal.
  if (paymentState != other.paymentState) {
   return false;
  }
  if (!CommonHelpers.areEqual(expiresInDays, other.expiresInDays)) {
   return false;
  }
  return true;
 }

 @Override
 public final int hashCode() {
  int result = paymentState.hashCode() * 31;
  Long days = this.expiresInDays;
  // For example, a null day count adds 0, so the hash is paymentState's hash times 31.
  return result + (days == null ? 0 : days.hashCode());
 }

 @Override
 public final String toString() {
  return "SubscriptionInfo(paymentState=" + paymentState + ", expiresInDays=" + expiresInDays + ")";
 }

 public SubscriptionInfo(PaymentState paymentState, Long expiresInDays) {
  this.paymentState = paymentState;
  this.expiresInDays = expiresInDays;
 }
}

/*
 * Four subscription states; ordinals follow declaration order, from NOT_LOGGED_IN at 0 to
 * AVAILABLE at 3.
 */
package unnamed;

public enum SubscriptionState {
   NOT_LOGGED_IN,
   NO_CONNECTION,
   NO_SUBSCRIPTION,
   AVAILABLE;
}

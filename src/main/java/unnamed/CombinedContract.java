/*
 * Combines BaseContract and Subscription2 into one interface type.
 */
package unnamed;

public interface CombinedContract extends BaseContract, Subscription2 {
}

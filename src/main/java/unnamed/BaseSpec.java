/*
 * Empty abstract base that implements Specification without adding any members.
 */
package unnamed;

public abstract class BaseSpec implements Specification {
}

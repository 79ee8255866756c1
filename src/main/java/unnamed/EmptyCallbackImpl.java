/*
 * Concrete BaseRelation with no members of its own; all behavior comes from the base.
 */
package unnamed;

public final class EmptyCallbackImpl extends BaseRelation {
}

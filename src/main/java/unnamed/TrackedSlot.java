/*
 * AbstractSlot with a mutable lane coordinate and tag added.
 */
package unnamed;

public final class TrackedSlot extends AbstractSlot {
    public Coordinate lane;
    public Tag tag;
}

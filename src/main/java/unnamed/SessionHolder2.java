/*
 * Descriptor that can also hand out its current session handle.
 */
package unnamed;

public interface SessionHolder2 extends CopyableDescriptor {
    SessionHandle getSession();
}

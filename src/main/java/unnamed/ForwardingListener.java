/*
 * Hands each node from j0 to callback, which must be assigned first.
 */
package unnamed;

public final class ForwardingListener extends gu5 implements zg3 {

    public ab3 callback;

    @Override
    public final void j0(k46 node) {
        this.callback.invoke(node);
    }
}

/*
 * RippleFactory that returns a new DefaultRipple on each create call.
 */
package unnamed;

public final class DefaultRippleFactory implements RippleFactory {
    @Override
    public final RippleIndication create() {
        return new DefaultRipple();
    }
}

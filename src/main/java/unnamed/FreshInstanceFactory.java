/*
 * Factory whose create call returns a new FreshInstance every time.
 */
package unnamed;

public final class FreshInstanceFactory implements Extendable
{
    @Override
    public final Object create() {
        return new FreshInstance();
    }
}

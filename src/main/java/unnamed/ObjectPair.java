/*
 * Pair2 subtype that forwards both values to Pair2's constructor.
 */
package unnamed;

public final class ObjectPair extends Pair2 {
    public ObjectPair(Object obj, Object obj2) {
        super(obj, obj2);
    }
}

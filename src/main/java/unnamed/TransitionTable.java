/*
 * Builds a table of transitions between two catalog spaces once, at class load, keyed by packed
 * space ids. It holds three entries: primary to itself, primary to secondary, and secondary to
 * primary.
 */
package unnamed;

public abstract class TransitionTable {
    public static final IntKeyedMap transitions;

    static {
        SpaceDescriptor primary = SpaceCatalog.PRIMARY;
        int primaryId = primary.id;
        IdentityTransition identity = new IdentityTransition(primary, primary, 1);
        int sourceId = primary.id;
        SpaceDescriptor secondary = SpaceCatalog.SECONDARY;
        // keys hold the source id in the low six bits and the target id above them
        int forwardKey = secondary.id << 6 | sourceId;
        Transition forward = new Transition(primary, secondary, 0);
        int backwardKey = sourceId << 6 | secondary.id;
        Transition backward = new Transition(secondary, primary, 0);
        IntKeyedMap empty = IntKeyedMaps.EMPTY;
        IntKeyedMap map = new IntKeyedMap();
        // Packed keys stay unique only while every id fits in six bits, 0 to 63. With ids 1 and 2,
        // the keys are 65 for the identity, 129 forward and 66 backward.
        map.put(primaryId | primaryId << 6, identity);
        map.put(forwardKey, forward);
        map.put(backwardKey, backward);
        transitions = map;
    }
}

/*
 * Holds shared symbol names for the getFirst and getLast list members.
 */
package unnamed;

public abstract class ListMemberNames {

    public static final SymbolName GET_FIRST = SymbolName.of("getFirst");
    public static final SymbolName GET_LAST = SymbolName.of("getLast");

}

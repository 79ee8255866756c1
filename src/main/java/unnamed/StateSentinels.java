/*
 * Three shared named symbols marking the null, uninitialized and done states, each built with kind
 * 4.
 */
package unnamed;

public abstract class StateSentinels {
    public static final NamedSymbol NULL_STATE;
    public static final NamedSymbol UNINITIALIZED_STATE;
    public static final NamedSymbol DONE_STATE;

    static {
        byte b = 4;
        NULL_STATE = new NamedSymbol(b,"NULL");
        UNINITIALIZED_STATE = new NamedSymbol(b,"UNINITIALIZED");
        DONE_STATE = new NamedSymbol(b,"DONE");
    }
}

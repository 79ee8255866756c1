/*
 * Holds a layer's short and long names and its type strings, and hands the types out as an
 * immutable list.
 */
package unnamed;

public class LayerInfo {
    private String[] types;

    private String shortName;

    private String longName;

    public final String getLongName() {
        return longName;
    }

    public final String getShortName() {
        return shortName;
    }

    /**
     * A null types array gives the shared empty list rather than null.
     */
    public final ImmutableList resolveTypes() {
        String[] types = this.types;

        if (types != null) {
            return ImmutableLists.copyOf(types);
        }
        // reading this field makes sure ImmutableLists is initialised
        ListDefaults defaults = ImmutableLists.defaults;
        return ImmutableList.EMPTY;
    }
}

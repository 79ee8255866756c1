/*
 * A group layer node that reports defs as its type name.
 */
package unnamed;

public final class DefsNode extends GroupLayer implements NodeContainer {
    @Override
    public final String getTypeName() {
        return "defs";
    }
}

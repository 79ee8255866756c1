/*
 * Immutable wrapper holding one editor action reference, set at construction.
 */
package unnamed;

public final class ValueHolder2 {
    public final EditorAction holder;

    public ValueHolder2(EditorAction holder){
        this.holder = holder;
    }
}

/*
 * Wraps a string so that toString returns it unchanged.
 */
package unnamed;

public final class Label {
    private final String text;

    public Label(String text) {
        this.text = text;
    }

    @Override
    public final String toString() {
        return text;
    }
}

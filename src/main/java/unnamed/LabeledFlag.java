/*
 * Immutable label and boolean pair; toString renders label a with true as {a}true.
 */
package unnamed;

public final class LabeledFlag {
    public final String label;
    public final boolean enabled;

    public LabeledFlag(String label, boolean enabled) {
        this.label = label;
        this.enabled = enabled;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append(this.label);
        sb.append("}");
        sb.append(this.enabled);
        return sb.toString();
    }
}

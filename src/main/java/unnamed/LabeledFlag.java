package unnamed;

public final class LabeledFlag {
    public final String label;
    public final boolean enabled;

    public LabeledFlag(String label, boolean enabled) {
        this.label = label;
        this.enabled = enabled;
    }

    public final String toString() {
        String string = this.label;
        boolean bl = this.enabled;
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append(string);
        sb.append("}");
        sb.append(bl);
        return sb.toString();
    }
}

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
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append("{");
        stringBuilder2.append(string);
        stringBuilder2.append("}");
        stringBuilder2.append(bl);
        return stringBuilder2.toString();
    }
}

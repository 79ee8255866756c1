/*
 * Pairs annotated text with an offset mapper. Equality compares the texts by value but the mappers
 * by reference.
 */
package unnamed;

public final class TransformedText {
    public final OffsetMapper offsetMapping;
    public final AnnotatedText text;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransformedText)) {
            return false;
        }
        TransformedText transformedText = (TransformedText) other;
        // Two equal texts with distinct but equivalent mappers are unequal, because the mapper is
        // compared with ==.
        return this.text.equals(transformedText.text) && this.offsetMapping == transformedText.offsetMapping;
    }

    @Override
    public final int hashCode() {
        // Follows the 31 * field pattern over both fields; identical mappers give equal hashes, so
        // it stays consistent with equals.
        return this.offsetMapping.hashCode() + (this.text.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "TransformedText(text=" + this.text + ", offsetMapping=" + this.offsetMapping + ")";
    }

    public TransformedText(AnnotatedText text, OffsetMapper offsetMapping) {
        this.text = text;
        this.offsetMapping = offsetMapping;
    }
}

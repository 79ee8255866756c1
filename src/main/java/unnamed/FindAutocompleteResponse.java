/*
 * Wraps a non-null list of autocomplete predictions as a value object whose equality, hash and
 * text form depend only on that list.
 */
package unnamed;

import java.util.List;

public final class FindAutocompleteResponse {
    public final List autocompletePredictions;

    public FindAutocompleteResponse(ImmutableLists autocompletePredictions) {
        // A null list is logged and rejected; throwing null raises a NullPointerException, so no
        // instance ever holds a null list.
        if (autocompletePredictions == null) {
            Logger2.log("Null autocompletePredictions");
            throw null;
        }
        this.autocompletePredictions = autocompletePredictions;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Two responses are equal exactly when their lists are equal under List.equals.
        if (object instanceof FindAutocompleteResponse) {
            List other = ((FindAutocompleteResponse) object).autocompletePredictions;
            return this.autocompletePredictions.equals(other);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = this.autocompletePredictions.hashCode();
        // Mixes the list hash with 1000003; for example, a list hash of 0 gives 1000003.
        int conc = 1000003 ^ h;
        return conc;
    }

    @Override
    public final String toString() {
        Object obj1 = this.autocompletePredictions;
        String str = obj1.toString();

        // The extra 61 is the length of the 60-character prefix plus the closing brace, so the
        // builder is sized to fit the whole result.
        StringBuilder sb = new StringBuilder(str.length() + 61);

        String str2 = "FindAutocompletePredictionsResponse{autocompletePredictions=";
        return StringBuilders.appendAll(sb, str2, str, "}");
    }
}

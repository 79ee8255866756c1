/*
 * Holds the inputs of a current-place lookup, namely the list of place fields to return and a
 * cancellation token, as a value object. Equality compares the field lists by value but the tokens
 * by identity, and hashCode and toString combine both members.
 */
package unnamed;

import java.util.List;

public final class FindCurrentPlaceRequest extends PlaceRequest {
    public final CancelToken cancellationToken;
    public final List placeFields;

    public FindCurrentPlaceRequest(List placeFields, CancelToken cancellationToken) {
        this.placeFields = placeFields;
        this.cancellationToken = cancellationToken;
    }

    @Override
    public final CancelToken getCancellationToken() {
        return this.cancellationToken;
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof FindCurrentPlaceRequest)) {
            return false;
        } else {
            FindCurrentPlaceRequest other = (FindCurrentPlaceRequest) object;
            List otherFields = other.placeFields;

            if (this.placeFields.equals(otherFields)) {

                // Tokens are compared with ==, so two requests with equal field lists but distinct
                // token objects are not equal.
                return this.cancellationToken == other.cancellationToken;
            }
            return false;
        }
    }

    public final int hashCode() {
        int hashCode = this.placeFields.hashCode();
        // Folds the two member hashes with the constant 1000003: with a list hash h and a token
        // hash t, the result is ((h ^ 1000003) * 1000003) ^ t, with int overflow simply wrapping.
        return (hashCode ^ 1000003) * 1000003 ^ this.cancellationToken.hashCode();
    }

    public final String toString() {
        String fields = this.placeFields.toString();
        int length = fields.length();
        String token = String.valueOf(this.cancellationToken);
        // The 56 is the length of the two literals: "FindCurrentPlaceRequest{placeFields=" has 36
        // characters and ", cancellationToken=" has 20; the extra 1 leaves room for the closing
        // "}".
        int capacity = length + 56 + token.length();
        StringBuilder stringBuilder = new StringBuilder(capacity + 1);

        ComposeSetter.appendAll(
                stringBuilder,
                "FindCurrentPlaceRequest{placeFields=",
                fields,
                ", cancellationToken=",
                token);

        return stringBuilder.append("}").toString();
    }
}

/*
 * Reads a JSON value as a LazyNumber built from its string text, or returns null for a null token.
 * It writes a LazyNumber back as a number.
 */
package unnamed;

public class NullableJsonAdapter extends TypeAdapterBase {

    @Override
    public final Object read(JsonTokenReader jsonReader) {
        // token kind 9 marks a null value
        if (jsonReader.peekToken() == 9) {
            jsonReader.skipNull();
            return null;
        }
        return new LazyNumber(jsonReader.readString());
    }

    @Override
    public final void write(JsonTokenWriter jsonWriter, Object obj) {
        // Any object that is not a LazyNumber fails with ClassCastException at this cast.
        jsonWriter.writeNumber((LazyNumber) obj);
    }
}

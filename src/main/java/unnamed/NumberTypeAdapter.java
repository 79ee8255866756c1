/*
 * Converts nullable Number values to and from JSON tokens, with null written and read as JSON
 * null.
 */
package unnamed;

public class NumberTypeAdapter extends ValueAdapter {
    @Override // unnamed.ValueAdapter
    public final Object read(JsonInput jsonInput) {
        // Token code 9 is consumed with nextNull and yields null.
        if (jsonInput.peek() == 9) {
            jsonInput.nextNull();
            return null;
        }
        return jsonInput.readValue();
    }

    @Override // unnamed.ValueAdapter
    public final void write(JsonOutput jsonOutput, Object obj) {
        Number number = (Number) obj;
        if (number == null) {
            jsonOutput.nullValue();
        } else {
            jsonOutput.value(number.toString());
        }
    }
}

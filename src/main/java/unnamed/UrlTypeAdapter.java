/*
 * JSON adapter that reads a URL from a string token and writes a URL as its external form.
 */
package unnamed;

import java.net.URL;

public class UrlTypeAdapter extends ValueAdapter {
    @Override
    public final Object read(JsonInput input) {
        try {
            // token 9 marks a JSON null
            if (input.peekToken() == 9) {
                input.skipNull();
                return null;
            }
            String value = input.readString();
            // The literal string "null" is also read as a null URL.
            if (value.equals("null")) {
                return null;
            }
            return new URL(value);
        } catch (Throwable th) {
            // Any failure, including a malformed URL, is rethrown unchanged through the generic
            // cast, so checked exceptions escape without being wrapped.
            throw rethrow(th);
        }
    }

    @Override
    public final void write(JsonOutput output, Object obj) {
        URL url = (URL) obj;
        // A null URL is written as a null string value.
        output.writeString(url == null ? null : url.toExternalForm());
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}

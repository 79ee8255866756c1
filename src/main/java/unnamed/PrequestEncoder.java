/*
 * Stateless encoder that casts the request to t40 and writes its field a into the j76 context
 * under the "prequest" key.
 */
package unnamed;

import java.io.IOException;

public final class PrequestEncoder implements i76 {
    public static final PrequestEncoder INSTANCE = new PrequestEncoder();
    public static final hs2 PREQUEST_KEY = hs2.c("prequest");

    @Override
    public final void a(Object source, Object output) throws IOException {
        zm2 request = (zm2) source;
        j76 encoderContext = (j76) output;
        encoderContext.a(PREQUEST_KEY, ((t40) request).a);
    }
}

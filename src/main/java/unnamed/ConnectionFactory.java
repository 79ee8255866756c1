/*
 * Builds one Connection at construction and creates Sessions that all share it, each with its own
 * screen type, options and parser.
 */
package unnamed;

import android.content.Context;

public final class ConnectionFactory {
    public final Connection connection;

    public ConnectionFactory(Context context, ClientConfig clientConfig, String str, CuiPingSender cuiPingSender) {
        this.connection = new Connection(context, clientConfig, str, cuiPingSender);
    }

    public final Session createSession(String screenType, SessionOptions options, JsonParser parser) {
        return new Session(connection, screenType, options, parser);
    }
}

package unnamed;

import java.net.URI;

/**
 * Connection factory whose createConnection throws a NullPointerException on every call, whatever
 * its arguments.
 */
public final class UriConnectionFactory extends ConnectionFactoryBase {
    @Override
    public final UriConnection createConnection(final URI uri, final ConnectionOptions options) {
        throw null;
    }
}

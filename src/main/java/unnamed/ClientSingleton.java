/*
 * Creates one Client lazily under a lock on INSTANCE and hands the stored Client to every later
 * caller.
 */
package unnamed;

import android.content.Context;

public final class ClientSingleton {
    public static final ClientSingleton INSTANCE = new ClientSingleton();
    public Client client = null;

    public static Client getClient(Context context) {
        Client client;
        ClientSingleton clientSingleton = INSTANCE;
        synchronized (clientSingleton) {
            client = clientSingleton.client;
            if (client == null) {
                // The application context, which outlives any single Activity, is preferred; the
                // given context is used only when getApplicationContext returns null.
                Context applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                client = new Client(applicationContext);
                clientSingleton.client = client;
            }
        }
        return client;
    }
}

/*
 * Creates one of three SDK client objects, chosen by the variant byte fixed at construction, and
 * casts the untyped options argument to the option type that variant expects. Each branch gets the
 * shared SdkContextHolder singleton and reads its application context and its registered
 * ExecutorSource. It passes both to the client constructor, so the holder must be set up before
 * create is called.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class ComponentFactory extends AdapterLoader {
    /**
     * Selects the branch in create: 0 builds a CollectorClient, 1 builds a LoggingClient, and any
     * other value builds a LibraryClient.
     */
    public final byte variant;

    public ComponentFactory(byte variant) {
        this.variant = variant;
    }

    @Override
    public final Object create(Object options) {
        switch(this.variant) {
            case 0: {
                CollectorOptions collectorOptions = (CollectorOptions)options;
                // Reading the static LOCK field makes Java initialize CollectorClient's class
                // before the client is constructed; the local is not read again.
                Object lock = CollectorClient.LOCK;
                SdkContextHolder holder = SdkContextHolder.getInstance();
                Context context = SdkContextHolder.getInstance().getApplicationContext();
                CollectorConfig config = new CollectorConfig(context, collectorOptions);
                Context applicationContext = holder.getApplicationContext();
                ExecutorSource executorSource = (ExecutorSource)holder.get(ExecutorSource.class);
                return new CollectorClient(applicationContext, executorSource, config);
            }
            // This branch ignores options. It calls ServiceFactory5.initialize with the context
            // ahead of getInstance, then asks for a factory bound to TransportDestination; the
            // results of newFactory and contains are not kept.
            case 1: {
                Object lock = LoggingClient.LOCK;
                SdkContextHolder holder = SdkContextHolder.getInstance();
                Context context = SdkContextHolder.getInstance().getApplicationContext();
                ArrayList list = new ArrayList<>();
                LogTransform transform = new LogTransform((byte) 13);
                TransportDestination destination = TransportDestination.INSTANCE;
                ServiceFactory5.initialize(context);
                ServiceFactory5.getInstance().newFactory(destination);
                TransportDestination.SUPPORTED_ENCODINGS.contains(new EncodingName("json"));
                list.add(transform);
                Context applicationContext = holder.getApplicationContext();
                ExecutorSource executorSource = (ExecutorSource)holder.get(ExecutorSource.class);
                return new LoggingClient(applicationContext, executorSource);
            }
            // Any variant other than 0 or 1 lands here and expects LibraryOptions, so another
            // options type fails with ClassCastException; libraryName is read from the options and
            // handed to the client.
            default: {
                LibraryOptions libraryOptions = (LibraryOptions)options;
                Object lock = LibraryClient.LOCK;
                SdkContextHolder holder = SdkContextHolder.getInstance();
                Context context = SdkContextHolder.getInstance().getApplicationContext();
                LibraryConfig config = new LibraryConfig(context, libraryOptions);
                String libraryName = libraryOptions.libraryName;
                Context applicationContext = holder.getApplicationContext();
                ExecutorSource executorSource = (ExecutorSource)holder.get(ExecutorSource.class);
                return new LibraryClient(applicationContext, executorSource, config, libraryName);
            }
        }
    }
}

/*
 * A provider whose create builds one of three services from the same context and dependency
 * suppliers, selected by the type byte. Type 0 gives a LanguageListService with the available
 * languages from ConfigHolder2, type 1 gives a ContextService, and any other value gives a
 * ClassProbe tagged with Tags.DEFAULT. Each call queries both suppliers again and returns a new
 * object.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class ServiceFactory2 implements InstanceProvider {

    public final byte type;
    public final ContextSupplier contextProvider;
    public final DependencySupplier dependencies;

    public ServiceFactory2(ContextSupplier contextProvider, DependencySupplier dependencies, byte type) {
        this.type = type; this.contextProvider = contextProvider; this.dependencies = dependencies;
    }

    @Override
    public final Object create() {
        // The fields are copied to locals once, and every branch asks for the context before the
        // dependency.
        byte type = this.type;
        DependencySupplier dependencies = this.dependencies;
        ContextSupplier contextProvider = this.contextProvider;
        switch (type) {
            case 0: {
                Context context = contextProvider.get();
                ConfigKey configKey = ConfigKeys.DEFAULT;
                ArrayList availableLanguages = ConfigHolder2.INSTANCE.languageConfig.getAvailableLanguages();
                ServiceDependency context2 = dependencies.get();
                return new LanguageListService(context, availableLanguages, context2);
            }
            case 1: {
                Context context = contextProvider.get();
                ServiceDependency context2 = dependencies.get();
                return new ContextService(context, context2);
            }
            default: {
                Context context = contextProvider.get();
                ServiceDependency context2 = dependencies.get();
                Tag tag = Tags.DEFAULT;
                // The default tag is checked for null before it is used, so a missing tag fails
                // here rather than inside ClassProbe.
                Checks.notNull(tag);
                Tag tag2 = tag;
                return new ClassProbe(context, context2, tag2);
            }
        }
    }
}

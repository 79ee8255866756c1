/*
 * Holds a single final ServiceFactory3 configuration reference.
 */
package unnamed;

public final class ConfigWrapper {
    public final ServiceFactory3 config;

    public ConfigWrapper(ServiceFactory3 config) {
        this.config = config;
    }
}

/*
 * A ConfigSource that is also a ConfigListener and can supply a ConfigBuilder.
 */
package unnamed;

public interface ConfigProvider extends ConfigSource, ConfigListener {
    ConfigBuilder getBuilder();
}

/*
 * Marker subtype of BaseSink that adds no members.
 */
package unnamed;

public interface ConfigSink extends BaseSink {
}

/*
 * Reports whether something is ready or has failed, and exposes its ResourceLoader.
 */
package unnamed;

public interface PlaybackStatus {

    boolean isReady();

    boolean hasFailed();

    ResourceLoader getLoader();
}

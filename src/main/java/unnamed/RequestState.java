/*
 * Mutable holder pairing a DrawScope2 config with a timestamp and an active flag.
 */
package unnamed;

public final class RequestState extends StateEntry {
    public DrawScope2 config;
    public long timestamp;
    public boolean active;
}

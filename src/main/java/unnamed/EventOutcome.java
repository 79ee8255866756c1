/*
 * Lists the four outcomes an event's handling can end in.
 */
package unnamed;

public enum EventOutcome {
    PROCESSED,
    REFUSED,
    DROPPED,
    MISCARRIED;
}

/*
 * Enumerates three tiers, with ordinals 0 to 2 in declaration order starting at NONE.
 */
package unnamed;

public enum Tier {
    NONE,
    MAIN,
    MID
}

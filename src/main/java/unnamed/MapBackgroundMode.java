/*
 * Lists three map background choices: unchanged, translucent or opaque.
 */
package unnamed;

public enum MapBackgroundMode {
    UNCHANGED,
    TRANSLUCENT,
    OPAQUE
}

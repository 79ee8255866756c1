/*
 * Three gesture kinds with ordinals 0, 1 and 2.
 */
package unnamed;

public enum GestureType {
    NONE,
    SHAKE,
    FLICK
}

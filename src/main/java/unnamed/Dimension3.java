/*
 * Two constants, Width and Height, selecting one of two dimensions.
 */
package unnamed;

public enum Dimension3 {
    Width,
    Height;

    private Dimension3() {
    }
}

/*
 * Plain mutable holder of an integer X and Y range and its source item.
 */
package unnamed;

public final class TileBounds {

    public int maxX;
    public int minX;
    public AnimatedItem source;
    public int maxY;
    public int minY;
}

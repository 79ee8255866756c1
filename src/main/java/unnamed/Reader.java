/*
 * Single-operation contract that computes a long from a source, a geometry value, a layout
 * direction and an axis.
 */
package unnamed;

public interface Reader {
    long read(Source sourceSet, long geometry, LayoutDirection direction, long axis);
}

/*
 * Mutable holder for a GraphNode2 and a Coordinate, both null until set.
 */
package unnamed;

public final class SessionHolder {
   public GraphNode2 node;
   public Coordinate coordinate;
}
